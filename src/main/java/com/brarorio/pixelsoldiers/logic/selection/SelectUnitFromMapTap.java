/*
 * Turns a tap on a map unit into a full selection: it asks the shared UnitSelectionLogic to select
 * the unit, and only when that succeeds does it select the tile, switch mode and play the
 * selection sound.
 */
package com.brarorio.pixelsoldiers.logic.selection;

import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class SelectUnitFromMapTap {

    public void selectSingleUnitFromMapTap(Unit unit, GameState gameState) {
        // Uses the unit's own position as the tile to select.
        selectSingleUnitFromMapTap(unit.getPosition(), unit, gameState);
    }

    public void selectSingleUnitFromMapTap(PointJP point, Unit unit, GameState gameState) {
        // For a null unit or one that cannot be selected right now, this returns false and leaves
        // tile, mode and sound untouched.
        boolean playerUnitHere = setSelectedUnitIfPlayerUnitHere(unit, gameState.gameWorld.unitSelectionLogic);
        if (playerUnitHere) {
            gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.setSelectedTile(point.x, point.y);
            // A tutorial the selection has just opened stays up.
            if (gameState.getMode() != GameState.MODE_GAME_TUTORIAL) {
                gameState.changeMode(1);
            }
            Assets.playSound(Assets.unitSelectedSound);
        }
    }

    private boolean setSelectedUnitIfPlayerUnitHere(Unit unit, UnitSelectionLogic unitSelectionLogic) {
        boolean unitSet = unitSelectionLogic.setSelectedUnit(unit);
        return unitSet;
    }
}
