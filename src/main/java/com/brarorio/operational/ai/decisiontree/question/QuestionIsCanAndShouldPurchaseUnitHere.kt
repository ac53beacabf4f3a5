/*
 * Decides whether an army standing on a city should buy a unit there. The army must be on a city
 * and below maxUnits, and the city must offer a unit of the army's country that CanPurchaseUnit
 * says the country has the cash for. getWeight turns a yes into a priority that shrinks as the
 * army grows, and a no into 0.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.Country
import com.brarorio.operational.ai.behaviors.purchaseunit.CanPurchaseUnit
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld

class QuestionIsCanAndShouldPurchaseUnitHere : NodeQuestion {

    private val questionIsAtCity = QuestionIsAtCity()
    private val canPurchaseUnit = CanPurchaseUnit()

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return isCityHereAndShouldPurchaseUnit(army, world)
    }

    private fun isCityHereAndShouldPurchaseUnit(army: OpArmy, world: OpWorld): Boolean {
        if (questionIsAtCity.isTrue(army, world)
                && isArmyCanFitMoreUnits(army)) {
                    val city = questionIsAtCity.getCityHere(army, world)
                    val country = army.country
                    val unitToBuy = chooseUnitToBuyFromCity(city, world, country)
                    // Only whether some unit qualifies matters here; the chosen unit is not kept.
                    if (unitToBuy != null) {
                        return true
                    }
        }
        return false
    }

    /**
     * Returns the first of the country's buildable units it has cash for, in list order, or null
     * when none qualifies.
     */
    private fun chooseUnitToBuyFromCity(city: City?, world: OpWorld, country: Country): OpUnit? {
        val buildableList = city?.buildableUnits
        val allBelongingToCountry = buildableList?.getAllUnitsBelongingToCountry(country)
        for (buildableUnitCard in allBelongingToCountry!!) {
            val unit = buildableUnitCard
            if (canPurchaseUnit(unit, world, country)) {
                return unit
            }
        }
        return null
    }

    private fun canPurchaseUnit(unit: OpUnit, world: OpWorld, country: Country): Boolean {
        return canPurchaseUnit.isCountryHasCashToPurchaseUnit(unit, world, country)
    }

    fun isArmyCanFitMoreUnits(army: OpArmy): Boolean {
        return army.numUnits < army.maxUnits
    }

    fun getWeight(army: OpArmy, world: OpWorld): Float {
        return if (isCityHereAndShouldPurchaseUnit(army, world)) {
            // Example: 2 units gives 0.6, 5 units gives 0.4, 15 units gives 0.3, and 20 or more
            // units gives 0.14.
            if (army.numUnits < 3) {
                0.6f
            } else if (army.numUnits < 10) {
                0.4f
            } else if (army.numUnits < 20) {
                0.3f
            } else {
                0.14f
            }
        } else 0f
    }
}
