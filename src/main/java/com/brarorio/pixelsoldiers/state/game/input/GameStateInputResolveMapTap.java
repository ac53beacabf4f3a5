/*
 * Turns a tapped map tile into a selection change, a move or an attack setup, working on the
 * shared gameState.gameWorld. resolveMapTap is the entry point. A tile of (-1,-1) clears the
 * selection. An occupied tile updates the selection and then checks for an enemy target. An empty
 * tile tries to move the selection there and clears it if no move happens.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.movement.MoveSelectedHere;
import com.brarorio.pixelsoldiers.logic.selection.SelectUnitFromMapTap;
import com.brarorio.pixelsoldiers.reference.colour.Colour;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.finder.UnitFinder;

class GameStateInputResolveMapTap {

    private final SelectUnitFromMapTap selectUnitFromMapTap = new SelectUnitFromMapTap();
    GameState gameState;
    MoveSelectedHere moveSelectedHere;

    GameStateInputResolveMapTap(GameState gameState) {
        this.gameState = gameState;
        // Built once with the same gameState, so moves act on the world this class reads.
        moveSelectedHere = new MoveSelectedHere(gameState);
    }

    void resolveMapTap(PointJP tappedTile) {

        Colour colour = gameState.gameWorld.colour;
        // Every tap, including one off the map, resets the blinking alpha before any branch runs.
        colour.resetAlpha(colour.alphaBlinking);

        if (isTappedTileOutsideMapBounds(tappedTile)) {  // If we tap outside the parameters of the map, quickly finish our method.
            gameState.gameWorld.unitSelectionLogic.unselectEverything();
            return;
        }
        // Occupancy is the inverse of tileHelper.isTileEmpty, so a non-empty tile takes the unit
        // path even when no alive unit is found there, and the later null checks cover that.
        if (tileOccupied(tappedTile.x, tappedTile.y)) {
            resolveTapOnUnit(tappedTile);
        } else {
            // If unoccupied: Attempt to move the unit to tile, otherwise unselect everything.
            resolveTapOnEmptyTile(tappedTile);
        }
    }

    private boolean tileOccupied(int x, int y) {
        boolean isTileEmpty = gameState.gameWorld.tileHelper.isTileEmpty(x, y);
        return !isTileEmpty;
    }

    private void resolveTapOnEmptyTile(PointJP tappedTile) {
        // Only a false result, meaning no move was made, clears the selection; after a successful
        // move the selection stays as MoveSelectedHere leaves it.
        if (!moveSelectedUnitHereIfPossible(tappedTile)) {
            gameState.gameWorld.unitSelectionLogic.unselectEverything();
        }
    }

    private boolean moveSelectedUnitHereIfPossible(PointJP tile) {
        return moveSelectedHere.moveSelectedUnitHereIfPossible(tile);
    }

    private void resolveTapOnUnit(PointJP tappedTile) {

        Unit unitJustTapped = getUnit(tappedTile);
        // Either control key turns the tap into a toggle of this unit in the multi-selection
        // instead of a replacement of the single selection.
        boolean holdingControlToMultiSelect = Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT) || Gdx.input.isKeyPressed(Input.Keys.CONTROL_RIGHT);
        if (holdingControlToMultiSelect) {
            gameState.gameWorld.unitSelectionLogic.addOrRemoveUnitFromMultiSelect(unitJustTapped);
        } else {
            selectUnitFromMapTap.selectSingleUnitFromMapTap(tappedTile, unitJustTapped, gameState);
        }

        // Runs after the selection update, so it sees the selection this tap produced.
        checkIfJustTappedAnEnemyUnitAndSetupAttackIfPossible(tappedTile);
    }

    private Unit getUnit(PointJP tappedTile) {
        return UnitFinder.getAliveUnitAtTile(gameState.gameWorld, tappedTile.x, tappedTile.y);
    }

    private boolean isPlayerDeployingAndJustTappedSelectedUnit(PointJP tappedTile) {
        Unit unitJustTapped = getUnit(tappedTile);
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        return gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying() && unitJustTapped != null && selectedUnit != null && unitJustTapped.getId() == selectedUnit.getId();
    }

    private void checkIfJustTappedAnEnemyUnitAndSetupAttackIfPossible(PointJP tappedTile) {
        if (gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected()) {
            Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
            Unit unitJustTapped = getUnit(tappedTile);
            // Both units are fetched fresh and may be null; an attack is set up only when they are
            // enemies, and the sound plays only if attackSetup accepts the tap.
            if (selectedUnit!=null && unitJustTapped !=null && selectedUnit.isEnemy(unitJustTapped)) {
                if (gameState.gameWorld.attackSetup.playerJustTappedOnEnemyWithUnitSelected(unitJustTapped)) {
                    Assets.playSound(Assets.unitSelectedSound);
                }
            }
        }
    }

    boolean isTappedTileOutsideMapBounds(PointJP tappedTile) {
        // Matches the -1 value that GameStateInputScreenTouchToTile writes into both coordinates
        // for taps off the map; either coordinate at -1 counts.
        return (tappedTile.x == -1 || tappedTile.y == -1);
    }
}
