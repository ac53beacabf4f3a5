/*
 * Aims an army at the tile of the closest enemy city, giving null, and so no move, when none is
 * found.
 */
package com.brarorio.operational.ai.possiblemovetiles

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class MoveTileClosestToEnemyCity : IMoveToTile() {
    override fun aimTile(army: OpArmy, world: OpWorld): TileObject? {
        return world.cityList.getClosestEnemy(army)?.tileObject
    }
}
