/*
 * Reads the artillery mp cost for the terrain value from the shared Terrain object list.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

import com.brarorio.pixelsoldiers.reference.terrain.Terrain

class MpCostForTerrainArtillery : MpCostForTerrain {
    override fun cost(terrainAtTile: Int): Int {
        return Terrain.terrainObjectList.getMpCostForTerrainArtillery(terrainAtTile)
    }
}
