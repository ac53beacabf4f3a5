/*
 * Behavior whose action is empty and whose isApplicable returns false for every army and world, so
 * it never reports itself as applicable.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;

public class AiArmyDoNothing implements IAiArmyBehavior {

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        // Do nothing
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        return false;
    }
}
