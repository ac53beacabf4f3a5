/*
 * Keeps a static registry of level definitions drawn from two sources: elements of the loaded
 * levels XML and the loaded custom maps. buildLevelXmls creates the list and must run before
 * addCustomMapsToLevelXmls or any lookup, since they all use it. Lookups scan the list in order,
 * matching by level number or name together with the sandbox flag, so a campaign level and a
 * sandbox level may share a number, and the first match wins. A miss returns a default that
 * depends on the method: 0, -1, false, "" or null.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.pixelsoldiers.level.custommap.AssetsCustomMaps;
import com.brarorio.pixelsoldiers.level.custommap.CustomMap;

import java.util.ArrayList;

public class LevelXml {

    /**
     * Null until buildLevelXmls runs; it is shared by every static method.
     */
    private static ArrayList<LevelXml> levelXmls;

    //values as strings
    private String levelName;
    private String description = "";
    private String descriptionReversed = "";

    //values as integers
    private int turns = 0;
    private int levelNum = 0;

    /**
     * -1 means the XML gave no leaders attribute. The custom-map constructor leaves it at -1 as
     * well.
     */
    private int leadersInLevel = -1;

    //to be stored as an integer
    private String victoryOwner = "";

    /**
     * Edge codes 0 to 3 as produced by getEdgeFromEdgeString.
     */
    private int teamAedge;
    private int teamBedge;

    private boolean isSandbox;

    /**
     * Missing attributes keep the field initializers as defaults. levelString has no default, and
     * libGDX's Element.get throws when an attribute is absent. A missing EdgeA or EdgeB reads as
     * "" and becomes edge 0.
     */
    private LevelXml(XmlReader.Element e){
        levelNum = e.getInt("levelNum", levelNum);
        turns = e.getInt("turns", turns);
        leadersInLevel = e.getInt("leaders", leadersInLevel);
        victoryOwner = e.get("VictoryOwner", victoryOwner);

        levelName = e.get("levelString");

        teamAedge = getEdgeFromEdgeString(e.get("EdgeA", ""));
        teamBedge = getEdgeFromEdgeString(e.get("EdgeB", ""));

        description = e.get("description", description);
        descriptionReversed = e.get("descriptionReversed", descriptionReversed);

        // Only the exact value 1 marks a sandbox level, so isSandbox="2" reads as false.
        int tempIsSandbox = e.getInt("isSandbox", 0);
        isSandbox = tempIsSandbox == 1;
    }

    /**
     * Custom maps are always sandbox levels. Their descriptions stay empty.
     */
    public LevelXml(CustomMap customMap){
        isSandbox = true;
        levelNum = customMap.getLevelNum();
        levelName = customMap.getName();
        turns = customMap.getTurns();
        victoryOwner = customMap.getVictoryOwner();
        teamAedge = getEdgeFromEdgeString(customMap.getEdgeA());
        teamBedge = getEdgeFromEdgeString(customMap.getEdgeB());
    }

    public static void buildLevelXmls(){
        // Rebuilding replaces the list and drops any custom maps added earlier, so
        // addCustomMapsToLevelXmls must be called again afterwards.
        levelXmls = new ArrayList<LevelXml>();
        Array<XmlReader.Element> elementArray = Assets.levelsXmlRoot.getChildrenByName("levels");
        for(int i=0;i<elementArray.size;i++){
            XmlReader.Element e = elementArray.get(i);
            LevelXml levelXml = new LevelXml(e);
            // Each level is parsed first and kept only if XmlCommon accepts its gameSettingsKeys.
            // An absent attribute is passed as "".
            boolean isGameAbleToUseThisSettingInfo = XmlCommon.isGameAbleToUseElement(e.get("gameSettingsKeys", ""));
            if(isGameAbleToUseThisSettingInfo){
                levelXmls.add(levelXml);
            }
        }
    }

    /**
     * Nothing checks for duplicates, so a second call appends every map again, and lookups then
     * return the earlier copy.
     */
    public static void addCustomMapsToLevelXmls(){
        ArrayList<CustomMap> customMaps = AssetsCustomMaps.customMaps;
        for(int i=0;i<customMaps.size();i++){
            CustomMap customMap = customMaps.get(i);
            LevelXml levelXml = new LevelXml(customMap);
            levelXmls.add(levelXml);
        }
    }

    /**
     * Keeps list order, so XML levels come before custom maps.
     */
    public static ArrayList<String> getLevelStringsListForThisGame(boolean fetchSandboxLevelStrings){
        ArrayList<String> levelNumberStrings = new ArrayList<String>();
        for(int i=0;i<levelXmls.size();i++){
            LevelXml levelXml  = levelXmls.get(i);
            if(fetchSandboxLevelStrings ==levelXml.isSandbox){
                levelNumberStrings.add(levelXml.levelName);
            }
        }
        return levelNumberStrings;
    }

    /**
     * An empty owner maps to -1, while any other string is resolved by GameJP.COUNTRY.
     */
    private static int getCountryNumberFromVictoryOwnerString(String victoryOwnerString){
        GameJP.COUNTRY.getCountryIntFromString(victoryOwnerString);

        if(victoryOwnerString.contentEquals("")){
            return -1;
        }
        else{
            return GameJP.COUNTRY.getCountryIntFromString(victoryOwnerString);
        }
    }

    // NORTH = 0, SOUTH = 1, EAST = 2, WEST = 3; anything else falls back to NORTH
    private static int getEdgeFromEdgeString(String edgeString){
        // contentEquals is case-sensitive, so "north" or "West " falls through to the default 0.
        if(edgeString.contentEquals("NORTH")){
            return 0;
        }
        else if(edgeString.contentEquals("SOUTH")){
            return 1;
        }
        else if(edgeString.contentEquals("EAST")){
            return 2;
        }
        else if(edgeString.contentEquals("WEST")){
            return 3;
        }
        else{
            return 0;
        }
    }

    /**
     * Returns the first entry matching both the number and the sandbox flag, or null.
     */
    private static LevelXml getLevelXmlFromInt(int levelNum, boolean isSandbox){
        for(int i=0;i<levelXmls.size();i++){
            LevelXml levelXml  = levelXmls.get(i);
            if(levelXml.levelNum ==levelNum && isSandbox ==levelXml.isSandbox){
                return levelXml;
            }
        }
        return null;
    }

    public static int getTurnsFromLevelId(int levelNum, boolean isSandbox){
        LevelXml levelXml = getLevelXmlFromInt(levelNum, isSandbox);
        if(levelXml != null){
            return levelXml.turns;
        }
        return 0;
    }

    /**
     * Only campaign levels are searched. A miss gives 0, but a found level with an empty owner
     * gives -1.
     */
    public static int getVictoryOwnerFromLevelId(int levelNum){
        LevelXml levelXml = getLevelXmlFromInt(levelNum, false);
        if(levelXml != null){
            return getCountryNumberFromVictoryOwnerString(levelXml.victoryOwner);
        }
        return 0;
    }

    /**
     * Sandbox owners are stored as the team letter "A" or "B" rather than a country name. Any
     * other value, including "", makes both this method and the B check return false.
     */
    public static boolean isCountry_A_VictoryOwnerSandbox(int levelNum){
        LevelXml levelXml = getLevelXmlFromInt(levelNum, true);
        if(levelXml != null){
            return levelXml.victoryOwner.contentEquals("A");
        }
        return false;
    }

    public static boolean isCountry_B_VictoryOwnerSandbox(int levelNum){
        LevelXml levelXml = getLevelXmlFromInt(levelNum, true);
        if(levelXml != null){
            return levelXml.victoryOwner.contentEquals("B");
        }
        return false;
    }

    /**
     * This uses the same match as getLevelXmlFromInt. -1 comes back both on a miss and when the
     * level has no leaders value.
     */
    public static int getLeadersFromLevelId(int levelNum, boolean isSandbox){
        for(int i=0;i<levelXmls.size();i++){
            LevelXml levelXml  = levelXmls.get(i);
            if(levelXml.levelNum ==levelNum && isSandbox ==levelXml.isSandbox){
                return levelXml.leadersInLevel;
            }
        }
        return -1;
    }

    public static int getLevelIntFromLevelString(String levelString, boolean isSandbox){
        for(int i=0;i<levelXmls.size();i++){
            LevelXml levelXml  = levelXmls.get(i);
            // Names must match exactly, including case.
            if(levelXml.levelName.contentEquals(levelString) && isSandbox ==levelXml.isSandbox){
                return levelXml.levelNum;
            }
        }
        return -1;
    }

    /**
     * Only sandbox entries are searched. A miss returns "", which is the same as a level with no
     * description.
     */
    public static String getSandboxDescriptionFromLevelString(String levelString, boolean reversed){
        for(int i=0;i<levelXmls.size();i++){
            LevelXml levelXml  = levelXmls.get(i);
            if(levelXml.levelName.contentEquals(levelString) && levelXml.isSandbox){
                if(reversed){
                    return levelXml.descriptionReversed;
                }
                else{
                    return levelXml.description;
                }
            }
        }
        return "";
    }

    /**
     * -1 on a miss is distinct from the valid edge codes 0 to 3.
     */
    public static int getEdgeForTeamA(int levelNum, boolean isSandbox){
        LevelXml levelXml = getLevelXmlFromInt(levelNum, isSandbox);
        if(levelXml != null){
            return levelXml.teamAedge;
        }
        return -1;
    }

    public static int getEdgeForTeamB(int levelNum, boolean isSandbox){
        LevelXml levelXml = getLevelXmlFromInt(levelNum, isSandbox);
        if(levelXml != null){
            return levelXml.teamBedge;
        }
        return -1;
    }

    /**
     * Gives the same result as getLevelStringsListForThisGame(true).
     */
    public static ArrayList<String> getListOfSandboxNames(){
        ArrayList<String> names = new ArrayList<String>();
        for(int i=0;i<levelXmls.size();i++){
            LevelXml levelXml = levelXmls.get(i);
            if(levelXml.isSandbox){
                names.add(levelXml.levelName);
            }
        }
        return names;
    }

}
