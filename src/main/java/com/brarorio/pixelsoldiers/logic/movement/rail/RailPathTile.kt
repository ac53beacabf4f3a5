package com.brarorio.pixelsoldiers.logic.movement.rail

/**
 * One tile of a rail flood fill. checked is set once its neighbours have been looked at.
 */
class RailPathTile(val x: Int, val y: Int) {
    var checked = false
}
