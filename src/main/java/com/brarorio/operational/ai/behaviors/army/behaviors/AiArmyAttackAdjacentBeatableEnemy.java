/*
 * Attacks a neighbouring stack the army can beat. isApplicable asks the army whether such a stack
 * exists; doAction lets the army pick one and starts a battle on that stack's tile, doing nothing
 * when none is picked.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.armies.ArmyStack;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;

public class AiArmyAttackAdjacentBeatableEnemy implements IAiArmyBehavior {

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        ArmyStack armyToAttack = army.chooseAdjacentStackThatCanBeAttacked(world);
        if (armyToAttack != null) {
            army.initiateBattle(armyToAttack.getTileObject(), world);
        }
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        return army.isCanAttackAdjacentBeatableEnemy(world);
    }
}
