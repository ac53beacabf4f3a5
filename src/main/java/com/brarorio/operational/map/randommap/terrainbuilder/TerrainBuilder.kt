package com.brarorio.operational.map.randommap.terrainbuilder

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor

/**
 * Base for builders that place a terrain feature (road, river, city...) on a battle map.
 */
abstract class TerrainBuilder(
    val mapProcessor: MapProcessor
) {
    /**
     * Recomputed on each read with integer division, so a width of 21 gives 10.
     */
    val middleMapX: Int
        get() = mapProcessor.mapWidth / 2

    val middleMapY: Int
        get() = mapProcessor.mapHeight / 2

    /**
     * The caller checks this before placeTerrain. placeTerrain itself does not check it again.
     */
    abstract fun isShouldPlaceThisTerrainOnThisMap(): Boolean

    abstract fun placeTerrain()
}
