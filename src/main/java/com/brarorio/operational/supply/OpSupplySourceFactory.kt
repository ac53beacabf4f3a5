/*
 * Creates operational supply sources in three forms. Placeholder sources sit on tile (-1, -1) with
 * a new Country. Placed sources get a tile and are announced to the world through an
 * AddSupplySourceToWorld post. Text sources are drawn with a text renderer.
 */
package com.brarorio.operational.supply

import com.brarorio.operational.Country
import com.brarorio.operational.OpMapObjectFactory
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.tiles.TileObject

class OpSupplySourceFactory: OpMapObjectFactory {

    override fun getNewMapObject() = OpSupplySource(TileObject(-1, -1), Country())

    override fun getNewTiledMapObject() = getNewMapObject()

    override fun addMapObjectToWorld(country: Country, tile: TileObject): OpSupplySource {
        // Built once, so the object that gets the tile is the same one posted and returned.
        val mapObject = OpSupplySource(TileObject(-1, -1), country)
        mapObject.setTile(tile)
        SortingOffice.getInstance().sendPost(Posts.AddSupplySourceToWorld(mapObject))
        return mapObject
    }

    /**
     * The tile may be null. The source is configured inside apply and returned from inside also.
     */
    fun buildTextSupply(tileObject: TileObject?, country: Country): OpSupplySource {
        OpSupplySource(tileObject, country).apply {
            setGraphicsComponent(MapObjectRendererComponentText())
        }.also {
            return it
        }
    }
}
