/*
 * Chooses a battle map level id for a fight from the terrain at the defender's tile. The
 * constructor maps the tile's terrain id to one of the name fragments. It then scans the
 * operational level list for the first level whose name contains that fragment. The result is
 * stored in mapSandboxIndex, which is 0 when no level matches.
 */
package com.brarorio.operational.map.randommap.selectopmap

import com.brarorio.pixelsoldiers.tiles.TileObject
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection

class OpSelectBattleMap(attackerTile: TileObject?, defenderTile: TileObject) {

    /**
     * Level id of the chosen map, set once during construction.
     */
    var mapSandboxIndex = 0

    //TODO change this into two stage?
    // picks a map matching the terrain id of the defender's tile
    init {
        // Only terrain ids 0, 15, 1, 11 and 7 get their own map type. Every other id, including
        // any unlisted one, falls back to a clear map.
        if (defenderTile.terrainAtTile == 0) {
            mapSandboxIndex = getRandomTreeMap()
        } else if (defenderTile.terrainAtTile == 15) {
            mapSandboxIndex = getRandomRockyMap()
        } else if (defenderTile.terrainAtTile == 1) {
            mapSandboxIndex = getRandomStreamMap()
        } else if (defenderTile.terrainAtTile == 11) {
            mapSandboxIndex = getRandomSeaMap()
        } else if (defenderTile.terrainAtTile == 7) {
            mapSandboxIndex = getRandomMountainMap()
        } else {
            mapSandboxIndex = getRandomClearMap()
        }
    }

    private fun getRandomClearMap(): Int {
        return getRandomMapOfType(Clear)
    }

    /**
     * The first level in collection order whose name contains the identifier wins, so the same
     * terrain always yields the same level. For example, with levels named "a.clear" (id 3) and
     * "b.clear" (id 8), Clear gives 3.
     */
    private fun getRandomMapOfType(mapTypeIdentifier: String): Int {
        for (levelXml in LevelXmlCollection.getLevelXmlsOp()) {
            if (isMapOfType(levelXml, mapTypeIdentifier)) {
                return levelXml.levelId
            }
        }
        return 0
    }

    private fun getRandomMountainMap(): Int {
        return getRandomMapOfType(Mountain)
    }

    private fun getRandomRockyMap(): Int {
        return getRandomMapOfType(Rocky)
    }

    private fun getRandomSeaMap(): Int {
        return getRandomMapOfType(Sea)
    }

    private fun getRandomStreamMap(): Int {
        return getRandomMapOfType(Stream)
    }

    private fun getRandomTreeMap(): Int {
        return getRandomMapOfType(Trees)
    }

    private fun isMapOfType(levelXml: LevelXml, mapTypeIdentifier: String): Boolean {
        // Substring match, so a level name containing several fragments counts as more than one
        // type.
        return levelXml.levelName.contains(mapTypeIdentifier)
    }
}
