/*
 * Two purchase checks that forward to world state: affordability goes through the country's
 * economy, looked up by id, and tile capacity goes through the world's army list.
 */
package com.brarorio.operational.ai.behaviors.purchaseunit

import com.brarorio.operational.Country
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class CanPurchaseUnit {
    fun isCountryHasCashToPurchaseUnit(unit: OpUnit, world: OpWorld, country: Country) : Boolean {
        return world.worldEconomy.getCountryEconomy(country.id).canAfford(unit.priceForUnit)
    }

    fun isCanAddMoreUnitsToTile(world: OpWorld, tile: TileObject, country: Country) : Boolean {
        return world.armyList.isCanAddMoreUnitsToTile(tile, country)
    }
}
