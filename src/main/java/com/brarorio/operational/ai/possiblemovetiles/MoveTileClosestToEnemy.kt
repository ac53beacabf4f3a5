/*
 * Aims an army at the tile of the closest enemy army it can attack, or at no tile when none is
 * found.
 */
package com.brarorio.operational.ai.possiblemovetiles

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class MoveTileClosestToEnemy : IMoveToTile() {
    public override fun aimTile(army: OpArmy, world: OpWorld): TileObject? {
        return world.armyList.getClosestAttackAbleEnemy(army)?.tileObject
    }
}
