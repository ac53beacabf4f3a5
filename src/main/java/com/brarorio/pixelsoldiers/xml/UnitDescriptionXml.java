/*
 * Reads the "Unit Descriptions" object of the strings JSON and skips children the current game
 * cannot use. Each remaining child becomes a UnitDescriptionObject named by its JSON key. Lookup
 * by name scans in insertion order and returns that entry's text for the current language, or null
 * when no name matches.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.JsonValue;
import com.brarorio.pixelsoldiers.assets.Assets;

import java.util.ArrayList;

public class UnitDescriptionXml {

    /**
     * Never cleared, so each buildXmls call appends its entries after any already present, and
     * lookups return the first match.
     */
    private static final ArrayList<UnitDescriptionObject> unitDescriptionList = new ArrayList<>();

    public static void buildXmls(){
        JsonValue parentElement = Assets.stringsXmlJson.get("Unit Descriptions");

        int size = parentElement.size;

        for (int i =0;i<size;i++){
            JsonValue el = parentElement.get(i);
            // A child without "GAME" passes an empty string to the game check.
            String gameKey = el.getString("GAME","");

            boolean isGameAbleToUseThisElement = XmlCommonKt.isGameAbleToUseElement(gameKey);

            if (!isGameAbleToUseThisElement){
                continue;
            }

            // The child's JSON field name becomes the name used for lookups.
            String newName = el.name();
            UnitDescriptionObject unitDescriptionObject = new UnitDescriptionObject(newName);

            unitDescriptionObject.addLanguageTexts(el);

            unitDescriptionList.add(unitDescriptionObject);

        }

    }

    public static String getUnitDescriptionTextFromName(String requestedName){

        for (int i = 0; i< unitDescriptionList.size(); i++){
            UnitDescriptionObject unitDescriptionObject = unitDescriptionList.get(i);
            // Exact, case-sensitive comparison.
            if (unitDescriptionObject.unitName.contentEquals(requestedName)){
                return unitDescriptionObject.getDescriptionTextForCurrLanguage();
            }
        }

        return null;
    }

}
