/*
 * Aims an army at the tile under the closest friendly AI point; the position passed to
 * getTileObject is null when no such point is found.
 */
package com.brarorio.operational.ai.possiblemovetiles

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class MoveTileClosestToFriendlyAiPoint : IMoveToTile() {
    override fun aimTile(army: OpArmy, world: OpWorld): TileObject? {
        return world.getTileObject(world.aiPointList.getClosestFriendly(army)?.position)
    }
}
