/*
 * Loads leader traits from the "leaderTraits" elements, keeping only those the current game may
 * use, then logs each title with its localized description at level 4. Id lookups scan the kept
 * list and return the first match. Index lookups and the count refer to positions in that list,
 * which need not equal trait ids. buildXmls must run before any other static method.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class LeaderTraitXml {

    private static ArrayList<LeaderTraitXml> leaderTraitXmls;
    private int id;
    private String title;
    private String descriptionCode;

    public LeaderTraitXml(){}

    public static void buildXmls(){
        Array<XmlReader.Element> elements = Assets.leaderTraitXmlRoot.getChildrenByName("leaderTraits");

        leaderTraitXmls = new ArrayList<>();

        for (int i=0;i<elements.size;i++){
            LeaderTraitXml newUnitXml = new LeaderTraitXml();

            XmlReader.Element el = elements.get(i);
            newUnitXml.id = el.getInt("ID",0);
            newUnitXml.title = el.get("title","");
            newUnitXml.descriptionCode = el.get("description","");

            // An element without gameSettingsKeys passes an empty string to the check.
            String gameSnippet = el.get("gameSettingsKeys","");
            boolean isGameAbleToUseThisElement = XmlCommonKt.isGameAbleToUseElement(gameSnippet);

            if (isGameAbleToUseThisElement){
                leaderTraitXmls.add(newUnitXml);
            }

        }

        // Runs after the list is complete and calls Strings.get for every kept trait while
        // building.
        outputTraits();
    }

    private static void outputTraits(){
        Loggy.Log(4, "Outputting Leader Traits...");
        for (int i=0;i<leaderTraitXmls.size();i++){
            LeaderTraitXml ltx = leaderTraitXmls.get(i);
            Loggy.Log(4, ltx.title + ": " + ltx.getDescription());
        }
        Loggy.Log(4, "Outputting Leader Traits... Done");
    }

    /**
     * Returns null when no kept trait has the id, including traits dropped by the game filter.
     */
    public static LeaderTraitXml getLeaderTraitXmlFromTraitID(int traitID){
        for (int i=0;i<leaderTraitXmls.size();i++){
            LeaderTraitXml ltx = leaderTraitXmls.get(i);
            if (ltx.getId() == traitID){
                return ltx;
            }
        }

        return null;
    }

    /**
     * Valid indexes are 0 to getNumberOfTraits() - 1. ArrayList.get throws
     * IndexOutOfBoundsException outside that range.
     */
    public static LeaderTraitXml getLeaderTraitXmlFromIndex(int index){
        return leaderTraitXmls.get(index);
    }

    public static int getNumberOfTraits(){

        return leaderTraitXmls.size();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the key is stored, and it is resolved on each call, so the text follows Strings at call
     * time.
     */
    public String getDescription(){
        return Strings.get(descriptionCode);
    }

}
