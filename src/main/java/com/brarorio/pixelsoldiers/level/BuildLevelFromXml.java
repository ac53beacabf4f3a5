/*
 * Copies a level's XML record onto a Level: scale, the entry edge for each team's countries, turn
 * counts and the victory condition code. Sandbox and operational battles pick the record source by
 * level type and take the turn count from the caller. Campaigns read their turns from the record.
 * Both paths then share build. The level's type must already be set, since both the record choice
 * and the scale depend on it.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;

public class BuildLevelFromXml {

    public static void setLevelAttributesSandboxAndOp(Level level, int levelId, ArrayList<Integer> teamACountries, ArrayList<Integer> teamBCountries, int turns) {
        LevelXml levelXml;
        // Operational battles look the id up among battle maps, and every other level reaching
        // this method uses the sandbox list.
        if(isOp(level)){
            levelXml = LevelXmlCollection.getLevelXmlFromIdOpBattleMap(levelId);
        } else {
            levelXml = LevelXmlCollection.getLevelXmlFromIdSandbox(levelId);
        }
        build(level, teamACountries, teamBCountries, turns, levelXml);
    }

    private static boolean isOp(Level level) {
        return level.getLevelType() == LevelType.OP_BATTLE;
    }

    public static void setLevelAttributesCampaign(Level level, int levelId, ArrayList<Integer> teamACountries, ArrayList<Integer> teamBCountries) {
        LevelXml levelXml = LevelXmlCollection.getLevelXmlFromIdCampaign(levelId);
        // The campaign turn count always comes from the XML record, never from options.
        int turns = levelXml.getTurns();
        build(level, teamACountries, teamBCountries, turns, levelXml);

    }


    /**
     * Overwrites fields on the level directly. Countries in neither list keep their existing edge,
     * which is -1 after Level.build resets the table.
     */
    private static void build(Level level, ArrayList<Integer> teamACountries, ArrayList<Integer> teamBCountries, int turns, LevelXml levelXml) {
        level.scale = getLevelScale(levelXml, level.getLevelType());
        setCountryEdgesForTeamA(teamACountries, level, levelXml);
        setCountryEdgesForTeamB(teamBCountries, level, levelXml);
        level.numTurns = turns;
        level.numNightTurns = levelXml.getTurnsNight();
        level.numDayTurns = levelXml.getTurnsDay();
        level.victoryConditionIntFromLevelXml = levelXml.getVictoryCondition();
    }

    private static int getLevelScale(LevelXml levelXml, LevelType levelType) {

        int levelScale = levelXml.getScale();
        // Sandbox uses the saved skirmish scale instead of the XML one, while operational and
        // campaign levels keep the XML scale.
        if (levelType == LevelType.SANDBOX){
            levelScale = SettingsSkirmishSave.levelScale;
        }
        return levelScale;
    }

    private static void setCountryEdgesForTeamA(ArrayList<Integer> teamACountries, Level level, LevelXml levelXml) {
        // Every listed country in the team gets the same edge, and an empty list changes nothing.
        for(int a = 0; a < teamACountries.size(); a++) {
            level.setCountryEdge(teamACountries.get(a), levelXml.getTeamAedge());
        }
    }

    private static void setCountryEdgesForTeamB(ArrayList<Integer> teamBCountries, Level level, LevelXml levelXml) {
        for(int a = 0; a < teamBCountries.size(); a++) {
            level.setCountryEdge(teamBCountries.get(a), levelXml.getTeamBedge());
        }
    }
}
