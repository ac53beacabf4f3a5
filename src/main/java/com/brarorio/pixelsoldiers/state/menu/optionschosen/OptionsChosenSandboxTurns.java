/*
 * Lets the player step through a fixed list of turn limits, wrapping at both ends, and resolves
 * the chosen entry into a turn count for a level. Index 0 holds RECOMMENDED_TURNS, which defers to
 * the level's own turn count. The last entry is shown as fight-to-the-death text.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen;

import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class OptionsChosenSandboxTurns {

    public static final int FIGHT_TO_THE_DEATH_NUM_TURNS = 99999;
    private static final int NO_STAR_ALL_DIAMONDS_WINS_NUM_TURNS = FIGHT_TO_THE_DEATH_NUM_TURNS - 1;
    public static final int RECOMMENDED_TURNS = -1;
    /**
     * The -1 and FIGHT_TO_THE_DEATH_NUM_TURNS entries are sentinels that getNumTurnsOptionText
     * shows as text rather than numbers.
     */
    private static final int TURNS[] = {RECOMMENDED_TURNS, 8, 10, 15, 20, 30, 45, 60, 75, 100, FIGHT_TO_THE_DEATH_NUM_TURNS};
    private int currPlaceInTurnsArray = 0;

    public int getNumTurns(LevelXml levelXml) {
        // Always passes true for the override flag, so the branch that ignores the chosen value is
        // not reached from here.
        return getNumTurns(levelXml, true, TURNS[currPlaceInTurnsArray]);
    }

    public String getNumTurnsOptionText() {
        if (TURNS[currPlaceInTurnsArray] == RECOMMENDED_TURNS) {
            return Strings.RecommendedTurns();
        }
        else if (TURNS[currPlaceInTurnsArray] == FIGHT_TO_THE_DEATH_NUM_TURNS) {
            return Strings.FightToTheDeath();
        }
        else {
            return "" + TURNS[currPlaceInTurnsArray];
        }
    }

    public void reset() {
        currPlaceInTurnsArray = 0;
    }

    /**
     * Stepping back from index 0 lands on the last entry, FIGHT_TO_THE_DEATH_NUM_TURNS.
     */
    public void adjustTurns(int direction) {
        // Adjust the currPlaceInTurnsArray and wrap it if necessary
        currPlaceInTurnsArray += direction;
        if (currPlaceInTurnsArray >= TURNS.length) {
            currPlaceInTurnsArray = 0;
        }

        if (currPlaceInTurnsArray < 0) {
            currPlaceInTurnsArray = TURNS.length - 1;
        }
    }

    /**
     * Example: at index 0 the chosen value is -1, so the level's getTurns() is returned. At index
     * 2 it returns 10 whatever the level says.
     */
    private static int getNumTurns(LevelXml levelXml, boolean isGameOptionsSetByGameOverride, int gameOptionsOverrideNumTurns) {
        if (isGameOptionsSetByGameOverride) {
            if (gameOptionsOverrideNumTurns == RECOMMENDED_TURNS) {
                return levelXml.getTurns();
            }
            else {
                return gameOptionsOverrideNumTurns;
            }
        }
        else {
            return levelXml.getTurns();
        }
    }
}
