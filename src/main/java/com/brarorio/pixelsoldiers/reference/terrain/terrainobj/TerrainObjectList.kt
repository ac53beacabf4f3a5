/*
 * Answers per-terrain questions for an integer terrain code: movement cost, attrition, fire
 * defence and display text. Each query first scans a list of TerrainObject instances, returning
 * the value of the first object whose code matches. Codes with no object fall through to
 * hard-coded when tables, some of which depend on the current Era or on bridge checks in Terrain.
 * The list is filled once in the constructor, and the instance holds no other state that changes.
 */
package com.brarorio.pixelsoldiers.reference.terrain.terrainobj

import com.brarorio.pixelsoldiers.reference.Era
import com.brarorio.pixelsoldiers.reference.terrain.Terrain
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainLandUnit
import java.util.ArrayList

class TerrainObjectList {
    /**
     * List order decides which object wins when two share a code, since every lookup returns the
     * first match.
     */
    private val list = ArrayList<TerrainObject>()
    private val mpCostForTerrainLandUnit = MpCostForTerrainLandUnit()

    init {
        buildObjectList()
    }

    /**
     * Only codes 0, 27 and 15 get objects here; every other code goes to the when tables.
     */
    private fun buildObjectList() {
        list.add(TerrainForest())
        list.add(TerrainCactus())
        list.add(TerrainRocky())
    }

    fun isAttritionTerrain(terrain: Int): Boolean {
        for (terrainObject in list) {
            if (terrainObject.int == terrain) {
                return terrainObject.isAttritionTerrain
            }
        }
        // Codes with no object never count as attrition terrain.
        return false
    }

    fun containsTerrain(terrain: Int): Boolean {
        for (terrainObject in list) {
            if (terrainObject.int == terrain) {
                return true
            }
        }
        return false
    }

    fun getDefencabiltyFromTerrainFireDefenceAI(terrain: Int): Float {
        if (containsTerrain(terrain)) {
            for (terrainObject in list) {
                if (terrainObject.int == terrain) {
                    return terrainObject.defencabiltyFromTerrainFireDefenceAI
                }
            }
        }
        // Fallback for codes without an object, for example code 3 gives 0.45 in era 1, 0.6 in era
        // 3 and 0.3 in any other era.
        return when (terrain) {
            3 -> if (Era.getEra() == 1) {
                0.45f
            } else if (Era.getEra() == 3) {
                0.6f
            } else {
                0.3f
            }
            5 -> 0.6f
            16 -> 0.65f
            9 -> 0.3f
            10 -> 0.15f
            13, 14 -> 0.1f
            24 -> -0.3f
            25 -> 0.3f
            else -> 0f
        }
    }

    fun getMpCostForTerrainLandUnit(terrain: Int): Int {
        // Bridges cost 1 before the object list is checked, so a bridge code never reaches an
        // object's own cost.
        if (Terrain.isAnyBridgeType(terrain)) {
            return 1
        }
        if (containsTerrain(terrain)) {
            for (terrainObject in list) {
                if (terrainObject.int == terrain) {
                    return terrainObject.mpCostForTerrainLandUnit
                }
            }
        }
        return when (terrain) {
            1, 8 -> 3
            2, 14, 21, 26 -> 1
            3, 5, 9, 10, 13, 16, 24, 25 -> 2
            6, 7, 11, 12 -> 9999999
            17, 18 -> 4
            else -> 0
        }
    }


    /**
     * No bridge rule here: a bridge code with no object falls to the when table and then to
     * MpCostForTerrainLandUnit.
     */
    fun getMpCostForTerrainArtillery(terrain: Int): Int {
        if (containsTerrain(terrain)) {
            for (terrainObject in list) {
                if (terrainObject.int == terrain) {
                    return terrainObject.mpCostForTerrainArtillery
                }
            }
        }
        // Only codes 1, 8, 10, 13, 14 and 25 have artillery values; any other code, such as 2,
        // takes the cost from MpCostForTerrainLandUnit.cost, not from getMpCostForTerrainLandUnit
        // in this class.
        return when (terrain) {
            1, 8 -> 4
            10, 25 -> 3
            13 -> 2
            14 -> 1
            else -> mpCostForTerrainLandUnit.cost(terrain)
        }
    }

    fun getTerrainOnlyFireDefenceWithoutTrenchEtc(terrain: Int): Float {
        if (containsTerrain(terrain)) {
            for (terrainObject in list) {
                if (terrainObject.int == terrain) {
                    return terrainObject.terrainOnlyFireDefenceWithoutTrenchEtc
                }
            }
        }
        // Here the bridge check comes after the object lookup, the reverse of
        // getMpCostForTerrainLandUnit, so an object would take priority over the bridge value of
        // -0.3.
        if (Terrain.isAnyBridgeType(terrain)) {
            return -.3f
        }
        return when (terrain) {
            3 -> if (Era.getEra() == 1) {
                0.45f
            } else if (Era.getEra() == 3) {
                0.60f
            } else {
                0.30f
            }
            5 -> 0.60f
            16 -> 0.65f
            21, 24 -> -0.3f
            25 -> 0.3f
            8 -> -0.3f
            9 -> 0.3f
            10 -> 0.15f
            12 -> -.3f
            13, 14 -> 0.1f
            else -> 0f
        }
    }

    fun getTerrainText(terrain: Int): String {
        if (containsTerrain(terrain)) {
            for (terrainObject in list) {
                if (terrainObject.int == terrain) {
                    return terrainObject.terrainText
                }
            }
        }
        // Codes with no object give an empty string.
        return ""
    }

}
