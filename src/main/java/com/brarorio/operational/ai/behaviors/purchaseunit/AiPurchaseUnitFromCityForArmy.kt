/*
 * Picks and builds a unit for an AI army from what this city can build for the army's country. The
 * buildable list goes to DecideUnitToPurchase, and its chosen xml id goes to OpUnitFactory.
 * isCanBuildAnyUnitsHere runs first, so an empty list returns null.
 */
package com.brarorio.operational.ai.behaviors.purchaseunit

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.armies.units.OpUnitFactory
import com.brarorio.operational.cities.City
import com.brarorio.operational.economy.UnitPurchaser
import com.brarorio.operational.world.OpWorld

class AiPurchaseUnitFromCityForArmy(val city: City, private val unitPurchaser: UnitPurchaser, val world: OpWorld) {

    fun getNewUnitForArmy(army: OpArmy): OpUnit? {
        if (!isCanBuildAnyUnitsHere(army)) {
            return null
        }
        // The buildable list is fetched again here instead of reusing the one from the check
        // above.
        val chosenUnitXml = OpUnitFactory().buildUnit(DecideUnitToPurchase(getUnitsThatCanBeAddedToArmyFromCity(army.country), army, unitPurchaser, world).unitXmlIdOfUnit())
        return chosenUnitXml
    }

    fun isCanBuildAnyUnitsHere(army: OpArmy): Boolean {
        return getUnitsThatCanBeAddedToArmyFromCity(army.country).size > 0
    }

    private fun getUnitsThatCanBeAddedToArmyFromCity(country: Country) : ArrayList<OpUnit>{
        return city.buildableUnits.getAllUnitsBelongingToCountry(country)
    }
}
