/*
 * Writes terrain at a tile only when all three checks on a newly built checker pass: the tile is
 * empty on road and terrain layers and has no sea or mountains. Any failure leaves the tile
 * unchanged.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor

class TerrainReplacerIfEmpty(mapProcessor: MapProcessor, tileIds: TileIds) : TerrainReplacer(mapProcessor, tileIds) {

    override fun changeTileAb(x: Int, y: Int, terrain: Int) {
        val checker = TerrainAtTileChecker(mapProcessor)
        if (!checker.isEmptyTileOnRoadLayers(x, y)
            || !checker.isEmptyTileOnTerrainLayers(x, y)
            || !checker.isTileEmptyOfSeaOrMountains(x, y)
        ) return
        changeTerrainAtTile(x, y, terrain)
    }
}
