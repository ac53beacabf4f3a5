/*
 * Works out which tiles can be seen from a given tile by tracing a line from it to every tile in
 * the world grid that lies within the maximum visibility distance. Each traced line marks tiles in
 * a TileVisi grid, which is then turned into a TileList. The distance limit is read from
 * OpMapObjectVisibility on every check, and the shared BresenhamOp is given that limit again
 * before each line.
 */
package com.brarorio.operational.mapobject.sight

import com.brarorio.operational.mapobject.sight.visibility.BresenhamOp
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.logic.lineofsight.TileVisi
import com.brarorio.pixelsoldiers.tiles.TileList
import com.brarorio.pixelsoldiers.tiles.TileObject

class LineOfSightFromTile(val opMapObjectVisibility: OpMapObjectVisibility, val opWorld: OpWorld) {

    private val bresenham: BresenhamOp

    init{
        bresenham = BresenhamOp(getMaxVisibilityDistance(), opWorld)
    }

    private fun addTilesAlongLineToTileVisi(from: TileObject, to: TileObject, tileVisi: TileVisi){
        if (isWithinMaxVisibleDistance(from, to)) {

            // The limit is pushed again before each line, so a change in OpMapObjectVisibility
            // after construction still applies to the trace.
            bresenham.setMaxVisibility(getMaxVisibilityDistance())
            bresenham.checkLine(from.x, from.y, to.x, to.y, tileVisi, false)
        }
    }

    private fun isWithinMaxVisibleDistance(from: TileObject, to: TileObject) = from.getDistance(to) <= getMaxVisibilityDistance()

    fun getMaxVisibilityDistance(): Int = opMapObjectVisibility.getMaxVisibilityDistance()

    fun getVisibleTilesList(world: OpWorld, fromTile: TileObject): TileList{

        val visi = TileVisi(opWorld.map.width, opWorld.map.height)
        // The start tile and its diagonal neighbours are marked visible before any line is traced,
        // so they count as visible whatever the lines report.
        visi.addToVisibleList(fromTile.x, fromTile.y)
        visi.addDiagonallyAdjacentTiles(fromTile.x, fromTile.y)

        // Every tile in the grid is tried, so the work grows with map width times height for each
        // call.
        for (x in 0 until world.tileGrid.mapWidth) {
            for (y in 0 until world.tileGrid.mapHeight) {
                val tileObject = world.tileGrid.getTileObject(x, y)
                addTilesAlongLineToTileVisi(fromTile, tileObject, visi)
            }
        }

        val list = TileList()
        list.addFromTileVisi(visi, world.tileGrid)

        return list
    }

    fun isCanSeeTile(from: TileObject, to: TileObject): Boolean {
        // The whole visible set is rebuilt on every query, and then only the one tile is looked up
        // in it.
        val list = getVisibleTilesList(opWorld, from)
        return list.isTileInList(to)
    }
}
