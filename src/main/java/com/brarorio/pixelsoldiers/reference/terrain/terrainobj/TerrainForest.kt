/*
 * Fixed terrain data for forest tiles, code 0, where artillery pays 3 movement points against 2
 * for land units; both fire defence values are 0.2, with no attrition.
 */
package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain

class TerrainForest : TerrainObject {
    override fun getInt(): Int = 0
    override fun getMpCostForTerrainArtillery(): Int = 3
    override fun getMpCostForTerrainLandUnit(): Int = 2
    override fun isAttritionTerrain(): Boolean = false
    override fun getDefencabiltyFromTerrainFireDefenceAI(): Float = .2f
    override fun getTerrainOnlyFireDefenceWithoutTrenchEtc(): Float = .2f
    override fun getTerrainText(): String = StringsTerrain.trees()
}
