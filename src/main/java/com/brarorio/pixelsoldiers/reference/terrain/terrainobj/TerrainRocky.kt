/*
 * Fixed terrain data for rocky tiles, code 15, where artillery pays 4 movement points against 2
 * for land units; both fire defence values are 0.3, with no attrition.
 */
package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain

class TerrainRocky : TerrainObject {
    override fun getInt(): Int = 15
    override fun getMpCostForTerrainArtillery(): Int = 4
    override fun getMpCostForTerrainLandUnit(): Int = 2
    override fun isAttritionTerrain(): Boolean = false
    override fun getDefencabiltyFromTerrainFireDefenceAI(): Float = .3f
    override fun getTerrainOnlyFireDefenceWithoutTrenchEtc(): Float = .3f
    override fun getTerrainText(): String = StringsTerrain.Rocks()
}
