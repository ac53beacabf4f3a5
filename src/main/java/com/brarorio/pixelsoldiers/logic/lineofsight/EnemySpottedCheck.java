/*
 * Marks enemies as spotted by the player. For a living human-country unit, each living enemy whose
 * tile it can see and that was not yet spotted is flagged, and the spotting unit shows the
 * enemy-spotted speech bubble. Nothing happens while any player is deploying.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class EnemySpottedCheck {

    GameState gameState;

    public EnemySpottedCheck(GameState gameState) {
        this.gameState = gameState;
    }

    public void checkNewEnemySpotted(Unit unit) {
        if (gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) return;

        if (!unit.isDead() && Settings.isHumanCountry(unit.getCountry(), gameState.gameWorld.level)) {

            for (Unit quarry : gameState.gameWorld.level.getUnits()) {

                PointJP posQuarry = quarry.getPosition();

                if (unit.isEnemy(quarry)
                    && !quarry.isDead()
                    && (gameState.gameWorld.lineOfSightManager.isTileVisibleToUnit(unit, posQuarry.x, posQuarry.y))) {

                    // The flag makes the bubble appear once per enemy, not on every check.
                    if (!quarry.spottedByPlayer) {
                        unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.SPEECH_BUBBLE_ENEMY_SPOTTED);
                        quarry.spottedByPlayer = true;
                    }
                }

            }
        }
    }

    public void checkNewEnemySpottedForAllUnits() {
        // The size is read once, and each unit is routed through movementLogic's
        // checkNewEnemySpotted rather than this class's method.
        int totalUnits = gameState.gameWorld.level.getUnits().size();

        for (int i = 0; i < totalUnits; i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            gameState.gameWorld.movementLogic.checkNewEnemySpotted(unit);
        }
    }
}
