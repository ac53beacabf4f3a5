package com.brarorio.operational.ai.behaviors.army.i;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;

/**
 * Each behavior pairs an applicability test with an action on the same army and world.
 */
public interface IAiArmyBehavior {

    /**
     * Performs this behavior's action for the army.
     */
    void doAction(OpArmy army, OpWorld world);
    /**
     * Returns whether this behavior applies to the army in the current world state.
     */
    boolean isApplicable(OpArmy army, OpWorld world);
}
