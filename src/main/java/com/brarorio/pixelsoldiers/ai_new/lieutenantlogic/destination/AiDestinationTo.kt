package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList

/**
 * Destination an AI unit aims for; the unit's move lists check whether it can be reached.
 */
abstract class AiDestinationTo constructor(val gameState: GameState, val unit: Unit) {
    /**
     * This is evaluated by the unit's move lists on every read, and nothing is cached here.
     */
    val isCanMoveToAiDestinationTo: Boolean
        get() {
            return unit.unitMoveLists.isCanMoveToAiDestinationTo(this, this.gameState)
        }

    /**
     * Subclasses may return null when this destination has no point for the given move list.
     */
    abstract fun getDestinationForMoveList(moveList: UnitMoveList): PointJP?

    /**
     * Puts the destination in the unit's move lists.
     */
    fun setDestination(): Boolean {
        return unit.unitMoveLists.setDestination(this)
    }

    /**
     * @param tile Get the distance from this tile to the ultimate destination area
     */
    abstract fun getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(
        moveList: UnitMoveList,
        tile: PointJP
    ): Int
}
