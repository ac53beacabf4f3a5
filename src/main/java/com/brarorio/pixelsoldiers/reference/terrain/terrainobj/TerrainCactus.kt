package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain

class TerrainCactus : TerrainObject {
    /**
     * TerrainObjectList looks terrain up by this code, so it must not repeat another object's
     * code.
     */
    override val int: Int
        get() = 27
    override val mpCostForTerrainArtillery: Int
        get() = 4
    override val mpCostForTerrainLandUnit: Int
        get() = 3
    override val isAttritionTerrain: Boolean
        get() = false
    override val defencabiltyFromTerrainFireDefenceAI: Float
        get() = 0.2f
    override val terrainOnlyFireDefenceWithoutTrenchEtc: Float
        get() = 0.2f
    override val terrainText: String
        get() = StringsTerrain.Cactus()
}
