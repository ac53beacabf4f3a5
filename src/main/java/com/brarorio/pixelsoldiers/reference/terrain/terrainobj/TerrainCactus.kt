/*
 * Fixed terrain data for cactus tiles, code 27, where artillery pays 4 movement points against 3
 * for land units; both fire defence values are 0.2, with no attrition.
 */
package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain

class TerrainCactus : TerrainObject {
    override fun getInt(): Int = 27
    override fun getMpCostForTerrainArtillery(): Int = 4
    override fun getMpCostForTerrainLandUnit(): Int = 3
    override fun isAttritionTerrain(): Boolean = false
    override fun getDefencabiltyFromTerrainFireDefenceAI(): Float = 0.2f
    override fun getTerrainOnlyFireDefenceWithoutTrenchEtc(): Float = 0.2f
    override fun getTerrainText(): String = StringsTerrain.Cactus()
}
