/*
 * Saves and restores the tiles of every map layer in preferences, with one set of keys per cell
 * and layer. save writes the id, rotation and horizontal flip only for cells whose id isn't -1.
 * load walks the same layers and grid and passes each cell's stored values, or defaults, to a
 * TileReplacer.
 */
package com.brarorio.pixelsoldiers.settings

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.level.tilereplacer.TileReplacer
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

object SettingsLevelSaveTiledGrid {

    private fun tileIdKey(x: Int, y: Int, layerName: String): String {
        // Keys join the coordinates and the layer name, e.g. cell 3,7 on layer "ground" gives
        // "TileId.3.7.ground".
        return "TileId." + x + "." + y + "." + layerName
    }

    private fun tileRotateKey(x: Int, y: Int, layerName: String): String {
        return "TileRotate." + x + "." + y + "." + layerName
    }

    private fun tileFlipHKey(x: Int, y: Int, layerName: String): String {
        return "TileFlipH." + x + "." + y + "." + layerName
    }

    fun load(tileGrid: TileObjectGrid, prefs: Preferences, mapProcessor: MapProcessor) {
        val tileReplacer = TileReplacer(mapProcessor)

        val numOfLayers = mapProcessor.getTileLayers().size
        for (layerNum in 0 until numOfLayers) {
            for (x in 0 until tileGrid.mapWidth) {
                for (y in 0 until tileGrid.mapHeight) {
                    val layerName = mapProcessor.getTileLayers()[layerNum].name!!
                    // Cells with no stored id read as -1, the same value that save skips, with
                    // rotation 0 and no flip, and changeTileToNewTile is still called for them.
                    val tileId = prefs.getInteger(tileIdKey(x, y, layerName), -1)
                    val rotate = prefs.getInteger(tileRotateKey(x, y, layerName), 0)
                    val flipH = prefs.getBoolean(tileFlipHKey(x, y, layerName), false)
                    tileReplacer.changeTileToNewTile(x, y, layerName, tileId, rotate, flipH)
                }
            }
        }
    }

    fun save(tileGrid: TileObjectGrid, prefs: Preferences, mapProcessor: MapProcessor) {
        val numOfLayers = mapProcessor.getTileLayers().size
        for (layerNum in 0 until numOfLayers) {
            for (x in 0 until tileGrid.mapWidth) {
                for (y in 0 until tileGrid.mapHeight) {
                    val layerName = mapProcessor.getTileLayers()[layerNum].name!!
                    val tileInfo = mapProcessor.getTileInfo(x, y, layerName)
                    // Cells with id -1 write no keys, so load reads them back through its -1
                    // default.
                    if (tileInfo.id != -1) {
                        prefs.putInteger(tileIdKey(x, y, layerName), tileInfo.id)
                        prefs.putInteger(tileRotateKey(x, y, layerName), tileInfo.rotation)
                        prefs.putBoolean(tileFlipHKey(x, y, layerName), tileInfo.flipHorizontally)
                    }
                }
            }
        }
    }
}
