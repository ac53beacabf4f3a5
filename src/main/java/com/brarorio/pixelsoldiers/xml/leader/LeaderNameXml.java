/*
 * Holds a pool of leader names with their country and stats, loaded from leader XML elements into
 * a static list, and hands out names for a country. Country names are turned into IDs through
 * CountryXml, so countries must be loaded first. randomiseListForNewGame reshuffles the list
 * order. getNewLeaderName walks that order with a cursor shared across all countries, so
 * successive calls rotate through the pool. getNewLeaderNameNotOccurringInList instead scans from
 * the start and skips names already in use.
 */
package com.brarorio.pixelsoldiers.xml.leader;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;

public class LeaderNameXml {

    private int id;
    private String name;
    private LeaderStats leaderStats;
    private int country;

    /**
     * Cursor into the list for getNextLeaderXml; it is not reset when the list is rebuilt or
     * cleared, so it is wrapped back to 0 whenever it is out of range.
     */
    private static int nextLeaderIndexToUse;
    private static ArrayList<LeaderNameXml> leaderNameXmls;

    public static void clear(){
        leaderNameXmls = new ArrayList<LeaderNameXml>();
    }

    public int getId() {
        return id;
    }

    public String getName(){
        return name;
    }

    public LeaderStats getStats(){
        return leaderStats;
    }

    public void setStats(LeaderStats leaderStats){
        this.leaderStats = leaderStats;
    }

    static {
        leaderNameXmls = new ArrayList<LeaderNameXml>();
    }

    /**
     * Blank leader: empty name, fresh stats, and id and country both 0.
     */
    public LeaderNameXml(){
        name = "";
        leaderStats = new LeaderStats();
    }

    public LeaderNameXml(String name, int country){
        this();
        this.name = name;
        this.country = country;
    }

    public static void buildXmls(Array<XmlReader.Element> leaderXmls){
        leaderNameXmls = new ArrayList<LeaderNameXml>();

        for(int i=0;i<leaderXmls.size;i++){
            LeaderNameXml leaderNameXml = new LeaderNameXml();

            XmlReader.Element leaderElement = leaderXmls.get(i);

            // A missing ID defaults to 0, and missing names default to the literal text null.
            leaderNameXml.id = leaderElement.getInt("ID", 0);
            leaderNameXml.name = leaderElement.get("names", "null");

            // Uses get without a default, which in libGDX throws when the element has no country
            // entry; an unknown country name becomes country -1.
            String countryName = leaderElement.get("country");

            leaderNameXml.country = CountryXml.getCountryIdFromName(countryName);
            // Only attack is read from XML; the other stats are left as a new LeaderStats holds
            // them.
            leaderNameXml.leaderStats.setAttack(leaderElement.getInt("attack", 0));

            leaderNameXmls.add(leaderNameXml);
        }



    }

    public static void add(LeaderNameXml leaderNameXml){
        leaderNameXmls.add(leaderNameXml);
    }

    /**
     * Runs ten passes, and each pass builds a new list by inserting every leader at a random index
     * from 0 to the current size minus one. Since no insert lands at the end, the first leader
     * placed in a pass stays last. For example, [A,B,C] gives [B,A] after B is placed, then C goes
     * before or between them, ending as [C,B,A] or [B,C,A].
     */
    public static void randomiseListForNewGame(){
        for(int a=0;a<10;a++) {
            ArrayList<LeaderNameXml> tempLeaderNameXmls = new ArrayList<LeaderNameXml>();
            ArrayList<LeaderNameXml> currentLeaderXmls = leaderNameXmls;

            for (int i = 0; i < currentLeaderXmls.size(); i++) {
                LeaderNameXml leaderNameXml = currentLeaderXmls.get(i);
                int size = tempLeaderNameXmls.size();
                if (size > 0) {
                    int rIndex = StaticObjectStorage.RANDOM.nextInt(tempLeaderNameXmls.size());
                    tempLeaderNameXmls.add(rIndex, leaderNameXml);
                } else {
                    tempLeaderNameXmls.add(leaderNameXml);
                }
            }
            leaderNameXmls = tempLeaderNameXmls;
        }
        outputLeaderNamesToLog();
    }

    private static void outputLeaderNamesToLog(){
        for(int i=0;i<leaderNameXmls.size();i++){
            Loggy.Log(4, leaderNameXmls.get(i).name);
        }
    }

    /**
     * Builds a comma-separated list of every name followed by counts, but only leaders of country
     * IDs 0 and 1 are counted, so the total excludes other countries.
     */
    public static String getAllLeaderNames(){
        String leaderList = "";
        int leadersC1 = 0;
        int leadersC2 = 0;

        for(int i=0;i<leaderNameXmls.size(); i++){
            LeaderNameXml leaderNameXml = leaderNameXmls.get(i);
            leaderList += leaderNameXml.name + ", ";
            if(leaderNameXml.country == 0){
                leadersC1++;
            }

            if(leaderNameXml.country == 1){
                leadersC2++;
            }
        }

        leaderList += "\n\nNumber of leaders: " + (leadersC1 + leadersC2);
        leaderList += "\nOne country has:  " + leadersC1;
        leaderList += "\nThe other country has:  " + leadersC2;

        return leaderList;
    }

    /**
     * Returns an empty string only when the country has no leaders at all; otherwise it returns a
     * name, possibly one already used.
     */
    public static String getNewLeaderNameNotOccurringInList(int countryID, ArrayList<String> leaderNames){
        LeaderNameXml leaderNameXml = getNextLeaderXmlWhoseNameDoesntOccurInList(countryID, leaderNames);
        if(leaderNameXml != null) {
            return leaderNameXml.name;
        }else{
            return "";
        }
    }

    public static String getNewLeaderName(int countryID){
        LeaderNameXml leaderNameXml = getNextLeaderXml(countryID);
        if(leaderNameXml != null) {
            return leaderNameXml.name;
        }else{
            return "";
        }
    }

    /**
     * Returns null when the list is null or holds no leader for the country.
     */
    private static LeaderNameXml getNextLeaderXml(int countryID){
        LeaderNameXml leaderNameXml = null;

        if(leaderNameXmls == null){
            return leaderNameXml;
        }

        // Wraps first so that get never sees a cursor left beyond a list that has since shrunk.
        if (nextLeaderIndexToUse >= leaderNameXmls.size()) {
            nextLeaderIndexToUse = 0;
        }

        // Visits each position once, starting at the cursor and wrapping; for example, size 4 with
        // cursor 2 checks 2, 3, 0, 1. The cursor is left just past the returned leader, so the
        // next call for any country continues from there.
        for(int i=0;i<leaderNameXmls.size();i++) {
            leaderNameXml = leaderNameXmls.get(nextLeaderIndexToUse);

            nextLeaderIndexToUse++;
            if (nextLeaderIndexToUse >= leaderNameXmls.size()) {
                nextLeaderIndexToUse = 0;
            }

            if (leaderNameXml.country == countryID) {
                return leaderNameXml;
            }
        }

        return null;
    }

    // Falls back to the last leader of the country when all of its names are already used.
    private static LeaderNameXml getNextLeaderXmlWhoseNameDoesntOccurInList(int countryID,
                                                                            ArrayList<String> usedLeaderNames){
        LeaderNameXml leaderNameXml = null;

        if(leaderNameXmls == null){
            return leaderNameXml;
        }

        // Always starts at index 0 and ignores the shared cursor, so the earliest unused name in
        // list order wins.
        for(int i=0;i<leaderNameXmls.size();i++) {
            LeaderNameXml leaderNameXmlInList = leaderNameXmls.get(i);

            if (leaderNameXmlInList.country == countryID) {

                if(!usedLeaderNames.contains(leaderNameXmlInList.name)){
                    return leaderNameXmlInList;
                }
                leaderNameXml = leaderNameXmlInList;

            }
        }

        return leaderNameXml;
    }

    public static int getNumberOfLeaderXmls(){
        return leaderNameXmls.size();
    }

    /**
     * An unknown name yields a new blank leader rather than null, and that leader is not added to
     * the list.
     */
    public static LeaderNameXml getLeaderNameXml(String name){
        for(int i=0;i<leaderNameXmls.size(); i++) {
            LeaderNameXml leaderNameXml = leaderNameXmls.get(i);
            if(leaderNameXml.name.contentEquals(name)){
                return leaderNameXml;
            }
        }
        return new LeaderNameXml();
    }


}
