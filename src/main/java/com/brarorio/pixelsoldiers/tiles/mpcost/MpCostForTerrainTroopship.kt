/*
 * Terrains 23, 12, 21 and 11 cost 1; any other terrain returns Terrain.getImpassable() as its
 * cost.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

import com.brarorio.pixelsoldiers.reference.terrain.Terrain

class MpCostForTerrainTroopship : MpCostForTerrain {
    override fun cost(terrainAtTile: Int): Int {
        when (terrainAtTile) {
            23 -> return 1
            12 -> return 1
            21 -> return 1
            11 -> return 1
        }
        return Terrain.getImpassable()
    }
}
