/*
 * Adds a mountain slope tile through the tile replacer and ignores calls whose slope id is zero or
 * negative.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer.terrains

import com.brarorio.pixelsoldiers.level.tilereplacer.TileReplacer

class AddMountainToTile(val tileReplacer: TileReplacer) {

    fun addMountainTile(x: Int, y: Int, slopeId: Int, rotate: Int, flipH: Boolean) {
        if (slopeId <= 0) return
        tileReplacer.changeTileMountain(x, y, slopeId, rotate, flipH)
    }

}
