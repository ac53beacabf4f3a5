/*
 * Draws units onto the tile renderer's batch for the current player. One pass draws every ground
 * unit that is not dead and passes the line-of-sight check. A separate pass draws only the
 * aircraft carrying out an attack while the air attack logic reports type 0. Both passes read live
 * world state through the shared GameState. firstRenderSetup must run before either draw method,
 * because it caches the GameStateRender that Unit.draw receives.
 */
package com.brarorio.pixelsoldiers.renderers;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class GameWorldUnitRenderer {

    /**
     * Null until firstRenderSetup copies it from the game state; every draw call passes it to
     * Unit.draw.
     */
    GameStateRender gameStateRender;
    GameState gameState;

    public GameWorldUnitRenderer(GameState gameState) {
        this.gameState = gameState;
    }

    public void firstRenderSetup() {
        gameStateRender = gameState.gameStateRender;
    }

    public void renderAirToGroundAttackingPlane() {
        if (isAirToGroundAttackInProgress()) {
            Unit airUnit = getAirToGroundPlaneToRender();
            if (airUnit != null) {
                Batch batch = gameState.gameWorld.mapProcessor.getTileRenderer().getBatch();
                // begin and end wrap only this single draw, so the method must not be called while
                // the same batch is already open.
                batch.begin();
                airUnit.draw(gameStateRender);
                batch.end();
            }
        }
    }

    private boolean isAirToGroundAttackInProgress() {
        boolean isAirToGroundAttack = gameState.gameWorld.attackLogic.getAttackLogicAir().getAirAttackType() == 0;
        return gameState.gameWorld.attackLogic.isAttackInProgress() && isAirToGroundAttack;
    }

    /**
     * Returns the first air unit with main type 5 that is drawable and whose id matches the
     * current attacker's id. Returns null when none match, for example when line of sight hides
     * the attacker.
     */
    private Unit getAirToGroundPlaneToRender() {
        Unit airUnit = null;
        List<Unit> units = gameState.gameWorld.level.getAirUnits();
        int numberOfUnits = units.size();
        for (int index = 0; index < numberOfUnits; index++) {
            Unit unit = units.get(index);
            if (unit.getMainType() == 5) {
                if (isAliveAndVisible(unit)) {
                    if (unit.getId() == gameState.gameWorld.attackLogic.attacker.getId()) {
                        airUnit = unit;
                        break;
                    }
                }
            }
        }
        return airUnit;
    }

    public void renderGroundUnits() {
        Batch batch = gameState.gameWorld.mapProcessor.getTileRenderer().getBatch();
        batch.begin();
        // Units are drawn in the order the level's list returns them, so later units paint over
        // earlier ones.
        List<Unit> unitsFromTopToBottomOfScreen = getUnitsFromTopToBottom();
        int numberOfUnits = unitsFromTopToBottomOfScreen.size();
        for (int index = 0; index < numberOfUnits; index++) {
            Unit unit = unitsFromTopToBottomOfScreen.get(index);
            if (isAliveAndVisible(unit)) {
                unit.draw(gameStateRender);
            }
        }
        batch.end();
    }

    private List<Unit> getUnitsFromTopToBottom() {
        return gameState.gameWorld.level.getUnits();
    }

    /**
     * True only when the unit is not dead and the line-of-sight manager says it should be shown to
     * the current player.
     */
    private boolean isAliveAndVisible(Unit unit) {
        boolean isAlive = unit.isDead();
        boolean isVisible = gameState.gameWorld.lineOfSightManager.isShouldRenderThisUnitForCurrentPlayer(unit);
        return !isAlive && isVisible;
    }

}
