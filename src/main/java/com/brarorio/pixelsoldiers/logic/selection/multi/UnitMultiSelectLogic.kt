/*
 * Builds and edits the multi-selection for the human player whose turn it is, keeping one
 * MultiSelectedUnits instance that each builder method clears first. To be selected, a unit must
 * belong to the current country during a human turn and be neither reinforcements nor dead. To be
 * added, it must also not already be in the selection, checked by id. Each unit that is added gets
 * its normal moves set up and its targets collected before it joins the list. Removing the
 * reference unit hands the reference to the closest remaining unit, and removing the last unit
 * clears everything.
 */
package com.brarorio.pixelsoldiers.logic.selection.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollection
import com.brarorio.pixelsoldiers.unit.Unit

class UnitMultiSelectLogic {

    val unitsMultiSelected: MultiSelectedUnits = MultiSelectedUnits()


    fun deselect(){
        unitsMultiSelected.clearUnits()
    }

    fun isMultiUnitsSelected(): Boolean {
        // One selected unit is not enough; two or more are needed.
        return unitsMultiSelected.size > 1
    }

    // This one will attempt to multi select the unit passed in
    fun createMultiSelectionWithJustThisUnit(unitToMultiSelect: Unit, unitCollection: UnitCollection, gameWorld: GameWorld){
        deselect()
        if(isUnitMultiselectAddable(unitToMultiSelect, gameWorld)){
            unitsMultiSelected.setReference(unitToMultiSelect)
        }
    }

    fun selectAllConnectingUnitsHere(tile: PointJP, unitCollection: UnitCollection, gameWorld: GameWorld) {
        deselect()

        val unitHere = unitCollection.getUnitHere(tile)
        // The tapped unit heads the joined list, so it is also the first unit added, after already
        // being made the reference.
        if(unitHere != null && isUnitMultiselectSelectable(unitHere, gameWorld)){
            unitsMultiSelected.setReference(unitHere)
            val consecutivelyJoinedUnits = ConsecutivelyJoinedUnits()
            val listOfJoinedUnits = consecutivelyJoinedUnits.getListOfUnitsOfSameCountryAndTypeThatAreConsecutivelyJoined(unitHere, unitCollection)
            for(possibleFriendUnitAtThisTile in listOfJoinedUnits) {
                // Each joined unit still has to pass the addable check, so any unit that is
                // already present or fails the turn, reinforcement or dead checks is skipped.
                selectAndAddToList(possibleFriendUnitAtThisTile, gameWorld)
            }
        }

    }

    fun multiSelectTheseUnits(knightThatActivatedMultiSelect: Unit?, enemyTakenOrGarrisonedUnit: Unit?, unitCollection: UnitCollection, gameWorld: GameWorld) {
        deselect()
        if(knightThatActivatedMultiSelect != null && isUnitMultiselectSelectable(knightThatActivatedMultiSelect, gameWorld)){
            selectAndAddToList(knightThatActivatedMultiSelect, gameWorld)
            unitsMultiSelected.setReference(knightThatActivatedMultiSelect)
            // This unit still has to pass the addable check, so it is dropped unless it belongs to
            // the current country.
            if(enemyTakenOrGarrisonedUnit != null){
                selectAndAddToList(enemyTakenOrGarrisonedUnit, gameWorld)
            }
        }
    }

    private fun selectAndAddToList(unitToAdd: Unit, gameWorld: GameWorld){
        if(isUnitMultiselectAddable(unitToAdd, gameWorld)){
            unitToAdd.setupMovesForNormalMovesOnly(gameWorld.movementLogic)
            unitToAdd.collectTargets(gameWorld)

            unitsMultiSelected.add(unitToAdd)
        }
    }

    private fun isUnitMultiselectSelectable(unitChecking: Unit?, gameWorld: GameWorld): Boolean {
        return (unitChecking != null && (isUnitBelongingToCurrentCountry(unitChecking, gameWorld)) && unitChecking.isReinforcements.not() && unitChecking.isDead.not())
    }

    private fun isUnitMultiselectAddable(unitChecking: Unit?, gameWorld: GameWorld): Boolean {
        return (unitChecking != null && (isUnitMultiselectSelectable(unitChecking, gameWorld)) && isUnitInMultiSelection(unitChecking).not())
    }

    private fun isUnitBelongingToCurrentCountry(unitChecking: Unit, gameWorld: GameWorld): Boolean {
        // Country is compared by reference, and no unit qualifies outside a human turn.
        return gameWorld.turnManager.currCountry === unitChecking.country && gameWorld.turnManager.isHumanTurn()
    }

    fun unitMultiSelectToggle(tappedUnit: Unit?, gameWorld: GameWorld) {
        if(tappedUnit != null){
            if(isUnitInMultiSelection(tappedUnit)){
                removeFromMultiSelectList(tappedUnit)
            } else {
                selectAndAddToList(tappedUnit, gameWorld)
                // The tapped unit becomes the reference only if the add checks let it in.
                if(isUnitInMultiSelection(tappedUnit)){
                    unitsMultiSelected.setReference(tappedUnit)
                }
            }
        }
    }

    private fun removeFromMultiSelectList(unitToRemove: Unit){
        if(isUnitInMultiSelection(unitToRemove)){
            unitsMultiSelected.remove(unitToRemove)
            if(unitsMultiSelected.size < 1){
                deselect()
            } else if(unitsMultiSelected.isReferenceUnit(unitToRemove)){
                unitsMultiSelected.setReferenceUnitAsClosestUnitInMultiselectList()
            }
        }
    }

    fun isReferenceUnit(unitChecking: Unit): Boolean {
        return unitsMultiSelected.isReferenceUnit(unitChecking)
    }

    fun getReferenceUnit(): Unit? {
        return unitsMultiSelected.referenceUnit
    }

    fun isUnitInMultiSelection(unitToCheck: Unit): Boolean {
        for(unit in unitsMultiSelected){
            if(unit.id == unitToCheck.id){
                return true
            }
        }
        return false
    }

}
