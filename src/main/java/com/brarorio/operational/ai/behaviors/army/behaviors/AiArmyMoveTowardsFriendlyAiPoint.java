/*
 * Moves the army toward a friendly AI point. isApplicable checks that the AI point list holds
 * points for the army's country. doAction moves the army toward the tile chosen by getTile.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.point.AiOpPoint;
import com.brarorio.operational.ai.possiblemovetiles.MoveTileClosestToFriendlyAiPoint;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class AiArmyMoveTowardsFriendlyAiPoint implements IAiArmyBehavior {

    private AiOpPoint aiOpPoint;

    public AiArmyMoveTowardsFriendlyAiPoint() {
        aiOpPoint = null;
    }

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world), world.getTileGrid(), world.getArmyList(), world);
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        return world.getAiPointList().isAiPointsForCountry(army.getCountry());
    }

    private TileObject getTile(OpArmy army, OpWorld world) {
        // The stored point only decides which branch runs, since MoveTileClosestToFriendlyAiPoint
        // is not given it. Until setAiPoint supplies a non-null point, the army's own tile is the
        // destination.
        if (aiOpPoint != null) {
            return new MoveTileClosestToFriendlyAiPoint().getClosestReachableTile(army, world);
        }
        return army.getTileObject();
    }

    public void setAiPoint(AiOpPoint aiPoint) {
        this.aiOpPoint = aiPoint;
    }
}
