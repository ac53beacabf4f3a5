package com.brarorio.pixelsoldiers.unit.facing

import com.badlogic.gdx.Preferences

/**
 * Nothing here changes facingId, and load ignores saved values. Ranks and files never swap.
 */
class UnitFacingSimple : UnitFacing() {
    override fun isFacingLeftOrRight(): Boolean {
        return false
    }

    override fun load(prefs: Preferences, unitId: Int) {
        //do nothing
    }

    override fun isSpritesMultiFacing(): Boolean = false

    override fun setFacingFromUnitEdge(incomingEdge: Int) {
        //do nothing - only multi facing
    }

    override fun setFacingTowardNewPosition(oldx: Int, oldy: Int, newx: Int, newy: Int) {
        //do nothing - only multi facing
    }
}
