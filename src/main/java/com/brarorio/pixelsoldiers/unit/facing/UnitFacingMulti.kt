/*
 * Four-way facing that turns a unit toward the axis along which a move changed more, or sets the
 * facing from a numbered edge. It reloads its saved id from Preferences and reports multi-facing
 * sprites.
 */
package com.brarorio.pixelsoldiers.unit.facing

import com.badlogic.gdx.Preferences

class UnitFacingMulti : UnitFacing() {

    private val axisOfPositionChange = AxisOfPositionChange()

    override fun isSpritesMultiFacing(): Boolean = true

    override fun isFacingLeftOrRight(): Boolean {

        if (facingId == FACE_RIGHT || facingId == FACE_LEFT){
            return true
        } else {
            return false
        }

    }

    /**
     * Leaves facingId unchanged when this unit has no saved key.
     */
    override fun load(prefs: Preferences, unitId: Int) {
        if (prefs.contains(unitId.toString() + "." + UNIT_FACING_KEY)) {
            setFacingFromSaveFile(prefs.getInteger(unitId.toString() + "." + UNIT_FACING_KEY))
        }
    }

    /**
     * Edges 0 to 3 map to down, up, left and right; any other edge keeps the current facing.
     */
    override fun setFacingFromUnitEdge(incomingEdge: Int) {

        when (incomingEdge) {
            0 -> this.facingId = FACE_DOWN
            3 -> this.facingId = FACE_RIGHT
            1 -> this.facingId = FACE_UP
            2 -> this.facingId = FACE_LEFT
        }
    }

    override fun setFacingTowardNewPosition(oldx: Int, oldy: Int, newx: Int, newy: Int) {
        when (axisOfPositionChange.getAxisOfPositionChange(oldx,oldy,newx,newy)){
            AXIS_OF_POSITION_CHANGE_X -> {
                if (newx > oldx){
                    facingId = FACE_RIGHT
                }
                if (newx < oldx){
                    facingId = FACE_LEFT
                }
            }
            // A larger y faces FACE_UP, and a smaller y faces FACE_DOWN.
            AXIS_OF_POSITION_CHANGE_Y -> {
                if (newy > oldy){
                    facingId = FACE_UP
                }
                if (newy < oldy){
                    facingId = FACE_DOWN
                }
            }
            // On a tie, y decides: from (1,1) to (3,3) faces up, while an equal y, as in a move to
            // the same point, faces down.
            AXIS_OF_POSITION_CHANGE_BOTH -> {
                if (newy > oldy){
                    facingId = FACE_UP
                } else {
                    facingId = FACE_DOWN
                }
            }
        }
    }
}
