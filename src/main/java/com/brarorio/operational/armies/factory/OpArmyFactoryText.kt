/*
 * Builds armies with a text renderer and their movement object, tile and unit count set. Most
 * overloads delegate to the four-argument buildTextArmy, which creates an OpTestArmy. buildArmy
 * also goes through that path, so addMapObjectToWorld on this factory yields test armies. The
 * tile-only overload is the exception.
 */
package com.brarorio.operational.armies.factory

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.testhelpers.OpTestArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.movement.movetypes.OpObjectMovement
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText
import com.brarorio.pixelsoldiers.tiles.TileObject

class OpArmyFactoryText : OpArmyFactory() {

    override fun buildArmy(country: Country): OpArmy {
        return buildTextArmy(country)
    }

    override fun getNewMapObject(): OpMapObject
        = OpArmy()

    fun buildTextArmy(): OpArmy {
        return buildTextArmy(countryDefault(), opObjectMovementTextTest(), startTileDefault(), 0)
    }

    fun buildTextArmy(country: Country): OpArmy {
        return buildTextArmy(country, opObjectMovementTextTest(), startTileDefault(), 0)
    }

    fun buildTextArmy(country: Country, opObjectMovement: OpObjectMovement): OpArmy {
        return buildTextArmy(country, opObjectMovement, startTileDefault(), 0)
    }

    fun buildTextArmy(country: Country, opObjectMovement: OpObjectMovement, tileObject: TileObject): OpArmy {
        return buildTextArmy(country, opObjectMovement, tileObject, 0)
    }

    /**
     * Unlike the other overloads, this one yields a plain OpArmy rather than an OpTestArmy, always
     * with the default country, and it leaves the unit count untouched.
     */
    fun buildTextArmy(tileObject: TileObject = startTileDefault()): OpArmy {
        val army = OpArmy(countryDefault())
        army.setMovementObject(opObjectMovementTextTest())
        army.setGraphicsComponent(MapObjectRendererComponentText())
        army.setTile(tileObject)
        return army
    }

    /**
     * An Int argument routes here, so buildTextArmy(3) gives an OpTestArmy with the default
     * country, movement and tile, and three units.
     */
    fun buildTextArmy(numUnits: Int = 0): OpArmy {
        return buildTextArmy(countryDefault(), opObjectMovementTextTest(), startTileDefault(), numUnits)
    }


    fun buildTextArmy(
        country: Country = countryDefault(),
        opObjectMovement: OpObjectMovement = opObjectMovementTextTest(),
        tileObject: TileObject = startTileDefault(),
        numUnits: Int = 0
    ): OpArmy {
        // Every overload except the tile-only one ends here. The steps run in the order movement,
        // renderer, tile, then units.
        val army = OpTestArmy(country)
        army.setMovementObject(opObjectMovement)
        army.setGraphicsComponent(MapObjectRendererComponentText())
        army.setTile(tileObject)
        army.setUnits(numUnits)
        return army
    }



}
