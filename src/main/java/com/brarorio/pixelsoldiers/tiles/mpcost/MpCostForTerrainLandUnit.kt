/*
 * Reads the land unit mp cost for the terrain value from the shared Terrain object list.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

import com.brarorio.pixelsoldiers.reference.terrain.Terrain

class MpCostForTerrainLandUnit : MpCostForTerrain {
    override fun cost(terrainAtTile: Int): Int {
        return Terrain.terrainObjectList.getMpCostForTerrainLandUnit(terrainAtTile)
    }
}
