/*
 * Keeps a static registry of country records read from the loaded country XML and answers lookups
 * by country ID. buildXml must run, or records must be added, before lookups are useful; until
 * then every ID resolves to a blank record. Records are unique by ID and the first one added wins.
 * An unknown ID yields a fresh blank record rather than null, so callers get empty strings, zeros
 * and a team of "" instead of an error. Team labels drive enemy checks and team lists, while
 * colour and reinforcement strings pick from fixed choices with defaults.
 */
package com.brarorio.pixelsoldiers.xml.country;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.colour.Colour;
import com.brarorio.pixelsoldiers.xml.XmlCommonKt;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class CountryXml {

    private String briefingTag = "";
    private String countryName = "";
    private String countryPeopleName = "";

    private int countryID;
    private int victoryMusic;
    private float countryMelee;
    private float countryMorale;
    private float countryAccuracy;
    private String reinforcementsString = "";
    private String colourString = "";
    /**
     * Team label; "A" marks team A for isTeamA, and any two countries whose labels differ count as
     * enemies.
     */
    private String teamAorB = "";

    /**
     * Shared by all lookups; buildXml and clear replace it with a new list rather than emptying
     * the old one.
     */
    private static ArrayList<CountryXml> countryXmls = new ArrayList<>();

    /**
     * Creates a record with only ID and name set, everything else blank or zero; if the ID is
     * already registered, the new record is returned but not stored.
     */
    public static CountryXml addCountryXmlForTest(int countryId, String name){
        CountryXml countryXml = new CountryXml();
        countryXml.countryID = countryId;
        countryXml.countryName = name;
        addCountryXmlToList(countryXml);
        return countryXml;
    }

    public static void buildXml(){
        countryXmls = new ArrayList<CountryXml>();
        XmlReader.Element countriesXml = Assets.countryXmlRoot;
        Array<XmlReader.Element> countryChildrenElements = countriesXml.getChildrenByName("country");

        for(int c=0;c<countryChildrenElements.size;c++){
            CountryXml countryXml = new CountryXml();

            XmlReader.Element countryElement = countryChildrenElements.get(c);

            countryXml.briefingTag = countryElement.get("briefingTag", "");
            countryXml.countryName = countryElement.get("countryName", "");
            countryXml.countryPeopleName = countryElement.get("peopleName", "");
            // Missing numbers default to -1 for the ID and victory music, and to 0 for the three
            // combat factors.
            countryXml.countryID = countryElement.getInt("countryID", -1);
            countryXml.victoryMusic = countryElement.getInt("VictoryMusic", -1);
            countryXml.countryMelee = countryElement.getFloat("melee", 0);
            countryXml.countryMorale = countryElement.getFloat("morale", 0);
            countryXml.countryAccuracy = countryElement.getFloat("accuracy", 0);

            countryXml.reinforcementsString = countryElement.get("reinforcementsString", "");
            countryXml.colourString = countryElement.get("colour", "");
            countryXml.teamAorB = countryElement.get("team", "");

            // A country is kept only when isGameAbleToUseElement accepts its settingsKey (empty
            // when absent); rejected entries are parsed but dropped.
            String settings = countryElement.get("settingsKey", "");
            boolean addCountry = XmlCommonKt.isGameAbleToUseElement(settings);
            if(addCountry){
                addCountryXmlToList(countryXml);

            }

        }
    }

    /**
     * Duplicates by countryID are ignored, so for two XML entries with ID 3 only the first one
     * read is kept.
     */
    public static void addCountryXmlToList(CountryXml countryXml){

        boolean alreadyInList = isAlreadyInList(countryXml);
        if(!alreadyInList) {
            countryXmls.add(countryXml);
        }

    }

    private static boolean isAlreadyInList(CountryXml countryXml){
        for(int c=0;c<countryXmls.size();c++){
            if(countryXml.isTheSame(countryXmls.get(c))){
                return true;
            }
        }

        return false;
    }

    private boolean isTheSame(CountryXml countryXml){
        return countryID == countryXml.countryID;
    }

    /**
     * Linear search; an unknown ID returns a new blank record with ID 0 and empty strings, and
     * that record is not added to the list.
     */
    private static CountryXml getCountryXml(int countryID){
        for(int c=0;c<countryXmls.size();c++){
            CountryXml countryXml = countryXmls.get(c);
            if(countryXml.countryID == countryID){
                return countryXml;
            }
        }
        return new CountryXml();
    }

    /**
     * Exact, case-sensitive name match; the first match wins, and -1 means no country has that
     * name.
     */
    public static int getCountryIdFromName(String name){
        for(int c=0;c<countryXmls.size();c++){
            CountryXml countryXml = countryXmls.get(c);
            if(countryXml.countryName.contentEquals(name)){
                return countryXml.countryID;
            }
        }

        return -1;
    }

    public static String getBriefingTag(int countryID){
        return getCountryXml(countryID).briefingTag;
    }

    public static float getCountryMelee(int country){
        return getCountryXml(country).countryMelee;
    }
    public static float getCountryAccuracy(int country){
        return getCountryXml(country).countryAccuracy;
    }
    public static float getCountryMorale(int country){
        return getCountryXml(country).countryMorale;
    }

    public static String getCountryPeopleName(int countryID){
        return getCountryXml(countryID).countryPeopleName;
    }
    public static String getCountryName(int countryID){
        return getCountryXml(countryID).countryName;
    }

    public static boolean isEnemies(int countryID, int countryID2, boolean forceCompare){
        return getCountryXml(countryID).isEnemy(countryID2, forceCompare);
    }

    /**
     * With forceCompare, any different ID is an enemy, so 2 vs 5 is true and 2 vs 2 is false.
     * Otherwise only team labels matter: A vs B is true, A vs A is false, and two records with no
     * team both hold "" and are not enemies.
     */
    public boolean isEnemy(int countryID2, boolean forceCompare){
        if(forceCompare){
            return this.countryID != countryID2;
        }


        String thisCountryTeam = teamAorB;

        String otherCountryTeam = getCountryXml(countryID2).teamAorB;

        if(!thisCountryTeam.contentEquals(otherCountryTeam)){
            return true;
        }

        return false;
    }

    /**
     * Falls back in three steps. First it tries the country's own victory track. If that is null,
     * it uses the player victory track when isPlayer is true or the defeat track when false. If
     * that is also null, it uses the general battle-end track.
     */
    public static Music getVictoryMusic(int teamMusic, boolean isPlayer){
        Music music;
        music = Assets.getVictoryMusic(getCountryXml(teamMusic).victoryMusic);

        if(music != null){
            return music;
        }else {
            if(isPlayer) {
                music = Assets.playerVictoryMusic;
            }
            else {
                music = Assets.playerDefeatMusic;
            }

            if(music != null){
                return music;
            }
        }

        return Assets.battleEndMusic;

    }

    public static String getReinforcementText(int countryID) {
        CountryXml countryXml = getCountryXml(countryID);
        String text;

        // Only the exact strings French and German pick a localized variant; anything else,
        // including an empty string, gets the generic message.
        if (countryXml.reinforcementsString.contentEquals("French")){
            text = Strings.ReinforcementsHaveArrivedFrench();
        }else if(countryXml.reinforcementsString.contentEquals("German")) {
            text = Strings.ReinforcementsHaveArrivedGerman();
        }else{
            text = Strings.ReinforcementsHaveArrived();
        }
        return text;
    }

    public static Color getCountryColour(int countryID) {
        CountryXml countryXml = getCountryXml(countryID);
        Color color;

        // Unmatched or empty colour names fall back to white.
        if (countryXml.colourString.contentEquals("COLOR_BLUE_UNION")){
            color = Colour.COLOR_BLUE_UNION;
        }else if(countryXml.colourString.contentEquals("COLOR_GREY_CONFED")) {
            color = Colour.COLOR_GREY_CONFED;
        }else if(countryXml.colourString.contentEquals("COLOR_RED_BRITISH")) {
            color = Colour.COLOR_RED_BRITISH;
        }else{
            color = Color.WHITE;
        }
        return color;
    }

    /**
     * Entry c holds the name of country ID c, for c from 0 to the list size minus one; an ID
     * missing from the registry gives an empty string.
     */
    public static String[] getCountryNames(){
        String[] countryNames = new String[getNumCountries()];
        for(int c=0;c<getNumCountries();c++){
            countryNames[c] = getCountryName(c);
        }
        return countryNames;
    }

    /**
     * Checks IDs 0 through the country count minus one and collects those whose team label equals
     * the given one exactly.
     */
    public static ArrayList<Integer> getCountriesTeam(String team){
        ArrayList<Integer> countryIDs = new ArrayList<>();
        for(int c=0;c<getNumCountries();c++){
            CountryXml countryXml = getCountryXml(c);
            if(countryXml.teamAorB.contentEquals(team)){
                countryIDs.add(countryXml.countryID);
            }
        }
        return countryIDs;
    }

    public static boolean isTeamA(int countryID){
        CountryXml countryXml = getCountryXml(countryID);
        return countryXml.teamAorB.contentEquals("A");
    }

    /**
     * Takes a list position, not an ID; ArrayList.get throws when the index is outside 0 to size
     * minus one.
     */
    public static int getCountryIdFromIndex(int countryX){
        CountryXml countryXml = countryXmls.get(countryX);
        return countryXml.countryID;
    }

    public static int getHighestCountryId(){
        // Because the search starts at 0, an empty list or a list with only negative IDs yields 0.
        int countryID = 0;
        for(int c=0;c<countryXmls.size();c++){
            int countryIDest = countryXmls.get(c).countryID;
            if(countryIDest > countryID){
                countryID = countryIDest;
            }
        }
        return countryID;
    }

    public static int getNumCountries(){
        return getListSize();
    }

    public static int getListSize(){
        return countryXmls.size();
    }

    public static void clear(){
        countryXmls = new ArrayList<>();
    }

}
