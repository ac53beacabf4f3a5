/*
 * Tile id set with three grass ids. The winter tree front and back ids are the two ids that follow
 * the winter grass id.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer

class TileIdsGw : TileIds() {
    private val grassIds = intArrayOf(1, 53, 59)
    private val winterGrassId = 69
    private val winterTreeFrontId = 69 + 1
    private val winterTreeBackId = 69 + 2

    override fun getGrassIds(): IntArray = grassIds
    override fun getWinterGrassId(): Int = winterGrassId
    override fun getWinterTreeFrontId(): Int = winterTreeFrontId
    override fun getWinterTreeBackId(): Int = winterTreeBackId
}
