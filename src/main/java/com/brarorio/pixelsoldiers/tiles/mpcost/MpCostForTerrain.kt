/*
 * Each implementation returns its own integer mp cost for a terrain value.
 */
package com.brarorio.pixelsoldiers.tiles.mpcost

interface MpCostForTerrain {

    fun cost(terrainAtTile: Int) : Int
}
