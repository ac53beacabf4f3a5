/*
 * Defines what a map backend must offer: loading a map through setup, a renderer, layer and object
 * lookup, reading and replacing tile ids, bounds and terrain queries, and filling a
 * TileObjectGrid. The four size fields are public state that implementations set, and they stay at
 * zero until setup or setupTileGridFromLoadedMap has run.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled

import com.badlogic.gdx.maps.MapLayer
import com.badlogic.gdx.maps.MapObjects
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer
import com.badlogic.gdx.utils.Array
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

abstract class MapProcessor {
    /**
     * Tile and map dimensions that implementations write during setup and that callers read
     * afterwards.
     */
    var tileWidth = 0
    var tileHeight = 0
    var mapWidth = 0
    var mapHeight = 0

    abstract fun setup(mapFileName :String, unitScale :Float, isOverWorldMap : Boolean, groupInfo : TiledMapGroupInfo)
    abstract fun getTileRenderer() : OrthogonalTiledMapRenderer
    abstract fun getLayerOfAnyType(layerName : String) : MapLayer
    abstract fun isLayerNameExist(layerNameString : String) : Boolean
    abstract fun getMapObjectsFromLayer(layerNameString : String) : MapObjects
    abstract fun getTileId(x: Int, y: Int, layerName : String): Int
    abstract fun getTileInfo(x: Int, y: Int, name : String): TileInfo

    /**
     * Two overloads; the longer one also carries rotation and flip for backends that store them.
     */
    abstract fun changeTileToNewTile(layerName : String, x : Int, y: Int, newID: Int)
    abstract fun changeTileToNewTile(layerName : String, x : Int, y: Int, newID: Int, rotate : Int, flip : Boolean)

    abstract fun isOutOfBounds(x: Int, y: Int): Boolean
    abstract fun isTerrainTextOnAnyLayer(x: Int, y: Int, text : String) : Boolean
    abstract fun isTileEmpty(x: Int, y: Int, layerName: String) : Boolean
    abstract fun getTileLayers(): Array<TiledMapTileLayer>
    abstract fun setupTileGridFromLoadedMap(tileGrid : TileObjectGrid)
    abstract fun dispose()
}
