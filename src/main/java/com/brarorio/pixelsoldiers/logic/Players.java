/*
 * Static helpers that decide which countries and player slots are human-controlled. isHumanCountry
 * holds the core rule. With the debug "AI plays all" switch on, no country is human. Otherwise a
 * country is human in a two-player sandbox or single-battle game, or when it equals
 * Settings.playerCurrentCountry, unless the level lists it as AI-only. The counting and yes/no
 * helpers map player indices to countries through the level's teams and build on that rule.
 */
package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;

public class Players {

    public static int numHumanPlayers(Level level) { //Human means not AI
        if (GameJP.getDebugJP().isAiPlaysAll()) {
            return 0;
        } else {

            int humanPlayers = 0;
            // Player indices run from 0 to the country count minus 1, so one player slot is
            // counted per country.
            for (int i = 0; i < getNumCountries(level); i++) {
                if (isHumanPlayer(i, level)) {
                    humanPlayers++;
                }
            }

            return humanPlayers;
        }
    }

    public static int getNumCountries(Level level){
        return level.getTeams().getNumCountries();
    }

    public static boolean isAnyHumanPlayers(Level level) {
        if (numHumanPlayers(level) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAnyAiPlayers(Level level) {
        // Compares against the number of countries, not players in the game
        if (numHumanPlayers(level) != getNumCountries(level)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isHumanPlayer(int index, Level level) {
        int playingAsCountry = level.getTeams().getCountryThisPlayerIsPlayingAs(index);
        return isHumanCountry(playingAsCountry, level);

    }

    public static boolean isHumanCountry(int country, Level level) {

        if (GameJP.getDebugJP().isAiPlaysAll()) {
            return false;
        } else {

            // In a two-player game every country passes here. In a one-player game with country 2
            // selected, only country 2 passes.
            boolean isCountryHumanRelatedMiscStuff = (isTwoPlayerGame() || Settings.playerCurrentCountry == country);

            // The AI-only list overrides both conditions above.
            if (level.isOnAiOnlyList(country)) {
                isCountryHumanRelatedMiscStuff = false;
            }

            return isCountryHumanRelatedMiscStuff;
        }
    }

    public static boolean isTwoPlayerGame() {
        if ((GameMode.getInstance().isSandbox() || GameMode.getInstance().isSingleBattle())
            && SettingsSkirmishSave.twoPlayers) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * False when AI plays all, because no human players are counted then.
     */
    public static boolean isSinglePlayerGame(Level level) {
        if (!isTwoPlayerGame() && isAnyHumanPlayers(level)) {
            return true;
        } else {
            return false;
        }
    }
}
