/*
 * Holds a unit's movement points and attacks remaining from before a move.
 */
package com.brarorio.pixelsoldiers.unit.undo

import com.brarorio.pixelsoldiers.unit.Unit

class BeforeMove(private val unit: Unit) {

    var mpBeforeMove: Int = 0
    var attacksRemainingBeforeMove: Int = 1
}
