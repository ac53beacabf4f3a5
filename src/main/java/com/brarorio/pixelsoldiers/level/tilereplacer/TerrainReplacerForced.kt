/*
 * Terrain replacer that writes the requested terrain at a tile every time, with no emptiness
 * checks.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor

class TerrainReplacerForced(mapProcessor: MapProcessor, tileIds: TileIds) : TerrainReplacer(mapProcessor, tileIds) {

    override fun changeTileAb(x: Int, y: Int, terrain: Int) {
        changeTerrainAtTile(x, y, terrain)
    }
}
