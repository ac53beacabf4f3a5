/*
 * Reads each "levelCustom" element of the accepted-custom-levels XML, keeps only those whose
 * "gameSettingsKeys" pass XmlCommonKt.isGameAbleToUseElement, and stores their "map" value in a
 * static list. buildXmls must run before getNamesOfAllAcceptedCustomMaps, which reads that list in
 * file order.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assets.Assets;

import java.util.ArrayList;

/** Names of the custom maps that this game accepts. **/

public class CustomBuiltInLevelXml {

    /**
     * Replaced by each buildXmls call, so rebuilding drops earlier entries instead of adding to
     * them.
     */
    private static ArrayList<CustomBuiltInLevelXml> customLevelXmls;

    private String mapName;

    public static void buildXmls(){
        Array<XmlReader.Element> elements = Assets.customAcceptedLevelsXmlRoot.getChildrenByName("levelCustom");

        customLevelXmls = new ArrayList<>();

        for (int i=0;i<elements.size;i++){
            CustomBuiltInLevelXml newLevelXml = new CustomBuiltInLevelXml();

            XmlReader.Element el = elements.get(i);
            // An element without a "map" attribute is stored with an empty name.
            newLevelXml.mapName = el.get("map","");
            boolean isGameAbleToSelfDeclared = XmlCommonKt.isGameAbleToUseElement(el.get("gameSettingsKeys",""));

            if (isGameAbleToSelfDeclared){
                customLevelXmls.add(newLevelXml);
            }

        }

    }

    /**
     * Copies the names into a new list on each call, so callers can change the result without
     * touching the stored entries.
     */
    public static ArrayList<String> getNamesOfAllAcceptedCustomMaps(){
        ArrayList<String> acceptedMaps = new ArrayList<>();

        for (int i = 0; i< customLevelXmls.size(); i++){
            CustomBuiltInLevelXml xml = customLevelXmls.get(i);
            acceptedMaps.add(xml.mapName);
        }

        return acceptedMaps;
    }

}
