/*
 * Picks a victory location the unit can reach with its current move list. The star location comes
 * first, but only while the victory condition says the star is drawn. Otherwise the first
 * reachable secondary location is picked, and if there is none, the result is null. Reachability
 * is tested per location with the move list's isCanMoveHereAi, scanning each list in order. A
 * tile's distance to the pick uses tile.getDistance rather than the pathing logic.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.entities.VictoryLocation
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList

class AiDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange constructor(
    gameState: GameState,
    unit: Unit
) : AiDestinationTo(gameState, unit) {
    override fun getDestinationForMoveList(moveList: UnitMoveList): PointJP? {
        return getDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange(moveList)
    }

    override fun getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(
        unitMoveList: UnitMoveList,
        tile: PointJP
    ): Int {
        // The destination is recomputed from scratch here, repeating every reach test for each
        // tile asked about.
        val pos: PointJP? = this.getDestinationForMoveList(unitMoveList)
        if (pos != null) {
            return tile.getDistance(pos)
        }
        // Gives 0 when no location is reachable this turn.
        return 0
    }

    private fun getDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange(moveList: UnitMoveList): PointJP? {
        // The star takes precedence, so a reachable secondary is ignored whenever the star passes.
        if (this.isUnitCanGetToPrimaryVicLocAndIsInMoveRange(moveList)) {
            return this.getDestinationToPrimaryVicLoc()
        } else if (this.isUnitCanGetToAnySecondaryVicLocAndIsInMoveRange(moveList)) {
            // Scans the secondary list a second time, so this returns the same first reachable
            // entry that made the check above pass.
            return this.getDestinationToSecondaryVicLoc(moveList)
        }

        return null
    }

    private fun getDestinationToPrimaryVicLoc(): PointJP? {
        // Returns the collection's starPos rather than the victoryLocationsStar entry that passed
        // the reach test.
        return gameState.gameWorld.level.victoryLocationCollection.starPos
    }

    private fun getDestinationToSecondaryVicLoc(moveList: UnitMoveList): PointJP? {
        val vicLocsCurrentlyVisable: MutableList<VictoryLocation> = gameState.gameWorld.level.victoryLocationCollection.victoryLocationsSecondary
        return this.getAnyVicLocUnitCanReachOnList(vicLocsCurrentlyVisable, moveList)
    }

    private fun isStarVictoryLocationShown(): Boolean {
        return this.gameState.gameWorld.level.victoryCondition.isShouldRenderStar()
    }

    private fun isUnitCanGetToPrimaryVicLocAndIsInMoveRange(moveList: UnitMoveList): Boolean {
        // A hidden star is skipped even when one of its tiles is reachable.
        if (!this.isStarVictoryLocationShown()) {
            return false
        }
        val vicLocsCurrentlyVisable: MutableList<VictoryLocation> = gameState.gameWorld.level.victoryLocationCollection.victoryLocationsStar
        return this.isUnitCanReachAnyOfTheseLocationsOnList(vicLocsCurrentlyVisable, moveList)
    }

    private fun isUnitCanGetToAnySecondaryVicLocAndIsInMoveRange(moveList: UnitMoveList): Boolean {
        val vicLocsCurrentlyVisable: MutableList<VictoryLocation> = gameState.gameWorld.level.victoryLocationCollection.victoryLocationsSecondary
        return this.isUnitCanReachAnyOfTheseLocationsOnList(vicLocsCurrentlyVisable, moveList)
    }

    private fun isUnitCanReachAnyOfTheseLocationsOnList(
        vicLocList: MutableList<VictoryLocation>,
        moveList: UnitMoveList
    ): Boolean {
        return this.getAnyVicLocUnitCanReachOnList(vicLocList, moveList) != null
    }

    private fun getAnyVicLocUnitCanReachOnList(
        list: MutableList<VictoryLocation>,
        moveList: UnitMoveList
    ): PointJP? {
        var i = 0
        val count: Int = list.size
        // List order decides ties: if secondaries A and B are both reachable, A is returned. An
        // empty list gives null.
        while (i < count) {
            val pos: PointJP = list.get(i).pos
            if (moveList.isCanMoveHereAi(pos, this.gameState.gameWorld)) {
                return pos
            }
            i++
        }
        return null
    }
}
