/*
 * Treats the army and the city garrison on one tile as a single stack, which lets callers count,
 * attack or score them together. Nothing is cached: every property calls
 * getListOfArmiesAndGarrisonsHere, which looks both members up through the tile object on each
 * call, so results always follow the current world state. The companion object gathers one stack
 * per tile for every tile holding an army or city whose country is an enemy of the given country.
 */
package com.brarorio.operational.armies

import com.brarorio.operational.Country
import com.brarorio.operational.CountryNeutral
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.mapobject.enemy.TargetAttackAble
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.ArrayListOfTileObjects
import com.brarorio.pixelsoldiers.tiles.TileObject

class ArmyStack(private val world: OpWorld, val tileObject: TileObject)
{

    /**
     * Returns true if the city is garrisoned at all (even if size zero)
     */
    val isCityGarrisonHere: Boolean
        get() = (tileObject.getCityGarrisonAtTile(world) != null)

    /**
     * Returns total number of units in stack
     */
    val numUnits: Int
        get() {
            var numUnits = 0
            // Sums the unit counts of at most two members, so an empty garrison adds zero and
            // numUnits can be 0 while isCityGarrisonHere is still true.
            for (army in getListOfArmiesAndGarrisonsHere())
            {
                numUnits += army.numUnits
            }
            return numUnits
        }

    fun getAllUnits(): ArrayList<OpUnit> {
        val units = ArrayList<OpUnit>()
        for (army in getListOfArmiesAndGarrisonsHere())
        {
            units.addAll(army.units)
        }
        return units
    }

    /**
     * Returns country of the stack
     * (First army country (should be same for all))
     */
    val country: Country
        get() {
            // The army is checked before the garrison because of the list order, so its country
            // wins. When no member has a country, a new CountryNeutral is returned.
            for (army in getListOfArmiesAndGarrisonsHere()) {
                if (army.getCountry() != null)
                {
                    return army.getCountry()!!
                }
            }
            return CountryNeutral()
        }

    fun getListOfArmiesAndGarrisonsHere(): ArrayList<OpArmy>
    {
        val armiesAndGarrisons = ArrayList<OpArmy>()
        // Army first, then garrison; the result holds zero, one or two entries, and the other
        // methods rely on this order.
        val army = tileObject.getArmyAtTile(world)
        if (army != null)
        {
            armiesAndGarrisons.add(army)
        }
        val citygarrison = tileObject.getCityGarrisonAtTile(world)
        if (citygarrison != null)
        {
            armiesAndGarrisons.add(citygarrison)
        }
        return armiesAndGarrisons
    }

    /**
     * Returns enemy armies/cities with units on tiles adjacent to the given tile
     * @param country
     * @param world
     * @param tile
     */
    fun getEnemyStacksAdjacentToTile(country:Country, world: OpWorld, tile: TileObject): ArrayList<ArmyStack>
    {
        // Uses the given world and tile rather than this stack's own tile object, so it works for
        // any tile. Stacks with zero units are skipped, which leaves out empty enemy garrisons.
        val adjacentTiles = tile.getAdjacentTiles(world)
        val armyStacksAdjacent = ArrayList<ArmyStack>()

        for (adjacentTile in adjacentTiles)
        {
            val armyStackAdjacent = adjacentTile.getArmyStackAtTile(world)
            if (armyStackAdjacent.numUnits>0 && armyStackAdjacent.country.isEnemy(country))
            {
                armyStacksAdjacent.add(armyStackAdjacent)
            }
        }
        return armyStacksAdjacent
    }

    fun getFirePowerForAutoBattle(): Int
    {
        var firePower = 0
        // Adds the auto-battle fire power of each member; an empty tile gives 0.
        for (mapObject in getListOfArmiesAndGarrisonsHere())
        {
            firePower += mapObject.getFirePowerForAutoBattle()
        }
        return firePower
    }

    fun isCanAnyPartOfStackBeAttackedByArmy(armyAttacking: OpArmy):Boolean
    {
        for (mapObject in getListOfArmiesAndGarrisonsHere())
        {
            // A new TargetAttackAble is built for each member, and the loop returns at the first
            // member the attacker can attack. An empty stack gives false.
            if (TargetAttackAble(armyAttacking).isCanAttackAssumingCloseEnough(mapObject))
            {
                return true
            }
        }
        return false
    }

    fun isEmpty(): Boolean
    {
        // Counts units, not members, so a tile holding only a zero-size garrison is reported
        // empty.
        return numUnits < 1
    }

    companion object
    {
        //Armies and city garrisons are held in separate lists
        //A stack is a combination of both:
        //(Either can be 0)
        fun getMapObjectListsThatCanHoldStacks(world: OpWorld): ArrayList<OpMapObjectList>
        {
            val listsOfObjects = ArrayList<OpMapObjectList>()
            listsOfObjects.add(world.getArmyList())
            listsOfObjects.add(world.getCityList())
            return listsOfObjects
        }

        fun getEnemyStacks(country: Country?, world: OpWorld): ArrayList<ArmyStack>
        {
            // A tile appears once even if both its army and its city matched. The stack later
            // built for that tile includes both members, whichever one matched.
            val tileObjectsWithStacks = ArrayListOfTileObjects()
            for (objects in getMapObjectListsThatCanHoldStacks(world))
            {
                for (mapObject in objects.getObjects())
                {
                    if (mapObject.getCountry().isEnemy(country))
                    {
                        val tileObject = mapObject.getTileObject()
                        if (!tileObjectsWithStacks.isTileAlreadyInTileList(tileObject))
                        {
                            tileObjectsWithStacks.add(mapObject.getTileObject())
                        }
                    }
                }
            }
            val armyStacks = ArrayList<ArmyStack>()
            for (tileObject in tileObjectsWithStacks)
            {
                // There is no unit-count filter here, so a returned stack can be empty, for
                // example an enemy city with no garrison units.
                armyStacks.add(tileObject.getArmyStackAtTile(world))
            }
            return armyStacks
        }
    }
}
