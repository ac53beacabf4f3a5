/*
 * Saves and restores only a map object's id, tile position and country id. Keys are built from the
 * object key, the index and the same suffix strings that the fuller map-object save uses. load
 * resolves the stored position to a tile of the given world and looks up the country id through
 * CountriesOp.
 */
package com.brarorio.operational.save

import com.badlogic.gdx.Preferences
import com.brarorio.operational.CountriesOp
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.TileObject

private const val COUNTRY_KEY = "_COUNTRY"

private const val ID_KEY = "_ID"

private const val X_KEY = "_X"

private const val Y_KEY = "_Y"

class MapObjectUnitSave(
        private val mapObject: OpMapObject,
        private val prefs: Preferences,
        private val mapObjectKey: String,
        private val index: Int) {

    private fun mapObjectKeyPlusIndex(): String {
        return mapObjectKey + index
    }

    fun getCountry(): Int {
        return prefs.getInteger((mapObjectKeyPlusIndex() + COUNTRY_KEY))
    }

    fun getId(): Int {
        return prefs.getInteger((mapObjectKeyPlusIndex() + ID_KEY))
    }

    /**
     * Each coordinate reads as 0 when its key is absent, so an object that was never saved loads
     * at tile (0, 0).
     */
    fun getPosition(): PointJP {
        return PointJP(prefs.getInteger((mapObjectKeyPlusIndex() + X_KEY)), prefs.getInteger(mapObjectKeyPlusIndex() + Y_KEY))
    }

    fun save() {
        prefs.putInteger(mapObjectKeyPlusIndex() + ID_KEY, mapObject.getId())
        prefs.putInteger(mapObjectKeyPlusIndex() + X_KEY, mapObject.getPosition().x)
        prefs.putInteger(mapObjectKeyPlusIndex() + Y_KEY, mapObject.getPosition().y)
        prefs.putInteger(mapObjectKeyPlusIndex() + COUNTRY_KEY, mapObject.getCountry().getId())
    }

    fun load(world: OpWorld) {
        mapObject.forceSetId(getId())
        // getPosition is called twice here, so the x and y keys are each read twice per load.
        mapObject.setTile(getTiledObjectAtPosition(getPosition().x, getPosition().y, world))
        mapObject.setCountry(CountriesOp.getCountry(getCountry()))
    }

    private fun getTiledObjectAtPosition(x: Int, y: Int, world: OpWorld): TileObject {
        return world.getTileObject(x, y)
    }
}
