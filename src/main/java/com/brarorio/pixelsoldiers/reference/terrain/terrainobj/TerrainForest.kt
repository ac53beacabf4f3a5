package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain

class TerrainForest : TerrainObject {
    /**
     * Code 0 is matched here before TerrainObjectList's when fallbacks, so 0 gets forest values
     * instead of the defaults.
     */
    override val int: Int
        get() = 0
    override val mpCostForTerrainArtillery: Int
        get() = 3
    override val mpCostForTerrainLandUnit: Int
        get() = 2
    override val isAttritionTerrain: Boolean
        get() = false
    override val defencabiltyFromTerrainFireDefenceAI: Float
        get() = .2f
    override val terrainOnlyFireDefenceWithoutTrenchEtc: Float
        get() = .2f
    override val terrainText: String
        get() = StringsTerrain.trees()
}
