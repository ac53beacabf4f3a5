/*
 * Holds one integer per map tile in a width-by-height array indexed [x][y], with every cell
 * starting at -1; callers read or write a cell either by coordinates or through a TileObject's x
 * and y.
 */
package com.brarorio.operational.mapobject.movement.tilesavailable

import com.brarorio.pixelsoldiers.tiles.TileObject

class MpGrid(w: Int, h: Int) {
    private val grid: Array<IntArray>

    operator fun get(x: Int, y: Int): Int {
        return grid[x][y]
    }

    operator fun get(testTile: TileObject): Int {
        return get(testTile.x, testTile.y)
    }

    operator fun set(x: Int, y: Int, mp: Int) {
        grid[x][y] = mp
    }

    operator fun set(testTile: TileObject, mpIfMoveToTile: Int) {
        set(testTile.x, testTile.y, mpIfMoveToTile)
    }

    init {
        // Each column is first made empty and then replaced by an array of height h; an x or y
        // outside the grid makes get and set throw ArrayIndexOutOfBoundsException.
        grid = Array(w) { IntArray(0) }
        for (x in 0 until w) {
            grid[x] = IntArray(h)
        }
        // every tile starts as unreached
        for (x in 0 until w) {
            for (y in 0 until h) {
                grid[x][y] = -1
            }
        }
    }
}
