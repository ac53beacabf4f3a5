/*
 * Holds one tile's terrain, road flag and city name, filled either from a tile and its world or
 * from Preferences, and written back with saveToPrefs. The keys carry no tile index, so one
 * Preferences object holds one tile's values, and a second save to it overwrites the first.
 */
package com.brarorio.pixelsoldiers.tiles

import com.badlogic.gdx.Preferences
import com.brarorio.operational.world.OpWorld

private val TERRAIN_OP_KEY = "terrainOp"
private val ROAD_TILE_OP_KEY = "roadTileOp"
private val CITY_TILE_OP_KEY = "cityTileOp"
class OpToGameStateTile {

    var terrain = 2
    var road = false
    var cityName = ""

    constructor()

    constructor(tileObject: TileObject, opWorld: OpWorld) {

        terrain = tileObject.terrainAtTile
        road = tileObject.isRoadAtTile
        cityName = getNameOfCity(tileObject,opWorld)

    }

    /**
     * Looks up the world's city list at this tile; with no city there, the name is an empty
     * string.
     */
    private fun getNameOfCity(tileObject: TileObject, opWorld: OpWorld): String {
        val mapObjectAtTile = opWorld.cityList.getMapObjectAtTile(tileObject)
        if (mapObjectAtTile != null){
            return mapObjectAtTile.name
        } else {
            return ""
        }
    }

    /**
     * A missing key leaves that field as it was, so defaults or constructor values survive a
     * partial load.
     */
    fun loadFromPrefs(prefs: Preferences) {
        if (prefs.contains(TERRAIN_OP_KEY)) {
            terrain = prefs.getInteger(TERRAIN_OP_KEY)
        }
        if (prefs.contains(ROAD_TILE_OP_KEY)) {
            road = try {
                prefs.getBoolean(ROAD_TILE_OP_KEY)
            } catch (e: Exception) {
                // an unreadable value counts as no road
                false
            }
        }
        if (prefs.contains(CITY_TILE_OP_KEY)) {
            cityName = prefs.getString(CITY_TILE_OP_KEY)
        }
    }

    fun saveToPrefs(prefs: Preferences) {
        prefs.putInteger(TERRAIN_OP_KEY, terrain)
        prefs.putBoolean(ROAD_TILE_OP_KEY, road)
        prefs.putString(CITY_TILE_OP_KEY, cityName)
    }


}
