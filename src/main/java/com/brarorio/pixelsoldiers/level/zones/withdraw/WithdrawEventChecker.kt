/*
 * Decides whether a unit withdraws: it must stand on a withdraw-zone tile of its own country, and
 * the current turn must have reached the withdraw threshold as judged by the shared WithdrawTurn.
 */
package com.brarorio.pixelsoldiers.level.zones.withdraw

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection
import com.brarorio.pixelsoldiers.unit.Unit

class WithdrawEventChecker {

    val withdrawTurn = WithdrawTurn()

    fun isShouldTrigger(unit: Unit, withdrawZoneCollection: ZoneCollection,  gameWorld: GameWorld) : Boolean {
        val tilePos = unit.position
        return (isWithdrawTileHere(tilePos, unit.country, withdrawZoneCollection)
                && withdrawTurn.isTime(gameWorld))
    }

    private fun isWithdrawTileHere(tilePos: PointJP, country: Int,  withdrawZoneCollection: ZoneCollection): Boolean {
        return withdrawZoneCollection.isTileInZone(tilePos.x, tilePos.y, country)
    }

    /**
     * Builds a fresh WithdrawEvent for each trigger, which then either shows a message box or
     * withdraws the unit directly.
     */
    fun triggerIfConditionsMet(unit: Unit, withdrawZoneCollection: ZoneCollection, gameWorld: GameWorld) {
        if(isShouldTrigger(unit, withdrawZoneCollection, gameWorld)) {
            WithdrawEvent(gameWorld).trigger(unit)
        }
    }


}
