/*
 * Base for a unit's facing: facingId starts at FACE_DOWN, is saved under a unit-scoped key, and
 * changes through movement, target or edge calls. Movement and target calls both go through
 * setFacingTowardNewPosition, so a subclass that ignores it keeps the current facing.
 */
package com.brarorio.pixelsoldiers.unit.facing

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.unit.Unit

abstract class UnitFacing {

    var facingId = FACE_DOWN

    val UNIT_FACING_KEY = "UNIT_FACING_ID"

    fun save(prefs: Preferences, unitId: Int) {
        // The key is prefixed with the unit id, so unit 7 uses "7.UNIT_FACING_ID" and many units
        // can share one Preferences object.
        prefs.putInteger(unitId.toString() + "." + UNIT_FACING_KEY, facingId)
    }

    abstract fun load(prefs: Preferences, unitId: Int)

    abstract fun isFacingLeftOrRight() : Boolean

    protected fun setFacingFromSaveFile(facingFromSaveFile: Int) {
        facingId = facingFromSaveFile
    }

    fun setFacingFromUnitMovement(oldx: Int, oldy: Int, newx: Int, newy: Int) {
        setFacingTowardNewPosition(oldx,oldy,newx,newy)
    }

    open abstract fun setFacingFromUnitEdge(incomingEdge: Int)

    open abstract fun isSpritesMultiFacing() : Boolean

    fun setFacingTowardTarget(unitPosition: PointJP, targetPosition: PointJP) {
        setFacingTowardNewPosition(unitPosition.x, unitPosition.y, targetPosition.x, targetPosition.y)
    }

    protected abstract fun setFacingTowardNewPosition(oldx: Int, oldy: Int, newx: Int, newy: Int)

    /**
     * Facing left or right swaps ranks and files: 3 ranks and 8 files become 8 ranks and 3 files.
     */
    fun getNumberRanksDependingOnFacing(unit: Unit): Int {
        if (!unit.facing.isFacingLeftOrRight()){
            return unit.unitRanks.numRanks
        } else {
            return unit.unitFilesToDisplay.numberOfInfantryFilesToDisplay
        }
    }

    fun getNumberFilesDependingOnFacing(unit: Unit): Int {
        if (unit.facing.isFacingLeftOrRight()){
            return unit.unitRanks.numRanks
        } else {
            return unit.unitFilesToDisplay.numberOfInfantryFilesToDisplay
        }
    }

}
