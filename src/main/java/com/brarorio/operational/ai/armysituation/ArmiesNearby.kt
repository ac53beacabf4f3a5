/*
 * Answers AI questions about armies around a tile by scanning every object in the world's army
 * list. A distance check uses the tile's getDistance against an inclusive limit. Results are
 * either the matching armies or the summed firePowerForAutoBattle of the enemy or friendly ones
 * among them. The move-and-attack query first has the army recompute its move and attack tiles,
 * then gathers the enemies adjacent to each tile it could attack from.
 */
package com.brarorio.operational.ai.armysituation

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class ArmiesNearby : Nearby {
    /**
     * Inclusive, so an army exactly distance tiles away counts as within range.
     */
    private fun isObjectWithinDistance(mapObject: OpMapObject, tileObject: TileObject, distance: Int): Boolean {
        return if (mapObject.tileObject.getDistance(tileObject) <= distance) {
            true
        } else {
            false
        }
    }

    /**
     * Keeps armies of any country within range; each object is cast to OpArmy, so the list must
     * hold only armies.
     */
    private fun getArmiesNearToTile(tileObject: TileObject, armyList: OpArmyList, distance: Int): ArrayList<OpArmy> {
        val armiesNearby = ArrayList<OpArmy>()
        for (mapObject in armyList.objects) {
            if (isObjectWithinDistance(mapObject, tileObject, distance)) {
                armiesNearby.add(mapObject as OpArmy)
            }
        }
        return armiesNearby
    }
    /**
     * Same scan, but keeps only armies whose country satisfies friendlyCountry.isCountry.
     */
    fun getFriendlyArmiesWithinDistance(tileObject: TileObject, armyList: OpArmyList, distance: Int, friendlyCountry: Country): ArrayList<OpArmy> {
        val armiesNearby = ArrayList<OpArmy>()
        for (mapObject in armyList.objects) {
            if (isObjectWithinDistance(mapObject, tileObject, distance)) {
                if (friendlyCountry.isCountry(mapObject.country)) {
                    armiesNearby.add(mapObject as OpArmy)
                }
            }
        }
        return armiesNearby
    }

    /**
     * Gathers every army in range, then sums the fire power of those the friendly country counts
     * as enemies; e.g. enemies of 40 and 25 within range give 65.
     */
    fun getEnemyArmyPowerWithinDistance(tileObject: TileObject, friendlyCountry: Country, world: OpWorld, distance: Int): Int {
        val armyList = world.armyList
        val armiesNearby = getArmiesNearToTile(tileObject, armyList, distance)
        return getTotalEnemyPowerInList(friendlyCountry, armiesNearby)
    }

    /**
     * Sums only friendly-country armies in range, so an army that is neither friendly nor enemy
     * counts in neither total.
     */
    fun getFriendlyArmyPowerWithinDistance(tileObject: TileObject, friendlyCountry: Country, world: OpWorld, distance: Int): Int {
        val friendlyArmyList = world.armyList
        val armiesNearby = getArmiesNearToTile(tileObject, friendlyArmyList, distance)
        return getTotalFriendlyPowerInList(friendlyCountry, armiesNearby)
    }

    fun getEnemiesThatArmyCanMoveAndAttackThisTurn(army: OpArmy, world: OpWorld): ArrayList<OpMapObject> {
        // Called first so the attack-from tile list read below matches the current grid and world.
        army.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid,world)
        val enemies = ArrayList<OpMapObject>()
        // An enemy next to several such tiles is added once per tile, so the result can repeat
        // objects.
        for (tileObject in army.tilesInMoveRangeThatCanAttackAnEnemyFrom) {
            enemies.addAll(getEnemyArmiesAdjacentToTile(army, world, tileObject))
        }
        return enemies
    }

    /**
     * Uses the army's own country to decide which neighbouring objects are enemies.
     */
    fun getEnemyArmiesAdjacentToTile(army: OpArmy, world: OpWorld, tileObject: TileObject): ArrayList<OpMapObject> {
        val enemiesAdjacent = world.armyList.getEnemyObjectsAdjacentToTile(tileObject, army.country)
        return enemiesAdjacent
    }

    /**
     * An empty list gives 0.
     */
    private fun getTotalEnemyPowerInList(friendlyCountry: Country, armyArrayList: ArrayList<OpArmy>): Int {
        var enemyPower = 0
        for (opMapObject in armyArrayList) {
            val army = opMapObject as OpArmy
            if (friendlyCountry.isEnemy(army.country)) {
                enemyPower += army.firePowerForAutoBattle
            }
        }
        return enemyPower
    }

    private fun getTotalFriendlyPowerInList(friendlyCountry: Country, armyArrayList: ArrayList<OpArmy>): Int {
        var totalFriendlyPower = 0
        for (opMapObject in armyArrayList) {
            val army = opMapObject as OpArmy
            if (friendlyCountry.isCountry(army.country)) {
                totalFriendlyPower += army.firePowerForAutoBattle
            }
        }
        return totalFriendlyPower
    }
}
