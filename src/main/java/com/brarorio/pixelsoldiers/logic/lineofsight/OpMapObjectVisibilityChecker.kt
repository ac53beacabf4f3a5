/*
 * Answers line-of-sight questions for one map object by building a LineOfSightFromTileOp from the
 * object's visibility on first use and reusing it afterwards. visibleTilesList lists the tiles
 * visible from a given tile, and isCanSeeTile tests sight from the object's own tile to another.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.sight.LineOfSightFromTileOp
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileList
import com.brarorio.pixelsoldiers.tiles.TileObject

// used for getting the visibility OF THE MAP OBJECT
class OpMapObjectVisibilityChecker(private val opMapObject: OpMapObject) {

    private var lineOfSightFromTile: LineOfSightFromTileOp? = null

    fun visibleTilesList(world: OpWorld, fromTile: TileObject): TileList {
        return lineOfSightFromTile(world).getVisibleTilesList(world, fromTile)
    }

    fun isCanSeeTile(tile: TileObject, world: OpWorld): Boolean {
        return lineOfSightFromTile(world).isCanSeeTile(
            opMapObject.tileObject, tile
        )
    }

    /**
     * The cached instance is built with the world passed on the first call; later calls that pass
     * another world still reuse it unchanged.
     */
    private fun lineOfSightFromTile(world: OpWorld): LineOfSightFromTileOp {
        if (lineOfSightFromTile == null) {
            // created once, on first use, from the map object's visibility
            lineOfSightFromTile = LineOfSightFromTileOp(
                opMapObject.getNewVisibility(),
                world
            )
        }

        return lineOfSightFromTile as LineOfSightFromTileOp
    }
}
