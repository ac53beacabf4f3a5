/*
 * Implements MapProcessor over an in-memory TileObjectGrid rather than a loaded Tiled map. Tile
 * ids are read from and written to the grid's terrain values, and layer names, rotation and flip
 * are ignored. Queries about layers, objects, rendering and terrain text return fixed values or
 * new empty objects. The size fields are copied from the grid in setup and again whenever
 * setupTileGridFromLoadedMap swaps in a new grid.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled

import com.badlogic.gdx.maps.MapLayer
import com.badlogic.gdx.maps.MapObjects
import com.badlogic.gdx.maps.tiled.TiledMap
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer
import com.badlogic.gdx.utils.Array
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

class MapProcessorText : MapProcessor() {
    /**
     * Defaults to a 100 by 100 grid until setupTileGridFromLoadedMap replaces it.
     */
    var tileGrid = TileObjectGrid(100, 100)

    override fun getTileLayers(): Array<TiledMapTileLayer> {
        return Array()
    }

    override fun getTileInfo(x: Int, y: Int, name: String): TileInfo {
        // Reports id -1 with no rotation or flip for any position.
        return TileInfo(-1, 0, false)
    }

    override fun setup(
        mapFileName: String,
        unitScale: Float,
        isOverWorldMap: Boolean,
        groupInfo: TiledMapGroupInfo
    ) {
        // Ignores every argument; only the size fields are refreshed from the current grid.
        this.setSize()
    }

    override fun getTileRenderer(): OrthogonalTiledMapRenderer {
        val tiledMap: TiledMap? = null
        return OrthogonalTiledMapRenderer(tiledMap) // STUB
    }

    override fun getLayerOfAnyType(layerName: String): MapLayer {
        return MapLayer() // STUB
    }

    override fun getMapObjectsFromLayer(layerNameString: String): MapObjects {
        return MapObjects() // STUB
    }

    override fun changeTileToNewTile(layerName: String, x: Int, y: Int, newID: Int, rotate: Int, flip: Boolean) {
        // Rotation and flip are dropped, so this does the same as the four-argument overload.
        this.tileGrid.setTerrainAtTile(x, y, newID)
    }

    override fun getTileId(x: Int, y: Int, layerName: String): Int {
        // Reads the same grid value that changeTileToNewTile writes, so after a write of newID at
        // (x, y), a read at (x, y) returns newID.
        return this.tileGrid.getTileObject(x, y).terrainAtTile
    }

    override fun changeTileToNewTile(layerName: String, x: Int, y: Int, newID: Int) {
        this.tileGrid.setTerrainAtTile(x, y, newID)
    }

    override fun isOutOfBounds(x: Int, y: Int): Boolean {
        // Every coordinate is reported as in bounds.
        return false
    }

    override fun isTerrainTextOnAnyLayer(x: Int, y: Int, text: String): Boolean {
        return false
    }

    override fun isLayerNameExist(layerNameString: String): Boolean {
        return false
    }

    override fun isTileEmpty(x: Int, y: Int, layerName: String): Boolean {
        // Every tile is reported as empty on any layer name.
        return true
    }

    override fun setupTileGridFromLoadedMap(tileGrid: TileObjectGrid) {
        // Keeps the caller's grid by reference, so later writes through this processor change that
        // same grid.
        this.tileGrid = tileGrid
        this.setSize()
    }

    private fun setSize() {
        this.mapHeight = this.tileGrid.mapHeight
        this.mapWidth = this.tileGrid.mapWidth
        // Tile width and height are fixed at 32, whatever the grid holds.
        this.tileHeight = 32 // TODO STUB
        this.tileWidth = 32 // TODO STUB
    }

    override fun dispose() {
        // STUB. Do nothing as nothing to dispose of.
    }

}
