/*
 * Ends the game only when the world's army list is empty, meaning its size is below one. It never
 * names a winner.
 */
package com.brarorio.operational.gameover.victoryconditions;

import com.brarorio.operational.Country;
import com.brarorio.operational.world.OpWorld;

public class OpVictoryConditionNoArmiesLeft extends OpVictoryCondition {
    @Override
    public boolean isGameOver(OpWorld world) {
        return world.getArmyList().size() < 1;
    }

    @Override
    public Country getWinnerCountry(OpWorld world) {
        return null;
    }
}
