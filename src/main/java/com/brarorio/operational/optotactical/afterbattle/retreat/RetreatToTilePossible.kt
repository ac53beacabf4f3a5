/*
 * Checks whether an army can reach a tile, after first recomputing its move tiles as though it had
 * not moved this turn.
 */
package com.brarorio.operational.optotactical.afterbattle.retreat

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class RetreatToTilePossible(val opWorld: OpWorld) {

    fun isCanMoveToRequestedTile(army: OpArmy, tileToMove: TileObject): Boolean {
        army.setPossibleMoveAndAttackAndMergeTilesAsIfUnitHasntMovedYet(opWorld.tileGrid, opWorld)
        return army.isPossibleMoveTile(tileToMove)
    }

}
