/*
 * Judges whether a tile is in trouble by comparing summed enemy and friendly auto-battle fire
 * power within a fixed radius. Both totals are computed through one shared ArmiesNearby helper.
 */
package com.brarorio.operational.ai.armysituation

import com.brarorio.operational.Country
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class NeedingHelp : NeedingHelp_I {
    private val armiesNearby = ArmiesNearby()

    /**
     * True only when enemy power is strictly greater, so 60 against 60 is not trouble but 61
     * against 60 is.
     */
    override fun isInTrouble(tileObject: TileObject, friendlyCountry: Country, world: OpWorld): Boolean {
        val enemyRating = enemyPowerRating(tileObject, friendlyCountry, world)
        val friendlyRating = friendlyPowerRating(tileObject, friendlyCountry, world)
        return if (enemyRating > friendlyRating) {
            return true
        } else false
    }

    fun friendlyPowerRating(tileObject: TileObject, friendlyCountry: Country, world: OpWorld): Int {
        return armiesNearby.getFriendlyArmyPowerWithinDistance(tileObject, friendlyCountry, world, distanceToCheckForEnemies())
    }

    fun enemyPowerRating(tileObject: TileObject, friendlyCountry: Country, world: OpWorld): Int {
        return armiesNearby.getEnemyArmyPowerWithinDistance(tileObject, friendlyCountry, world, distanceToCheckForEnemies())
    }

    /**
     * An inclusive radius of 5 tiles, used for both the enemy and the friendly totals.
     */
    override fun distanceToCheckForEnemies(): Int {
        return 5
    }

}
