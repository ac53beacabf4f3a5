package com.brarorio.operational.map.randommap.mapmaker

class PgSegmentCoordConverter {

    fun getPgSegmentX(terrainDataSize: Int, x: Int, y: Int): Int {

        // segment coordinates are the tile coordinates turned a quarter turn
        return y
    }

    /**
     * For example, with size 10, tile (2,5) maps to segment (5,7).
     */
    fun getPgSegmentY(terrainDataSize: Int, x: Int, y: Int): Int {
        return terrainDataSize - x - 1
    }
}
