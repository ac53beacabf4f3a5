package com.brarorio.operational.map.randommap.selectopmap

import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection

/**
 * The op game identifies a tile on the operational map.
 * Many of those tiles are cities.
 * The map name may also be stored in the city on the op map.
 *
 * Your Op Game MUST HAVE SPECIFIC RANDOM BATTLE MAPS,
 * so for a tile, this will pick the relevant map for that op tile, EG. from the city...
 *
 */
class OpSelectedBattleMap(defenderTile: TileObject, world: OpWorld) {

    /**
     * Resolved once when the object is built. It is still null if even the ".clear" lookup finds
     * no file.
     */
    val levelXml = getLevelXmlForTile(world, defenderTile)

    /**
     * If it's a city, we want the level for that city,
     * else we want the random rocky or whatever map...
     */
    private fun getLevelXmlForTile(world: OpWorld, defenderTile: TileObject): LevelXml? {
        // A city on the tile takes priority over the tile's terrain.
        var levelXml = getLevelXmlForCityAtTile(world, defenderTile)
        if (levelXml == null) {
            levelXml = getLevelXmlFromTerrainAtTile(defenderTile)
        }
        // A terrain lookup can find no file, so ".clear" is tried last.
        return levelXml ?: getRandomClearMap()
    }

    /**
     * If the op tile has a city, return the map for that city
     */
    private fun getLevelXmlForCityAtTile(world: OpWorld, defenderTile: TileObject): LevelXml? {
        // Only cityList is checked, so other map objects on the tile never pick the battle map.
        val opMapObjectAtTile = world.cityList.getMapObjectAtTile(defenderTile)

        return if (opMapObjectAtTile != null) {
            val battlemapName = opMapObjectAtTile.name
            // The city's name is the file name fragment to search for.
            getLevelXmlWithStringInTheMiddleOfItsFileName(battlemapName)
        } else {
            null
        }
    }

    /**
     * If op tile doesn't have a city, it leaves returning a levelXml determined by its terrain.
     * Null if no file found.
     */
    private fun getLevelXmlFromTerrainAtTile(defenderTile: TileObject): LevelXml? {
        // Terrain codes other than those listed, including a city tile whose name matched no file,
        // fall to ".clear".
        return when (defenderTile.terrainAtTile) {
            0 -> getRandomTreeMap()
            1 -> getRandomStreamMap()
            7 -> getRandomMountainMap()
            11 -> getRandomSeaMap()
            15 -> getRandomRockyMap()
            else -> getRandomClearMap()
        }
    }

    /**
     * Returns a map with ".rocky" in its file name.
     */
    private fun getRandomRockyMap(): LevelXml? {
        return getLevelXmlWithStringInTheMiddleOfItsFileName("rocky")
    }

    /**
     * Returns a map with ".clear" in its file name.
     */
    private fun getRandomClearMap(): LevelXml? {
        return getLevelXmlWithStringInTheMiddleOfItsFileName("clear")
    }

    /**
     * Returns a map with ".trees" in its file name.
     */
    private fun getRandomTreeMap(): LevelXml? {
        return getLevelXmlWithStringInTheMiddleOfItsFileName("trees")
    }

    /**
     * Returns a map with ".stream" in its file name.
     */
    private fun getRandomStreamMap(): LevelXml? {
        return getLevelXmlWithStringInTheMiddleOfItsFileName("stream")
    }

    /**
     * Returns a map with ".sea" (beach) in its file name.
     */
    private fun getRandomSeaMap(): LevelXml? {
        return getLevelXmlWithStringInTheMiddleOfItsFileName("sea")
    }

    /**
     * Returns a map with ".mountain" in its file name.
     */
    private fun getRandomMountainMap(): LevelXml? {
        return getLevelXmlWithStringInTheMiddleOfItsFileName("mountain")
    }

    /**
     *
     * This method will return a levelXml map if an xml file.XmlLevel file is found with
     * uniqueStringInTheMiddleOfItsFileName. For example, uniqueStringInTheMiddleOfItsFileName could be rocky:
     * MyCool.rocky.sp.xml.
     *
     * If it doesn't find such a map, it will return null.
     */
    fun getLevelXmlWithStringInTheMiddleOfItsFileName(uniqueStringInTheMiddleOfItsFileName: String): LevelXml? {
        // Every lookup goes through opMapOrder. No file gives null, not an exception.
        return LevelXmlCollection.getOpMapOrder().getLevelXmlWithStringInTheMiddleOfItsFileName(
            uniqueStringInTheMiddleOfItsFileName
        )
    }


}
