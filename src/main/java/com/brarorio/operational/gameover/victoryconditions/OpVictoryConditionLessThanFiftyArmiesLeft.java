/*
 * Ends the game when the world's army list holds fewer than 50 armies, for example 49. It never
 * names a winner.
 */
package com.brarorio.operational.gameover.victoryconditions;

import com.brarorio.operational.Country;
import com.brarorio.operational.world.OpWorld;

public class OpVictoryConditionLessThanFiftyArmiesLeft extends OpVictoryCondition {
    @Override
    public boolean isGameOver(OpWorld world) {
        return world.getArmyList().size() < 50;
    }

    @Override
    public Country getWinnerCountry(OpWorld world) {
        return null;
    }
}
