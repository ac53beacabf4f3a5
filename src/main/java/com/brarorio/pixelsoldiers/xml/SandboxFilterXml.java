/*
 * Reads the "sandboxFilter" elements into a static list sorted by display name. It keeps an
 * element only when its "GAME" value is empty or contains the current game's settings key followed
 * by ";". populateCountryFilter passes each entry, in that alphabetical order, to a
 * FilterArrayList, which either adds a new filter or attaches the flag to an existing one.
 * addFilterForTest adds entries without XML and re-sorts after each addition.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterArrayList;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

import java.util.ArrayList;
import java.util.Collections;

public class SandboxFilterXml {

    private int country;
    private String flagName;
    private String displayName;
    private String flagSpriteName;

    /**
     * Set when the class loads, so addFilterForTest and isHasSandboxFilters work before buildXmls
     * runs. buildXmls replaces it.
     */
    private static ArrayList<SandboxFilterXml> sandboxFilterXmls = new ArrayList<>();
    private static final String CHILD_ELEMENT_NAME = "sandboxFilter";

    public static void buildXmls(){

        sandboxFilterXmls = new ArrayList<>();

        Array<XmlReader.Element> elements = Assets.sandboxFilterXmlRoot.getChildrenByName(CHILD_ELEMENT_NAME);

        for (int i = 0; i< elements.size; i++){
            SandboxFilterXml xml = new SandboxFilterXml();

            XmlReader.Element el = elements.get(i);

            // getInt and get without defaults throw if the attribute is missing, so "country",
            // "display" and "flag_names" are required. "sprite" defaults to empty.
            xml.country = el.getInt("country");
            xml.displayName = el.get("display");

            xml.flagName = el.get("flag_names");
            xml.flagSpriteName = el.get("sprite","");

            String gameString = el.get("GAME","");

            if (isThisGameAbleToUseThisString(gameString)){
                sandboxFilterXmls.add(xml);
            }

        }

        // Sorting happens after filtering, so only kept entries are ordered.
        organizeSandboxFilterXmlListAlphabetically(sandboxFilterXmls);

    }

    public static void addFilterForTest(){
        // Adds one entry with country 0 and empty strings.
        addFilterForTest(0, "", "", "");
    }

    public static void addFilterForTest(int country, String displayName, String flagName,
                                        String flagSpriteName){

        SandboxFilterXml xml = new SandboxFilterXml();

        xml.country = country;
        xml.displayName = displayName;
        xml.flagName = flagName;
        xml.flagSpriteName = flagSpriteName;

        sandboxFilterXmls.add(xml);
        organizeSandboxFilterXmlListAlphabetically(sandboxFilterXmls);
    }

    private static void organizeSandboxFilterXmlListAlphabetically(ArrayList<SandboxFilterXml> sandboxFilterXmlArrayList){
        // String.compareTo is case-sensitive and compares character codes, so "Zulu" sorts before
        // "alpha".
        Collections.sort(sandboxFilterXmlArrayList,
                (o1, o2) -> o1.displayName.compareTo(o2.displayName));
    }


    private static boolean isThisGameAbleToUseThisString(String gameNamesStored){

        if (gameNamesStored.contentEquals("")) return true;// <- No specified game string so allow as default

        String thisGameSetting = GameXml.getSettingsKey();

        // Example: with settings key "A", the value "A;B;" matches, but "A" alone does not,
        // because the trailing ";" is required.
        return gameNamesStored.contains(thisGameSetting + ";");//Game settings keys are separated by ;'s
    }

    public static FilterArrayList populateCountryFilter(FilterArrayList countryFilter){

        // Works on the stored list itself, not a copy.
        ArrayList<SandboxFilterXml> tempList = SandboxFilterXml.sandboxFilterXmls;
        int length = tempList.size();

        for (int i=0;i<length;i++){

            SandboxFilterXml newXml = tempList.get(i);

            countryFilter.addNewFilterOrAttachFlagNameToExistingFilterInList(
                    newXml.displayName, newXml.flagName, newXml.flagSpriteName);
        }

        return countryFilter;
    }

    public static boolean isHasSandboxFilters(){
        return !sandboxFilterXmls.isEmpty();
    }
}
