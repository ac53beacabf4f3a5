/*
 * Places a split-off army on the closest tile the starting army could move to, excluding the tile
 * it stands on.
 */
package com.brarorio.operational.armies.split

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class TileToPutSplittedArmyAdjacentTile : TileToPutSplittedArmy {

    override fun getTileToPutSplittedArmy(startArmy: OpArmy, world: OpWorld): TileObject {
        return getClosestTileToPlaceNewArmy(startArmy, world)
    }

    private fun getClosestTileToPlaceNewArmy(startArmy: OpArmy, world: OpWorld): TileObject {
        // The army's possible move tiles are recomputed from the current grid first, because the
        // removal and closest-tile lookup read that list.
        startArmy.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)
        startArmy.possibleMoveTiles.removeTileFromList(startArmy.tileObject)
        return startArmy.possibleMoveTiles.getClosestTile(startArmy.tileObject)
    }

}
