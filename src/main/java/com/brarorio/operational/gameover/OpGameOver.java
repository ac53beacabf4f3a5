/*
 * Holds an ordered list of victory conditions and asks them in insertion order. isGameOver stops
 * at the first condition reporting the end, and getWinnerCountry returns the first non-null
 * winner, so earlier-added conditions take precedence. The two answers are independent: a
 * condition may end the game yet name no winner. completeOpGame only sets a static flag in the
 * operation save settings.
 */
package com.brarorio.operational.gameover;

import com.brarorio.operational.Country;
import com.brarorio.operational.gameover.victoryconditions.OpVictoryCondition;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;

import java.util.ArrayList;

public class OpGameOver {

    private final ArrayList<OpVictoryCondition> victoryConditions;

    public OpGameOver() {
        victoryConditions = new ArrayList<OpVictoryCondition>();
    }

    public void addVictoryCondition(OpVictoryCondition newOpVictoryCondition) {
        victoryConditions.add(newOpVictoryCondition);
    }

    public boolean isGameOver(OpWorld world) {
        for (int i = 0; i < victoryConditions.size(); i++) {
            if (victoryConditions.get(i).isGameOver(world)) {
                return true;
            }
        }

        return false;
    }

    public Country getWinnerCountry(OpWorld world) {
        for (int i = 0; i < victoryConditions.size(); i++) {
            OpVictoryCondition vc = victoryConditions.get(i);
            Country cWin = vc.getWinnerCountry(world);
            if (cWin != null) {
                return cWin;
            }
        }

        return null;
    }
    
    /**
     * Countries are matched by getId rather than by reference; with no winner at all, every
     * country gets false.
     */
    boolean isWinnerCountry(Country checkingCountry, OpWorld world) {
        Country winnerCountry = getWinnerCountry(world);
        if (winnerCountry == null) {
            return false;
        }
        if (checkingCountry.getId() == winnerCountry.getId()) {
            return true;
        }
        return false;
    }

    public void completeOpGame() {
        // Static field, so the flag is shared across all instances.
        SettingsOperationSave.operationCompleted = true;
    }
}
