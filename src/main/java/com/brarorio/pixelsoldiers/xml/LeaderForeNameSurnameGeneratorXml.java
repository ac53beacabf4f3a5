/*
 * Builds random leader names per country from the "nameFore" elements of the leader names XML.
 * buildXmls turns each element into either a forename or a surname entry, resolves its country
 * name to an id through CountryXml and keeps its name category. getNewLeaderName picks a random
 * forename for the country, then a random surname for the same country whose category equals that
 * forename's, and joins them with a space. buildXmls must run first, since every lookup scans the
 * static list it fills.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;

public class LeaderForeNameSurnameGeneratorXml {

    private static ArrayList<LeaderForeNameSurnameGeneratorXml> leaderNameXmls;

    private int id;
    private String name;
    private boolean isForeName;//else Surname
    private int country;//these are grouped per country
    /**
     * Category that pairs surnames with forenames: a surname is only drawn from the category of
     * the chosen forename.
     */
    private String databaseCategoryStringKey;

    public static void buildXmls(){
        Array<XmlReader.Element> elements = Assets.leaderNamesXmlRoot.getChildrenByName("nameFore");
        LeaderForeNameSurnameGeneratorXml leaderNameXml;
        XmlReader.Element el;

        leaderNameXmls = new ArrayList<>();

        for (int i=0;i<elements.size;i++){
            leaderNameXml = new LeaderForeNameSurnameGeneratorXml();
            el = elements.get(i);

            leaderNameXml.id = el.getInt("ID",0);
            // The text "null" marks a missing attribute. If foreName is present the entry is a
            // forename and secondName is ignored, e.g. foreName="X", secondName="Y" gives a
            // forename entry "X".
            String foreName = el.get("foreName","null");
            String secondName = el.get("secondName","null");
            String name;

            if (foreName.contentEquals("null")){
                name = secondName;
                leaderNameXml.isForeName = false;
            }else {
                name = foreName;
                leaderNameXml.isForeName = true;
            }

            leaderNameXml.name = name;

            // Element.get without a default throws if the attribute is absent, so each element
            // needs both "country" and "nameCategory".
            String country = el.get("country");
            leaderNameXml.country = CountryXml.getCountryIdFromName(country);
            leaderNameXml.databaseCategoryStringKey = el.get("nameCategory");

            leaderNameXmls.add(leaderNameXml);

        }

    }

    public static String getNewLeaderName(int countryID){
        LeaderForeNameSurnameGeneratorXml forename = getRandomLeaderForenameXml(countryID);
        // The surname search uses the forename's category, so both halves of a name come from the
        // same category.
        LeaderForeNameSurnameGeneratorXml surname = getRandomLeaderSurnameXml(countryID, forename.databaseCategoryStringKey);

        // Output has the form "X Y": forename, one space, surname.
        return forename.name + " " + surname.name;
    }

    private static LeaderForeNameSurnameGeneratorXml getRandomLeaderForenameXml(int countryID){
        ArrayList<LeaderForeNameSurnameGeneratorXml> forenamesForCountry = buildListOfForeNamesXmls(countryID);

        return getRandomLeaderNameXmlFromList(forenamesForCountry);
    }

    private static LeaderForeNameSurnameGeneratorXml getRandomLeaderSurnameXml(int countryID, String databaseCategoryStringKey){
        ArrayList<LeaderForeNameSurnameGeneratorXml> surnamesForCountry = buildListOfSirNamesXmls(countryID, databaseCategoryStringKey);

        return getRandomLeaderNameXmlFromList(surnamesForCountry);
    }

    private static ArrayList<LeaderForeNameSurnameGeneratorXml> buildListOfForeNamesXmls(int countryID){
        ArrayList<LeaderForeNameSurnameGeneratorXml> forenamesForCountry = new ArrayList<>();

        for (int i = 0; i<leaderNameXmls.size(); i++){
            LeaderForeNameSurnameGeneratorXml xml = leaderNameXmls.get(i);
            if (xml.country ==countryID && xml.isForeName){
                forenamesForCountry.add(xml);
            }
        }

        return forenamesForCountry;

    }

    private static ArrayList<LeaderForeNameSurnameGeneratorXml> buildListOfSirNamesXmls(int countryID, String databaseCategoryStringKey){
        ArrayList<LeaderForeNameSurnameGeneratorXml> surnamesForCountry = new ArrayList<>();

        for (int i = 0; i<leaderNameXmls.size(); i++){
            LeaderForeNameSurnameGeneratorXml xml = leaderNameXmls.get(i);
            // Surnames of the right country but another category are skipped, so a category with
            // no surnames gives an empty list.
            if (xml.country ==countryID && !xml.isForeName && databaseCategoryStringKey.contentEquals(xml.databaseCategoryStringKey)){
                surnamesForCountry.add(xml);
            }
        }

        return surnamesForCountry;
    }

    /**
     * Picks uniformly with the shared StaticObjectStorage.RANDOM, e.g. size 3 gives index 0, 1 or
     * 2. An empty list returns null.
     */
    private static LeaderForeNameSurnameGeneratorXml getRandomLeaderNameXmlFromList(ArrayList<LeaderForeNameSurnameGeneratorXml> leaderNameGeneratorXmlsList){
        int size = leaderNameGeneratorXmlsList.size();

        if (size >0){
            return leaderNameGeneratorXmlsList.get(StaticObjectStorage.RANDOM.nextInt(size));
        } else{
            return null;
        }

    }




}
