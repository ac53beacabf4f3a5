/*
 * Picks which unit the AI would buy at a city and whether the country can pay for it. The choice
 * comes from AiPurchaseUnitFromCityForArmy for the army at the city's tile. OpUnitFactory rebuilds
 * that choice from its unit xml id into a fresh OpUnit, and the country economy checks the unit's
 * price.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy

import com.brarorio.operational.ai.behaviors.purchaseunit.AiPurchaseUnitFromCityForArmy
import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.armies.units.OpUnitFactory
import com.brarorio.operational.cities.City
import com.brarorio.operational.economy.UnitPurchaser
import com.brarorio.operational.world.OpWorld

class UnitForAiChiefToBuild {

    fun isCanAffordToBuyUnit(chief: Chief, world: OpWorld, city: City): Boolean {
        val unitToPurchase = chosenUnitToPurchaseAtCity(city, world)
        return unitToPurchase != null
                && world.worldEconomy.getCountryEconomy(chief.country().id)
                    .canAfford(unitToPurchase.priceForUnit)
    }

    private fun armyAtCity(city: City, world: OpWorld): OpArmy {
        val armyList = world.armyList
        // If no army stands on the city tile, a new one is added to the world for the city's
        // country, so even the affordability check can create an army.
        return (armyList.getMapObjectAtTile(city.tileObject) as OpArmy?)
            ?: (armyList.mapObjectFactory.addMapObjectToWorld(
                city.country,
                city.tileObject
            ) as OpArmy)
    }

    fun chosenUnitToPurchaseAtCity(city: City, world: OpWorld): OpUnit? {
        val xmlIdOfChosenNewUnit = xmlIdOfChosenUnit(city, world)
        return OpUnitFactory().buildUnit(xmlIdOfChosenNewUnit)
    }

    private fun xmlIdOfChosenUnit(city: City, world: OpWorld): Int {
        val newUnit = getNewUnitForArmy(city, world)
        return newUnit?.unitXmlId ?: -555
    }

    private fun getNewUnitForArmy(city: City, world: OpWorld): OpUnit? {
        val army = armyAtCity(city, world)
        return AiPurchaseUnitFromCityForArmy(city, UnitPurchaser(world), world).getNewUnitForArmy(army)
    }

}
