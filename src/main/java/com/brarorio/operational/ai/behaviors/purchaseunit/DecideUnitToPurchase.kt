/*
 * Chooses which buildable unit an AI army should buy. The list is shuffled once on construction,
 * so both passes walk it in the same random order. The first affordable unit that keeps nearby
 * friendly forces within NormalLandArmyRatio wins; failing that, the first affordable unit wins.
 */
package com.brarorio.operational.ai.behaviors.purchaseunit

import com.brarorio.operational.ai.armysituation.ArmiesNearby
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.economy.UnitPurchaser
import com.brarorio.operational.world.OpWorld

class DecideUnitToPurchase(val buildableUnits: ArrayList<OpUnit>, val army: OpArmy, private val unitPurchaser: UnitPurchaser, val world: OpWorld) {

    private val randomizeBuildableUnitsList: RandomizeBuildableUnitsList
    init {
        randomizeBuildableUnitsList = RandomizeBuildableUnitsList()
        // shuffle reorders the list passed in, so the caller's list is reordered too.
        randomizeBuildableUnitsList.randomize(buildableUnits)
    }

    fun unitXmlIdOfUnit() : Int {
        // Gives -1 when no unit is affordable.
        return decideUnitForArmy()?.unitXmlId?:-1
    }

    private fun decideUnitForArmy() : OpUnit? {
        for (unit in buildableUnits) {
            if (isCanAffordUnit(unit) && isWithinRatio(unit)) {
                return unit
            }
        }
        // Nothing affordable keeps the ratio, so take any affordable unit
        for (unit in buildableUnits) {
            if (isCanAffordUnit(unit)) {
                return unit
            }
        }
        return null
    }

    private fun isWithinRatio(unit: OpUnit) : Boolean {
        val unitXml = unit.getXml()
        val withinRatio = NormalLandArmyRatio().isWithinRatio(friendlyUnitsInSurroundingNearByArmies(), unitXml.mainType, unitXml.sandboxRare)
        return withinRatio
    }

    private fun friendlyUnitsInSurroundingNearByArmies() : ArrayList<OpUnit> {
        val armiesNearby = ArmiesNearby()
        // Collects units from every friendly army the search returns within distance 5 of this
        // army's tile. The ratio is judged on this combined pool, not on the army alone.
        val friendlyArmies = armiesNearby.getFriendlyArmiesWithinDistance(army.tileObject, world.armyList, 5, army.country)
        val friendlyUnits: ArrayList<OpUnit> = arrayListOf()

        for (a in friendlyArmies) {
            for (u in a.units) {
                friendlyUnits.add(u)
            }
        }
        return friendlyUnits
    }

    private fun isCanAffordUnit(unit: OpUnit) : Boolean {
        return unitPurchaser.isHasTheMoneyToPurchase(unit, army.country)
    }
}
