/*
 * Three independent checks for boarding a troop ship: unit type, whether abilities remain
 * available this turn, and morale state.
 */
package com.brarorio.pixelsoldiers.unit.troopship

import com.brarorio.pixelsoldiers.unit.Unit

fun isUnitTypeAbleToGetOnTroopShip(unit: Unit): Boolean {
    // Main types 3, 4 and 5 are refused, and every other type passes.
    return unit.mainType != 3 && unit.mainType != 4 && unit.mainType != 5
}

fun isUnitCanAffordToGetOnTroopShip(unit: Unit): Boolean {
    return unit.isAbilitiesAvailableThisTurn()
}

fun isUnitInGoodMoraleStateToGetOnTroopShip(unit: Unit): Boolean {
    return unit.unitMorale.isStateOk
}
