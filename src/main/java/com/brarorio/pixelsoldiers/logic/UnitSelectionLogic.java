/*
 * Holds the player's current selection: one selected unit whose moves and attack targets are
 * computed, a separate info unit that is only displayed, and a selected map tile. Selecting and
 * deselecting units both finalise pending moves on human turns and switch the game mode. The mode
 * is 3 when the selected unit still has movement points, otherwise 10 if a tile is selected,
 * otherwise 1. selectedUnitIDLastTime remembers the previously selected unit so
 * selectNextUnmovedUnit can continue cycling after a deselection, and -1 marks "none" for ids and
 * tile coordinates.
 */
package com.brarorio.pixelsoldiers.logic;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class UnitSelectionLogic {

    /**
     * -1 means no unit is selected; isUnitSelected tests exactly this.
     */
    int selectedUnitID = -1;
    /**
     * Only ever overwritten with a real id, so it keeps the last selection after unselectUnits.
     */
    int selectedUnitIDLastTime = -1;
    int selectedInfoUnitID = -1;
    Unit selectedUnit = null;
    GameState gameState;


    /**
     * (-1, -1) means no tile; isTileSelected requires both coordinates to differ from -1.
     */
    Vector2 selectedTile;

    public UnitSelectionLogic(GameState gameState) {
        this.gameState = gameState;
        selectedTile = new Vector2(-1, -1);
    }


    public boolean setSelectedUnit(Unit unit) {
        boolean result = true;
        // A dead unit or one not belonging to the current team is rejected with false and leaves
        // the selection untouched.
        if (!unit.isDead() && unit.getCountry() == gameState.gameWorld.getTurnManager().getCurrTeam()) {
            unselectUnits();
            if (Settings.isHumanCountry(gameState.gameWorld.getTurnManager().getCurrTeam())) {// finalise moves only on a human country's turn
                gameState.gameWorld.movementLogic.finaliseMoves();
            }
            if (selectedUnitID != -1) {
                selectedUnitIDLastTime = selectedUnitID;// do not set last time to -1, leave from previously
            }
            selectedUnitID = unit.getId();
            selectedUnit = unit;
            gameState.gameStateStage.setUnitInfoLabel(unit);
            gameState.gameWorld.movementLogic.setTilesAvailableToMoveToList(unit);
            gameState.gameWorld.attackLogic.collectTargets(unit);
            gameState.resetAnimationTimeTile();


            // A unit with movement points left opens mode 3; otherwise the mode depends on whether
            // a tile is also selected.
            if (unit.getMp() > 0) {
                gameState.changeMode(3);
            } else {
                if (isTileSelected()) {
                    gameState.changeMode(10);
                } else {
                    gameState.changeMode(1);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public Unit getSelectedUnit() {
        if (selectedUnit != null) {
            return selectedUnit;
        } else {
            return null;
        }
    }

    public void selectNextUnmovedUnit() {
        int unitsSize = gameState.gameWorld.level.getUnits().size();
        // Start index is the selected unit's position, else the last selected unit's position,
        // else 0 if neither id is found.
        int selectedUnitIndex = 0;
        for (int i = 0; i < unitsSize; i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if (isUnitSelected()) {
                if (getSelectedUnitID() == unit.getId()) {
                    selectedUnitIndex = i;
                    break;
                }
            } else {
                if (selectedUnitIDLastTime == unit.getId()) {
                    selectedUnitIndex = i;
                    break;
                }
            }

        }


        int j = selectedUnitIndex;
        // Scans the whole list once from the start index, wrapping j to 0 at the end (5 units from
        // index 3: 3, 4, 0, 1, 2); skips the selected unit and units without movement points, and
        // stops at the first unit setSelectedUnit accepts. If none is accepted the selection is
        // unchanged, and with nothing selected the last selected unit itself may be picked again.
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            if (j >= gameState.gameWorld.level.getUnits().size()) {
                j = 0;
            }

            Unit unit = gameState.gameWorld.level.getUnits().get(j);
            if (unit.getId() != getSelectedUnitID()) {
                if (unit.getMp() > 0) {
                    if (setSelectedUnit(unit)) {
                        break;// break out, we've selected a new unit
                    }
                }
            }
            j++;
        }
    }

    public void unselectUnits() {
        // Clears justFoundEnemy on every unit in the level, not only the selected one.
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            unit.justFoundEnemy = false;
        }
        if (Settings.isHumanCountry(gameState.gameWorld.getTurnManager().getCurrTeam())) {
            gameState.gameWorld.movementLogic.finaliseMoves();
        }
        if (selectedUnitID != -1) {
            selectedUnitIDLastTime = selectedUnitID;// do not set last time to -1, leave from previously
        }
        selectedUnitID = -1;
        selectedUnit = null;
        gameState.gameStateStage.setVisibleUnitInfoLabel(false);

        if (isTileSelected()) {
            gameState.changeMode(10);
        } else {
            gameState.changeMode(1);
        }
    }

    /**
     * info unit is different to selected unit
     */
    public void setInfoUnit(Unit unit) {
        // Dead units are ignored, leaving the previous info unit id in place.
        if (!unit.isDead()) {
            selectedInfoUnitID = unit.getId();
            gameState.gameStateStageUnitInfo.setUnitInfoLabel(unit);
        }
    }

    public Unit getSelectedInfoUnit() {
        // Looked up by id on each call, returning null when no unit in the level list has the
        // stored id.
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if (unit.getId() == selectedInfoUnitID) {
                return unit;
            }
        }
        return null;
    }

    public int getSelectedUnitID() {
        return selectedUnitID;
    }

    public int getSelectedInfoUnitID() {
        return selectedInfoUnitID;
    }


    public void unselectTile() {
        selectedTile.x = -1;
        selectedTile.y = -1;
        gameState.gameStateStage.setTerrainInfoLabelVisible(false);
    }

    public boolean isTileSelected() {
        if (selectedTile.x != -1 && selectedTile.y != -1) {
            return true;
        }
        return false;
    }

    public boolean isUnitSelected() {
        if (selectedUnitID != -1) {
            return true;
        }
        return false;
    }

    public Vector2 getSelectedTile() {
        // Returns the live field rather than a copy, so changing the vector changes the selection.
        return selectedTile;
    }

    /**
     * first validates whether the tile is on the map, if it is then will set the tile and show terrain info
     *
     * @param xTile the x pos on the tilemap
     * @param yTile the y pos on the tilemap
     */
    public void setSelectedTile(int xTile, int yTile) {
        TiledMapTileLayer tileLayer = ((TiledMapTileLayer) gameState.gameWorld.map.getLayers().get(0));
        // Only layer 0 is checked; getCell returns null outside the layer and for an empty cell,
        // and then the selection and mode stay unchanged.
        if (tileLayer.getCell(xTile, yTile) != null) {// tile is on the map
            selectedTile.x = xTile;
            selectedTile.y = yTile;
            gameState.gameStateStage.setTerrainInfoLabel(xTile, yTile);
            // Mode 10 is set whether or not a unit is also selected.
            gameState.changeMode(10);
        }
    }

}
