/*
 * Merges the army with one adjacent army. isApplicable asks ArmyMergePossible whether any adjacent
 * army qualifies. doAction walks the objects adjacent to the army's tile in list order and merges
 * with the first one that passes isMergePossibleIfAdjacent.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.merge.ArmyMergePossible;
import com.brarorio.operational.armies.merge.ArmyMerger;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;

import java.util.ArrayList;

public class AiArmyMerge implements IAiArmyBehavior {

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        ArmyMergePossible armyMergePossible = new ArmyMergePossible(world.getArmyList());
        ArmyMerger armyMerger = new ArmyMerger(world.getArmyList());
        ArrayList<OpMapObject> armiesAdjacent = world.getArmyList().getObjectsAdjacentToTile(army.getTileObject());
        for (int i = 0; i < armiesAdjacent.size(); i++) {
            OpArmy enemyArmy = (OpArmy) armiesAdjacent.get(i);
            if (armyMergePossible.isMergePossibleIfAdjacent(army, enemyArmy)) {
                armyMerger.mergeArmies(army, enemyArmy);
                // Stopping here limits each call to one merge: with three qualifying neighbours,
                // only the first in list order is merged.
                break;
            }
        }
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        ArmyMergePossible armyMergePossible = new ArmyMergePossible(world.getArmyList());
        return armyMergePossible.isCanArmyMergeWithAnyAdjacentArmy(army);
    }
}
