/*
 * Collects the units linked to a tapped unit by a breadth-first flood fill over a pairwise
 * positioning condition. Candidates are first narrowed by an eligibility condition taken relative
 * to the tapped unit. A queue seeded with the tapped unit then moves each dequeued unit into the
 * result and queues any candidate that is positioned for multi-select with it.
 */
package com.brarorio.pixelsoldiers.logic.selection.multi

import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollection
import com.brarorio.pixelsoldiers.level.unitcollection.condition.ConditionUnitIsEligibleForMultiSelect
import com.brarorio.pixelsoldiers.level.unitcollection.condition.ConditionUnitIsPositionedForMultiSelected
import com.brarorio.pixelsoldiers.unit.Unit

class ConsecutivelyJoinedUnits {

    private val conditionUnitIsPositionedForMultiSelected: ConditionUnitIsPositionedForMultiSelected = ConditionUnitIsPositionedForMultiSelected()
    private val conditionUnitIsEligibleForMultiSelect: ConditionUnitIsEligibleForMultiSelect = ConditionUnitIsEligibleForMultiSelect()

    fun getListOfUnitsOfSameCountryAndTypeThatAreConsecutivelyJoined(tappedUnit: Unit, unitCollection: UnitCollection): ArrayList<Unit> {
        val unitsOfSameCountryAndType = getListOfUnitsOfSameCountryAndType(tappedUnit, unitCollection)

        val listOfJoinedUnitsFound: ArrayList<Unit> = ArrayList()
        val unitsToCheck: ArrayList<Unit> = ArrayList()

        // The tapped unit is seeded without passing the eligibility filter, so it always heads the
        // result.
        unitsToCheck.add(tappedUnit)
        while(unitsToCheck.isNotEmpty()){
            // Taking from index 0 keeps first-in-first-out order, so units enter the result in
            // order of link distance from the tapped unit.
            val unitBeingChecked = unitsToCheck[0]
            listOfJoinedUnitsFound.add(unitBeingChecked)
            unitsToCheck.removeAt(0)

            for(possibleFriend in unitsOfSameCountryAndType) {
                if(conditionUnitIsPositionedForMultiSelected.isConditionsReached(unitBeingChecked, possibleFriend)){
                    // Checking both the result and the queue by id lets each unit be queued only
                    // once, so the loop ends and the result holds no duplicates.
                    if(isNotInList(listOfJoinedUnitsFound, possibleFriend) && isNotInList(unitsToCheck, possibleFriend)){
                        unitsToCheck.add(possibleFriend)
                    }
                }
            }
        }

        return listOfJoinedUnitsFound
    }

    private fun getListOfUnitsOfSameCountryAndType(tappedUnit: Unit, unitCollection: UnitCollection): ArrayList<Unit> {
        return unitCollection.getListOfUnitsMatchingCondition(conditionUnitIsEligibleForMultiSelect, tappedUnit)
    }

    private fun isNotInList(list: ArrayList<Unit>, unitChecking: Unit): Boolean {
        for(unit in list){
            if(unit.id == unitChecking.id){
                return false
            }
        }
        return true
    }

}
