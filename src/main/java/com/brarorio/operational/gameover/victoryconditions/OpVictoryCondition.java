/*
 * Abstract rule that reports whether the operation has ended and which country, if any, won.
 */
package com.brarorio.operational.gameover.victoryconditions;

import com.brarorio.operational.Country;
import com.brarorio.operational.world.OpWorld;

public abstract class OpVictoryCondition {
    public abstract boolean isGameOver(OpWorld world);
    public abstract Country getWinnerCountry(OpWorld world);
}
