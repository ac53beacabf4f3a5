package com.brarorio.pixelsoldiers.level.zones

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor

/**
 * True if any of the given layer names exists in the map; no names gives false.
 */
class TiledLayerExists(val tiledMapProcessor: MapProcessor) {

    /**
     * Checks in layerString - it can be only 1 in checks again in layer Names
     * Could be more e.g. retreat and retreat2. You may check with two as one.
     *
     */
    fun isLayerExists(vararg layerString: String) = layerString.any { it -> tiledMapProcessor.isLayerNameExist(it) }

}
