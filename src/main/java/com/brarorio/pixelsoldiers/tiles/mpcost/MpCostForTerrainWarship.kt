/*
 * Terrains 23 and 11 cost 1; any other terrain returns Terrain.getImpassable(), a smaller set than
 * the troopship allows.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

import com.brarorio.pixelsoldiers.reference.terrain.Terrain

class MpCostForTerrainWarship : MpCostForTerrain {
    override fun cost(terrainAtTile: Int): Int {
        when (terrainAtTile) {
            23 -> return 1
            11 -> return 1
        }
        return Terrain.getImpassable()
    }
}
