/*
 * A list of victory conditions whose own checks ignore its elements. It never reports game over
 * and always names the world's first country as winner.
 */
package com.brarorio.operational.gameover.victoryconditions;

import com.brarorio.operational.Country;
import com.brarorio.operational.world.OpWorld;

import java.util.ArrayList;

public class OpVictoryConditionList extends ArrayList<OpVictoryCondition> {
    public Country getWinnerCountry(OpWorld world) {
        return world.getCountries().get(0);
    }

    public boolean isGameOver(OpWorld world) {
        return false;
    }
}
