/*
 * Base for army factories: subclasses supply buildArmy, and addMapObjectToWorld builds an army,
 * places it and announces it through the sorting office. The default helpers give a country with
 * id 0 and empty strings, tile (0, 0), and the movement object used by text builds.
 */
package com.brarorio.operational.armies.factory

import com.brarorio.operational.Country
import com.brarorio.operational.OpMapObjectFactory
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.movement.movetypes.WillMoveOld
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.tiles.TileObject

abstract class OpArmyFactory : OpMapObjectFactory {
    abstract fun buildArmy(country: Country): OpArmy

    fun opObjectMovementTextTest(): WillMoveOld {
        return WillMoveOld(4)
    }

    fun countryDefault(): Country {
        return Country(0, "", "")
    }

    fun startTileDefault(): TileObject {
        return TileObject(0, 0)
    }

    override fun addMapObjectToWorld(country: Country, tile: TileObject): OpArmy {
        val army = buildArmy(country)
        // The tile is set before the AddArmyToWorld post is built, so the army carries its tile
        // when the post is sent.
        army.setTile(tile)
        SortingOffice.getInstance().sendPost(Posts.AddArmyToWorld(army))
        return army
    }

    override fun getNewTiledMapObject(): OpMapObject
        = OpArmy()
}
