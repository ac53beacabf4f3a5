/*
 * Holds two separate groups of layer indices, one for lower layers and one for top layers.
 */
package com.brarorio.pixelsoldiers.level.tiledref

object TiledConstantsOp {
    val lowerLayers: IntArray = intArrayOf(0, 2, 3, 4, 5)
    val topLayers: IntArray = intArrayOf(1, 6)
}
