/*
 * Moves the army one tile in the +x direction, but only when that tile is among its possible move
 * tiles. doAction stores the army and world in fields that both private helpers read, so it must
 * set them before calling either helper. isApplicable returns false for every input.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class AiArmyMove implements IAiArmyBehavior {

    private OpWorld world;
    private OpArmy army;

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        this.world = world;
        this.army = army;
        if (isCanMoveToRequestedTile()) {
            army.gameMoveToClosestMoveableTileToDestination(getTileToMoveTo(), world.getTileGrid(), world.getArmyList(), world);
        }
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        return false;
    }

    /**
     * Recomputes the army's possible move tiles and checks whether the requested tile is among them.
     */
    private boolean isCanMoveToRequestedTile() {
        army.setPossibleMoveAndAttackAndMergeTiles(world.getTileGrid(), world);
        return army.isPossibleMoveTile(getTileToMoveTo());
    }

    private TileObject getTileToMoveTo() {
        // Target is one column to the right on the same row; an army at (4,7) targets (5,7).
        return world.getTileObject(army.getX() + 1, army.getY());
    }
}
