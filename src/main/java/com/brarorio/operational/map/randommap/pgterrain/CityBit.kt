package com.brarorio.operational.map.randommap.pgterrain

import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainAtTileChecker
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer

class CityBit(val roadId: Int, val rotateRoad: Int, val flipRoadH: Boolean, val terrain: Int = 3) {

    fun place(x: Int, y: Int, terrainReplacer: TerrainReplacer, terrainAtTileChecker: TerrainAtTileChecker) {
        // The terrain is always written first, even when the road is then removed.
        terrainReplacer.changeTerrainAtTile(x, y, terrain)

        //If a road is already on this tile, a crossroad tile is placed instead of this road piece
        if (roadId > 0) {
            if (!terrainAtTileChecker.isRoadEmpty(x, y)) {
                // 16 is TOWN_ROAD_CROSS's road id, so an occupied tile gets that crossroad
                // whatever this piece's own shape and rotation.
                terrainReplacer.addRoadTile(x, y, 16, rotateRoad, flipRoadH)
            } else {
                terrainReplacer.addRoadTile(x, y, roadId, rotateRoad, flipRoadH)
            }
        } else {
            // A road id of zero or less clears any road already on the tile.
            terrainReplacer.removeRoadTile(x, y)
        }
    }
}
