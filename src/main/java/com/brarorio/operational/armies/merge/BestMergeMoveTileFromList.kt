/*
 * Picks a tile to move an army to for merging: it recomputes the army's move tiles and returns the
 * first merge tile, or the army's current tile when there is none.
 */
package com.brarorio.operational.armies.merge

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class BestMergeMoveTileFromList {
    fun getBestTile(world: OpWorld, army0: OpArmy): TileObject {
        army0.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)
        for (tile in army0.possibleMovesWhereArmyCanMergeTiles) {
            return tile
        }
        return army0.tileObject
    }
}
