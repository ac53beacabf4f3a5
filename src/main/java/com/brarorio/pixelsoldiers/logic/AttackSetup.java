/*
 * Handles the player tapping an enemy while a unit is selected. Pending moves are finalised, and
 * then an attack by the selected unit on the target is requested. The game mode is set to 1
 * whatever the outcome. The method returns true only when attackLogic accepts the attack, and
 * false with no side effects when either unit is null.
 */
package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackSetup {
    GameState gameState;

    public AttackSetup(GameState gameState){
        this.gameState = gameState;
    }

    public boolean playerJustTappedOnEnemyWithUnitSelected(Unit targetUnit){
        Unit firstUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

        if (firstUnit == null || targetUnit == null){
            return false;
        } else {
            int x = targetUnit.getPosition().x;
            int y = targetUnit.getPosition().y;
            gameState.gameWorld.movementLogic.finaliseMoves();

            if (gameState.gameWorld.attackLogic.attackRequested(firstUnit, targetUnit)) {
                // Reset the focus to the target tile so the player can see what happened
                gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.setSelectedTile(x, y);
                gameState.changeMode(1);
                return true;
            } else {
                // When the attack is refused, the whole selection is cleared instead of focusing
                // the target tile.
                gameState.gameWorld.unitSelectionLogic.unselectEverything();
                gameState.changeMode(1);
                return false;
            }
        }
    }

}
