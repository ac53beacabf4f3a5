/*
 * Aims an army at the tile of the closest friendly city, or at no tile, which keeps the army in
 * place, when none is found.
 */
package com.brarorio.operational.ai.possiblemovetiles

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class MoveTileClosestToFriendlyCity : IMoveToTile() {
    override fun aimTile(army: OpArmy, world: OpWorld): TileObject? {
        return world.cityList.getClosestFriendly(army)?.tileObject
    }
}
