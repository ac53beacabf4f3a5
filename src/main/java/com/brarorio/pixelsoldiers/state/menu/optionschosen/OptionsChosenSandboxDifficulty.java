/*
 * Steps a sandbox difficulty choice through the four values in DIFFICULTIES with an index that
 * wraps at both ends, and turns the chosen value into display text through Difficulty.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen;

import com.brarorio.pixelsoldiers.reference.Difficulty;

public class OptionsChosenSandboxDifficulty {

    public static final int DIFFICULTIES[] = {
            -1,
            0,
            1,
            2
    };
    public int currPlaceInArray;

    public OptionsChosenSandboxDifficulty() {

    }

    public int getDifficultyChosen() {
        return DIFFICULTIES[currPlaceInArray];
    }

    public String getDifficultyChosenString() {
        return Difficulty.getDifficultyString(getDifficultyChosen());
    }

    /**
     * Moves the index to 2, which selects the value 1; until the first reset the index is 0, which
     * selects -1.
     */
    public void reset() {
        currPlaceInArray = 2;
    }

    public void adjustDifficulty(int direction) {
        currPlaceInArray += direction;
        if (currPlaceInArray >= DIFFICULTIES.length) {
            currPlaceInArray = 0;
        }

        if (currPlaceInArray < 0) {
            currPlaceInArray = DIFFICULTIES.length - 1;
        }
    }
}
