/*
 * Picks a move destination for an army: subclasses supply an aim tile, and the shared method paths
 * toward it, cuts the path at the furthest tile within the army's remaining movement points, then
 * snaps that tile to the closest of the army's possible move tiles.
 */
package com.brarorio.operational.ai.possiblemovetiles

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.movement.pathing.OpPathFinder
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTile
import com.brarorio.pixelsoldiers.tiles.TileObject

abstract class IMoveToTile {

    fun getClosestReachableTile(army: OpArmy, world: OpWorld): TileObject {
        val pathFinder = OpPathFinder()
        // When a subclass finds no aim tile, the army's own tile is returned, so it stays in
        // place.
        val aimTile = aimTile(army, world) ?: return army.tileObject
        val pathToAim = pathFinder.getPathToDestination(
            army, army.tileObject, aimTile, world.tileGrid, world, true
        )

        val fullPath: PathTile = pathToAim.getFurthestPathTileInListWithinMaxMp(army.mpRemaining)
        return army.possibleMoveTiles.getClosestTile(world.getTileObject(fullPath.x, fullPath.y))
    }

    protected abstract fun aimTile(army: OpArmy, world: OpWorld): TileObject?

}
