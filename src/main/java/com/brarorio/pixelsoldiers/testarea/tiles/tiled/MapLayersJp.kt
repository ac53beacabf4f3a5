/*
 * Builds a layer list from a Tiled map in which the top-level layers are overlaid by the child
 * layers of one named group. setupLayerList first adds every top-level layer that is not a
 * MapGroupLayer. Then, if the group named in TiledMapGroupInfo exists, it swaps in that group's
 * children by name. The terrain queries walk the merged list by index and pass the tile lookups to
 * TiledTileChecker along with a MapProcessorTiled.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled

import com.badlogic.gdx.maps.MapGroupLayer
import com.badlogic.gdx.maps.MapLayers
import com.badlogic.gdx.maps.tiled.TiledMap

class MapLayersJp : MapLayers {
    constructor() : super()

    /**
     * Fills the list at once, whereas the no-argument constructor leaves it empty until
     * setupLayerList is called.
     */
    constructor(tiledMap: TiledMap, groupInfo: TiledMapGroupInfo) : this() {
        setupLayerList(tiledMap, groupInfo)
    }

    fun setupLayerList(tiledMap: TiledMap, groupInfo: TiledMapGroupInfo) {
        for (i in 0 until tiledMap.layers.size()) {
            val layer =  tiledMap.layers[i]
            // Group layers are skipped here, so groups other than the named one add no layers at
            // all.
            if (layer !is MapGroupLayer) {
                add(layer)
            }
        }

        if (isGroupLayerExist(tiledMap, groupInfo)) {
            val group = tiledMap.layers[groupInfo.groupName] as MapGroupLayer

            // Layers inside the group replace top-level layers of the same name
            for (i in 0 until group.layers.size()) {
                val layer = group.layers[i]
                // The replacement is appended at the end, not put in the old slot: if the top
                // level holds "ground" then "units" and the group holds "ground", the result is
                // "units" followed by the group's "ground".
                if (isContainsLayerName(layer.name)) {
                    removeLayerWithName(layer.name)
                }
                add(layer)
            }
        }
    }

    private fun isGroupLayerExist(tiledMap: TiledMap, groupInfo: TiledMapGroupInfo): Boolean {
        // Needs both a non-empty group name and a top-level layer with that name.
        return groupInfo.isNameSet() && tiledMap.layers[groupInfo.groupName] != null
    }

    fun isContainsLayerName(layerName: String): Boolean {
        for (layer in this) {
            // Every layer must have a name, because a null name makes the !! throw.
            if (layer.name!!.contentEquals(layerName)) {
                return true
            }
        }
        return false
    }

    fun isTerrainTextOnAnyLayer(x: Int, y: Int, text: String, mapProcessor: MapProcessorTiled): Boolean {
        // Checks the layers in list order and returns as soon as one holds a terrain tile whose
        // terrain property matches the text.
        for (layerNumber in 0 until count) {
            if (isTerrainOnTile(layerNumber, x, y, mapProcessor)) {
                if (isThisTerrainText(layerNumber, x, y, text, mapProcessor)) {
                    return true
                }
            }
        }
        return false
    }

    fun isTerrainOnTile(layerNumber: Int, x: Int, y: Int, mapProcessor: MapProcessorTiled) : Boolean {
        return TiledTileChecker.isTerrainTile(mapProcessor, layerNumber, x, y)
    }

    private fun isThisTerrainText(layerNumber: Int, x: Int, y: Int, text: String, mapProcessor: MapProcessorTiled): Boolean {
        val properties = TiledTileChecker.getTileProperties(mapProcessor, layerNumber, x, y)
        // A missing terrain property becomes the text "null" through toString, so it can only
        // match a text with that exact value.
        return properties["terrain"].toString().contentEquals(text)
    }

    private fun removeLayerWithName(name: String) {
        for (layer in this) {
            if (layer.name!!.contentEquals(name)) {
                remove(layer)
            }
        }
    }
}
