/*
 * Aims an AI unit at one fixed victory location given at construction. The target ignores the move
 * list passed in, and a tile's distance comes from the world's pathing logic rather than a
 * straight-line measure.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList

class AiDestinationToDistantStarVictoryLocation constructor(
    private val vicLocPos: PointJP,
    unit: Unit,
    gameState: GameState
) : AiDestinationTo(gameState, unit) {
    override fun getDestinationForMoveList(moveList: UnitMoveList): PointJP? {
        // Gives the same point for every move list, whether or not it can be reached this turn.
        return this.vicLocPos
    }

    override fun getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(
        unitMoveList: UnitMoveList,
        tile: PointJP
    ): Int {
        return gameState.gameWorld.movementLogic.pathingLogic.getPathDistanceToTile(
            this.unit,
            unitMoveList,
            tile,
            this.vicLocPos
        )
    }
}
