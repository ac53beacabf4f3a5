/*
 * Decides whether a country may buy a unit and, if so, adds the unit to an army and charges its
 * priceForUnit to that country's economy. The cash check and the tile-capacity check are delegated
 * to CanPurchaseUnit. attemptPurchaseToArmy targets an army the caller already has, while
 * purchaseAtTile first finds or creates the army standing on a tile.
 */
package com.brarorio.operational.economy

import com.brarorio.operational.Country
import com.brarorio.operational.ai.behaviors.purchaseunit.CanPurchaseUnit
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class UnitPurchaser(val world: OpWorld) : Purchaser {
    val canPurchaseUnit = CanPurchaseUnit()

    fun attemptPurchaseToArmy(newUnit: OpUnit, army: OpArmy, country: Country) {
        // A purchase needs both enough cash and at least one free unit slot; if either is missing,
        // the call does nothing.
        if (isHasTheMoneyToPurchase(newUnit, army.country) && army.numFreeUnitSlots > 0) {
            addUnitToArmyAndReduceEconomy(army, newUnit, country)
        }
    }

    fun isHasTheMoneyToPurchase(newUnit: OpUnit, country: Country): Boolean {
        return canPurchaseUnit.isCountryHasCashToPurchaseUnit(newUnit, world, country)
    }

    fun isCanPurchaseHere(newUnit: OpUnit, world: OpWorld, country: Country, tile: TileObject): Boolean {
        return isHasTheMoneyToPurchase(newUnit, country) && isCanAddMoreUnitsToTile(world, tile, country)
    }

    private fun isCanAddMoreUnitsToTile(world: OpWorld, tile: TileObject, country: Country): Boolean {
        return canPurchaseUnit.isCanAddMoreUnitsToTile(world, tile, country)
    }

    fun purchaseAtTile(unit: OpUnit, country: Country, tile: TileObject, world: OpWorld) {
        if (isCanPurchaseHere(unit, world, country, tile)) {
            // If the tile already holds a map object, it is used as the army. Otherwise the
            // factory places a new army for the country on that tile, so a successful purchase
            // always ends with the unit in an army there.
            var army: OpArmy? = world.armyList.getMapObjectAtTile(tile) as OpArmy?
            if (army == null) {
                army = world.armyList.mapObjectFactory.addMapObjectToWorld(country, tile) as OpArmy
            }
            addUnitToArmyAndReduceEconomy(army!!, unit, country)
        }
    }

    private fun addUnitToArmyAndReduceEconomy(
        army: OpArmy,
        newUnit: OpUnit,
        country: Country
    ) {
        // The unit is added before the charge is made. The charge reaches the economy through
        // WorldEconomy, which creates that economy if it is missing.
        army.addUnit(newUnit)
        world.worldEconomy.getCountryEconomy(country.id).spend(newUnit.priceForUnit)
    }
}
