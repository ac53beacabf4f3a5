/*
 * Writes and reads a map object's id, tile position, country id, name, moves spent, cash per turn
 * and victory advance tiles as flat preferences entries. Every key is the object key, then the
 * index, then a suffix, so key "OBJ" with index 3 stores x under "OBJ3_X". save copies fields out
 * of the live object. load reads them back through the getters and resolves position and country
 * against the given world and CountriesOp. CitySave overrides both methods and calls these first.
 */
package com.brarorio.operational.save

import com.badlogic.gdx.Preferences
import com.brarorio.operational.CountriesOp
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.TileObject

private const val CASH_KEY = "_CASH"

private const val COUNTRY_KEY = "_COUNTRY"

private const val ID_KEY = "_ID"

private const val MOVES_SPENT_KEY = "_MOVES_SPENT"

private const val NAME_KEY = "_NAME"

private const val VICTORY_MOVE_X_KEY = "_VICTORY_MOVE_X_"

private const val VICTORY_MOVE_Y_KEY = "_VICTORY_MOVE_Y_"

private const val X_KEY = "_X"

private const val Y_KEY = "_Y"

open class MapObjectSave(
        private val mapObject: OpMapObject,
        private val prefs: Preferences,
        private val mapObjectKey: String,
        private val index: Int) {

    fun mapObjectKeyPlusIndex(): String {
        return mapObjectKey + index
    }

    /**
     * With no default given, libGDX getInteger returns 0 for a missing key, and the same holds for
     * id, position and moves spent.
     */
    fun getCountry(): Int {
        return prefs.getInteger((mapObjectKeyPlusIndex() + COUNTRY_KEY))
    }

    fun getId(): Int {
        return prefs.getInteger((mapObjectKeyPlusIndex() + ID_KEY))
    }

    fun getName(): String {
        return prefs.getString(mapObjectKeyPlusIndex() + NAME_KEY, "")
    }

    fun getCashPerTurn(): Int {
        return prefs.getInteger(mapObjectKeyPlusIndex() + CASH_KEY, 0)
    }

    fun getPosition(): PointJP {
        return PointJP(prefs.getInteger((mapObjectKeyPlusIndex() + X_KEY)), prefs.getInteger(mapObjectKeyPlusIndex() + Y_KEY))
    }

    fun getMpSpent(): Int {
        return prefs.getInteger(mapObjectKeyPlusIndex() + MOVES_SPENT_KEY)
    }

    open fun save() {
        prefs.putInteger(mapObjectKeyPlusIndex() + ID_KEY, mapObject.getId())
        prefs.putInteger(mapObjectKeyPlusIndex() + X_KEY, mapObject.getPosition().x)
        prefs.putInteger(mapObjectKeyPlusIndex() + Y_KEY, mapObject.getPosition().y)
        prefs.putInteger(mapObjectKeyPlusIndex() + COUNTRY_KEY, mapObject.getCountry().getId())
        prefs.putString(mapObjectKeyPlusIndex() + NAME_KEY, mapObject.getName())
        prefs.putInteger(mapObjectKeyPlusIndex() + MOVES_SPENT_KEY, mapObject.getMpSpent())
        prefs.putInteger(mapObjectKeyPlusIndex() + CASH_KEY, mapObject.getCashPerTurn())
        // Each victory tile gets its own numbered pair of keys, with i appended after the trailing
        // underscore, as in "OBJ3_VICTORY_MOVE_X_0".
        for (i in 0..mapObject.victoryAdvanceTiles.size - 1) {
            val tile = mapObject.victoryAdvanceTiles[i]
            prefs.putInteger(mapObjectKeyPlusIndex() + VICTORY_MOVE_X_KEY + i, tile.x)
            prefs.putInteger(mapObjectKeyPlusIndex() + VICTORY_MOVE_Y_KEY + i, tile.y)
        }
    }

    open fun load(world: OpWorld) {
        mapObject.forceSetId(getId())
        mapObject.setTile(getTiledObjectAtPosition(getPosition().x, getPosition().y, world))
        mapObject.setCountry(CountriesOp.getCountry(getCountry()))
        mapObject.setName(getName())
        mapObject.forceSetMpSpent(getMpSpent())
        mapObject.setCashPerTurn(getCashPerTurn())
        // Existing tiles are removed first, so the loaded tiles replace the old ones rather than
        // being appended to them.
        mapObject.removeVictoryAdvanceTiles()
        // Reads slots 0 through 10 inclusive. An absent slot defaults to -1, which the bounds
        // check below filters out, so only stored in-bounds tiles are added.
        for (i in 0..10) {
            val x = prefs.getInteger(mapObjectKeyPlusIndex() + VICTORY_MOVE_X_KEY + i, -1)
            val y = prefs.getInteger(mapObjectKeyPlusIndex() + VICTORY_MOVE_Y_KEY + i, -1)
            val point = PointJP(x , y)
            if (world.map.getTileGrid().isInBounds(point.x, point.y)) {
                mapObject.victoryAdvanceTiles.add(world.getTileObject(point))
            }
        }
    }

    private fun getTiledObjectAtPosition(x: Int, y: Int, world: OpWorld): TileObject {
        return world.getTileObject(x, y)
    }
}
