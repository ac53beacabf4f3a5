/*
 * Finishes the pending moves of every unit in the level. For each unit not yet finalized, it runs
 * a night disorder roll, quick-march handling, a line-of-sight reset, target collection and a
 * leader control-zone refresh, then flags the unit so later calls skip it. Victory-location
 * updates and the night roll are skipped for dead units and during deployment. Reinforcement tiles
 * are updated once, after the whole loop.
 */
package com.brarorio.pixelsoldiers.logic.movement

import com.brarorio.pixelsoldiers.entities.VictoryLocation
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.leadership.LeaderControlRadius
import com.brarorio.pixelsoldiers.logic.SpeechBubble
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit
import java.util.Random

private const val DISORDERED_NIGHT_CHANCE = 20

class FinalizeMoves {
    private val random = Random()

    fun finaliseMoves(gameState: GameState) {
        val isDeploymentPhase = gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()
        for (unit in gameState.gameWorld.level.getUnits()) {
            finalizeUnitMove(unit, isDeploymentPhase, gameState.gameWorld)
        }
        gameState.gameWorld.updateReinforcementTiles()
    }

    fun finalizeUnitMove(unit: Unit, isDeploymentPhase: Boolean, gameWorld: GameWorld) {
        // Returns early when the unit is already flagged, so repeated calls for the same unit do
        // nothing.
        if (unit.isMoveFinalized) return

        if (!unit.isDead && !isDeploymentPhase) {
            VictoryLocation.updateVictoryLocationOwners(gameWorld.level)
            nightTimeDisorderedMovesCheck(unit, gameWorld)
        }

        if(unit.isQuickMarch && !isDeploymentPhase) {
            // finalises each moved unit on quick march
            gameWorld.leaderShipActions.rush.quickMarchFinalizeMove(unit)
        }

        gameWorld.lineOfSightManager.resetLOSRequest()

        unit.collectTargets(gameWorld)

        // this here as it's handy to have a list of all units in each control zone here.
        LeaderControlRadius.setUnitsWithinLeaderControl(gameWorld.level.getUnits())

        unit.isMoveFinalized = true

        gameWorld.movementLogic.checkNewEnemySpotted(unit)

        // notifies the player if a unit is entering a tile with attrition damage
        unit.showAttritionSpeechBubbleIfUnitTakeAttritionAtPosition(gameWorld)
    }

    private fun nightTimeDisorderedMovesCheck(unit: Unit, gameWorld: GameWorld) {
        if(gameWorld.getTurnManager().isNightTurn) {
            // nextInt(100) yields 0 to 99, so 20 of the 100 values trigger disorder, a 20 percent
            // chance.
            if(random.nextInt(100) < DISORDERED_NIGHT_CHANCE) {
                // Only units with morale state 0 and no attached leader are pushed to state 1 and
                // given a speech bubble.
                if(unit.unitMorale.state == 0) {
                    if(unit.isLeaderAttached.not()) {
                        unit.unitMorale.state = 1
                        unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.NIGHT_DISORDER)
                    }
                }
            }
        }
    }

}
