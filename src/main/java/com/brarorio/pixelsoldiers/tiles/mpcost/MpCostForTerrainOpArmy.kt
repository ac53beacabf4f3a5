/*
 * Fixed costs: terrain 0 costs 4, terrains 7 and 11 cost 9999999, and all others cost 2.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

class MpCostForTerrainOpArmy : MpCostForTerrain {
    override fun cost(terrainAtTile: Int): Int {
        return when (terrainAtTile) {
            0 -> 4
            7, 11 -> 9999999
            else -> 2
        }
    }

}
