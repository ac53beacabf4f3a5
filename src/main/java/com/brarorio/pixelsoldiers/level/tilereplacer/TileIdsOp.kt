/*
 * Tile id set with a single grass id and a winter grass id of 2. Both winter tree ids are returned
 * as -1.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer

class TileIdsOp : TileIds() {
    private val grassIds = intArrayOf(1)
    private val winterGrassId = 2
    private val winterTreeFrontId = -1
    private val winterTreeBackId = -1

    override fun getGrassIds(): IntArray = grassIds
    override fun getWinterGrassId(): Int = winterGrassId
    override fun getWinterTreeFrontId(): Int = winterTreeFrontId
    override fun getWinterTreeBackId(): Int = winterTreeBackId
}
