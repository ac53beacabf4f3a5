/*
 * Mutable holder for a move's undo flag and its destination coordinates.
 */
package com.brarorio.pixelsoldiers.logic.movement

class CompleteUnitMovementInfo(isUndoMove: Boolean, destX: Int, destY: Int) {

    var isUndoMove = isUndoMove
    var destX = destX
    var destY = destY

}
