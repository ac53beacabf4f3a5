/*
 * Moves the army toward enemy armies. isApplicable requires the army's country to have enemy land
 * armies and requires TargetAttackAble to find an enemy the army could attack if it were close
 * enough. doAction asks MoveTileClosestToEnemy for the closest reachable tile, then moves the army
 * to the closest moveable tile to that destination.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAnyEnemyArmies;
import com.brarorio.operational.ai.possiblemovetiles.MoveTileClosestToEnemy;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.mapobject.enemy.TargetAttackAble;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class AiArmyMoveTowardsEnemyArmy implements IAiArmyBehavior {

    /**
     * Built once in the constructor and reused on every isApplicable call.
     */
    QuestionIsAnyEnemyArmies questionIsAnyEnemyArmies;

    public AiArmyMoveTowardsEnemyArmy() {
        questionIsAnyEnemyArmies = new QuestionIsAnyEnemyArmies();
    }

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world), world.getTileGrid(), world.getArmyList(), world);
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        // Because && short-circuits, the attackability check runs only when enemy land armies
        // exist.
        return isAnyEnemyLandArmies(army, world) && isAnyEnemyAttackAble(army, world);
    }

    private boolean isAnyEnemyAttackAble(OpArmy army, OpWorld world) {
        return new TargetAttackAble(army).isCanAttackAnyEnemyAssumingCloseEnough(world.getArmyList());
    }

    private boolean isAnyEnemyLandArmies(OpArmy army, OpWorld world) {
        return questionIsAnyEnemyArmies.isAnyEnemyLandArmies(army.getCountry(), world.getArmyList());
    }

    private TileObject getTile(OpArmy army, OpWorld world) {
        return new MoveTileClosestToEnemy().getClosestReachableTile(army, world);
    }
}
