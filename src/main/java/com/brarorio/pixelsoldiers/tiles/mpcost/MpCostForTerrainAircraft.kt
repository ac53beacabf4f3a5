/*
 * Returns cost 1 for every terrain, ignoring the terrain value.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

class MpCostForTerrainAircraft : MpCostForTerrain {
    override fun cost(terrainAtTile: Int) : Int = 1
}
