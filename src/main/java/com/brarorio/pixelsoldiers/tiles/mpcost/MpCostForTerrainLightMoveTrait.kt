/*
 * Land unit cost minus 2, floored at 1: a land cost of 4 gives 2, and a land cost of 2 gives 1.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

class MpCostForTerrainLightMoveTrait : MpCostForTerrain {
    override fun cost(terrainAtTile: Int): Int {
        val mp = MpCostForTerrainLandUnit().cost(terrainAtTile) - 2
        if (mp < 1){
            return 1
        } else {
            return mp
        }

    }
}
