package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain

class TerrainRocky : TerrainObject {
    /**
     * TerrainObjectList looks up code 15 here; AI and plain fire defence are the same value.
     */
    override val int: Int
        get() = 15
    override val mpCostForTerrainArtillery: Int
        get() = 4
    override val mpCostForTerrainLandUnit: Int
        get() = 2
    override val isAttritionTerrain: Boolean
        get() = false
    override val defencabiltyFromTerrainFireDefenceAI: Float
        get() = .3f
    override val terrainOnlyFireDefenceWithoutTrenchEtc: Float
        get() = .3f
    override val terrainText: String
        get() = StringsTerrain.Rocks()
}
