package com.brarorio.pixelsoldiers.level

import com.brarorio.pixelsoldiers.gamemode.GameMode
import com.brarorio.pixelsoldiers.level.team.TeamOld
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml

const val NO_FORCED_AI_STATE: Int = -1

class ForcedAiState(val level: Level) {


    /**
     * The XML value wins over operational mode. For example, team 0 with forcedAiStateTeamA of -1
     * falls through to the operational check.
     */
    fun getForcedAiState(country: Int, levelXml: LevelXml): Int {
        // Throws if the country is in no team.
        val teamOld = level.teams.getTeamThisCountryIsIn(country)!!

        //first check levelXml:
        val stateFromXml = getStateFromXml(teamOld, levelXml)
        if (stateFromXml != NO_FORCED_AI_STATE) return stateFromXml

        //now check settings to override (operational mode):
        val stateFromOpMode = getStateFromOpMode(teamOld)
        // -1 is the same value as NO_FORCED_AI_STATE.
        if (stateFromOpMode != -1) return stateFromOpMode

        //no AI state forced from XML or settings
        return NO_FORCED_AI_STATE
    }

    private fun getStateFromXml(team: TeamOld, levelXml: LevelXml): Int {
        // Only team ids 0 and 1 map to XML fields.
        if (team.teamId == 0) {
            return levelXml.forcedAiStateTeamA
        } else if (team.teamId == 1) {
            return levelXml.forcedAiStateTeamB
        } else {
            //not team 0 or 1 - no forced state
            return NO_FORCED_AI_STATE
        }
    }

    private fun getStateFromOpMode(team: TeamOld): Int {
        if (GameMode.getInstance().isOperational()) {
            val teamIdThisCountryIsIn = level.teams.getTeamIdThisCountryIsIn(SettingsSkirmishSave.opAttackerCountry)
            // A negative id is treated as the attacker's country being in no team of this level.
            if (teamIdThisCountryIsIn < 0) {
                return NO_FORCED_AI_STATE
            }

            //attacker's team gets state 1, the other team state 0
            return if (team.teamId == teamIdThisCountryIsIn) {
                1
            } else {
                0
            }
        }

        //This is not operational mode - there is no forced state
        return NO_FORCED_AI_STATE
    }
}
