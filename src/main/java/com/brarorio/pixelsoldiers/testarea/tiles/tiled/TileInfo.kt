/*
 * Immutable holder for a tile's id, rotation and horizontal flip, as getTileInfo returns it.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled

class TileInfo(
    val id: Int,
    val rotation: Int,
    val flipHorizontally: Boolean
)
