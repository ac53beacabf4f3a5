/*
 * Terrain 17 costs 1; every other terrain falls back to the land unit cost through one held
 * instance.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

class MpCostForTerrainTank : MpCostForTerrain {

    private val mpCostForTerrainLandUnit = MpCostForTerrainLandUnit()

    override fun cost(terrainAtTile: Int): Int {

        when (terrainAtTile) {
            17 -> return 1
        }

        return mpCostForTerrainLandUnit.cost(terrainAtTile)
    }
}
