/*
 * Is the multi-selection list itself, plus a reference unit, that unit's starting position and a
 * separate record of moved units checked by id. Setting a non-null reference takes its position
 * into the start point and posts an event through the sorting office. A start point of -1,-1 means
 * there is no start position.
 */
package com.brarorio.pixelsoldiers.logic.selection.multi

import com.brarorio.operational.post.PostsBattle
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.level.unitcollection.ClosestUnit
import com.brarorio.pixelsoldiers.unit.Unit

class MultiSelectedUnits : ArrayList<Unit>() {

    var referenceUnit: Unit? = null
        private set
    var referenceUnitStartLocation: PointJP = PointJP(-1,-1)
        private set
    private val unitsMoved = ArrayList<Unit>()

    fun clearUnits(){
        this.clear()
        unitsMoved.clear()
        referenceUnit = null
        // Resets the existing point in place, whereas setReference(null) assigns a fresh point.
        referenceUnitStartLocation.x = -1
        referenceUnitStartLocation.y = -1
    }

    fun setReference(setAsReference: Unit?) {
        this.referenceUnit = setAsReference
        if(setAsReference == null){
            referenceUnitStartLocation = PointJP(-1,-1)
        } else {
            referenceUnitStartLocation.setLocation(setAsReference.position)
            val unitAsReferenceEvent = PostsBattle.UnitJustMadeMultiSelectReferenceUnit(setAsReference)
            SortingOffice.getInstance().sendPost(unitAsReferenceEvent)
        }
    }


    fun isReferenceUnit(unitChecking: Unit): Boolean {
        val referenceUnitLocal = referenceUnit
        return if(referenceUnitLocal == null){
            false
        } else{
            unitChecking.id == referenceUnitLocal.id
        }
    }

    fun isUnitMoved(unitChecking: Unit): Boolean {
        for(unit in unitsMoved){
            if(unitChecking.id == unit.id){
                return true
            }
        }
        return false
    }


    fun setUnitAsMoved(setAsMovedUnit: Unit) {
        // Nothing here checks for duplicates; isUnitMoved needs only one match by id.
        unitsMoved.add(setAsMovedUnit)
    }

    fun setReferenceUnitAsClosestUnitInMultiselectList() {
        // The nearest unit is measured from the current reference and becomes the new reference,
        // which posts the event again; a null result clears the reference.
        if(referenceUnit != null){
            val closestUnit = ClosestUnit()
            val referenceUnitChecking = referenceUnit
            setReference(closestUnit.getClosestUnit(referenceUnitChecking!!, this))
        }
    }

}
