/*
 * Tracks which unit is selected for the current turn: a single unit (its id and reference), the id
 * of the one selected before it, and a multi-selection held by UnitMultiSelectLogic. Selecting a
 * unit first clears every selection, then sets up the unit's moves and targets and posts
 * UnitJustSelected; callers choose the tile separately through the owned TileSelectionLogic. The
 * next-unit searches walk the level's unit list circularly, starting from the current or previous
 * selection, and try units in morale state 2 before units with movement points left.
 */
package com.brarorio.pixelsoldiers.logic.selection;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEventChecker;
import com.brarorio.pixelsoldiers.logic.selection.multi.MultiSelectedUnits;
import com.brarorio.pixelsoldiers.logic.selection.multi.UnitMultiSelectLogic;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialTriggers;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class UnitSelectionLogic {
    private final GameState gameState;
    public TileSelectionLogic tileSelectionLogic;
    /**
     * -1 means no unit is selected; isAnyUnitSelected and isSelectedUnit compare against this id,
     * not the Unit reference.
     */
    private int selectedUnitID = -1;
    /**
     * Keeps the id of the previous selection, so the next-unit searches can resume from it after
     * everything is deselected.
     */
    private int selectedUnitIDLastTime = -1;
    private Unit selectedUnit = null;
    private final WithdrawEventChecker withdrawEventChecker = new WithdrawEventChecker();
    private final UnitMultiSelectLogic unitMultiSelectLogic = new UnitMultiSelectLogic();

    SelectUnitFromMapTap selectUnitFromMapTap = new SelectUnitFromMapTap();

    public UnitSelectionLogic(GameState gameState) {
        this.gameState = gameState;
        this.tileSelectionLogic = new TileSelectionLogic(gameState);
        // Each instance registers its own post box with the singleton, and that box routes
        // multi-select reference posts back to this object.
        SortingOffice.getInstance().addPostBox(new UnitSelectionLogicPostBox(this));
    }

    public boolean isHumanTurn() {
        return Settings.isHumanCountry(this.gameState.gameWorld.getTurnManager().getCurrCountry(), gameState.gameWorld.level);
    }

    /**
     * Sets the id and unit directly and selects their tile, skipping setSelectedUnit: there is no
     * deselection, no move setup and no UnitJustSelected post, and the previous-selection id is
     * not updated. Nothing happens when there is no reference unit.
     */
    public void setSelectedUnitAsMultiSelectReference() {
        Unit referenceUnit = unitMultiSelectLogic.getReferenceUnit();
        if (referenceUnit != null) {
            Loggy.Log(11, "SelectedUnitAsMultiSelectReference");
            this.selectedUnitID = referenceUnit.getId();
            this.selectedUnit = referenceUnit;
            tileSelectionLogic.setSelectedTile(referenceUnit.getPosition().x, referenceUnit.getPosition().y);
        }
    }

    /**
     * For a null unit or one not selectable right now, returns false and changes nothing.
     * Otherwise it clears all selections, stores the unit, sets up its moves and targets, runs the
     * withdraw zone check, posts UnitJustSelected and returns true. The tile is left to the
     * caller.
     */
    public boolean setSelectedUnit(Unit unit) {
        Loggy.Log(11, "SelectedUnit");
        if (unit == null) {
            return false;
        } else if (unit.isUnitSelectableRightNow(gameState.gameWorld)) {
            //intentional pass
        } else {
            return false;
        }

        // Clears the old single and multi selection, and on a human turn finalises pending moves,
        // before the new unit is stored.
        unselectUnits();

        if (isHumanTurn()) {
            gameState.gameWorld.movementLogic.finaliseMoves();
        }

        if (selectedUnitID != -1) {
            selectedUnitIDLastTime = selectedUnitID;
        }

        selectedUnitID = unit.getId();
        selectedUnit = unit;

        unit.setupMoves(gameState.gameWorld.movementLogic);
        unit.collectTargets(gameState.gameWorld);

        // Each branch gives the same result: mode 1 only when the game is in AI mode, whatever the
        // movement points or tile state.
        if (unit.getMp() > 0) { //this code is full of expanded conditions here for code readability and I know it looks messy with duplicates but it is easier to read like this
            if (gameState.isInAiMode()) {
                gameState.changeMode(1);
            }
        } else if (tileSelectionLogic.isTileSelected()) {
            if (gameState.isInAiMode()) {
                gameState.changeMode(1);
            }
        } else {
            if (gameState.isInAiMode()) {
                gameState.changeMode(1);
            }
        }

        withdrawZoneCheck(unit);

        SortingOffice.getInstance().sendPost(new PostsBattle.UnitJustSelected());
        return true;
    }

    private void withdrawZoneCheck(Unit unit) {
        withdrawEventChecker.triggerIfConditionsMet(unit, gameState.gameWorld.level.getWithdrawZoneCollection(), gameState.gameWorld);
    }

    public Unit getSelectedUnit() {
        if (selectedUnit != null) {
            return selectedUnit;
        } else {
            return null;
        }
    }

    public boolean isThereAnotherUnmovedUnit() {
        return getNextUnmovedUnit() != null;
    }


    /**
     * Starts at the index of the selected unit, or of the previous selection when none is
     * selected, and at 0 when neither id is in the list. It then visits at most size entries,
     * wrapping to 0 past the end, and returns the first unit other than the selected one that has
     * movement points left, is not on sentry and is selectable right now. It returns null
     * otherwise, including for an empty list.
     */
    private Unit getNextUnmovedUnit() {
        int indexOfLastMovedUnit = 0;
        //Find previous selected unit just in case one has just been moved
        for (int i = 0, len = getUnits().size(); i < len; i++) {
            Unit unit = getUnits().get(i);
            if (isAnyUnitSelected()) {
                if (getSelectedUnitID() == unit.getId()) {
                    indexOfLastMovedUnit = i;
                    break;
                }
            } else {
                if (selectedUnitIDLastTime == unit.getId()) {
                    indexOfLastMovedUnit = i;
                    break;
                }
            }
        }

        // Example with three units and the selected one at index 1: index 1 is skipped as
        // selected, then indexes 2 and 0 are checked, so each other unit is seen once.
        for (int j = 0; j < getUnits().size(); j++) {
            if (indexOfLastMovedUnit >= getUnits().size()) {
                indexOfLastMovedUnit = 0;
            }
            Unit unit = getUnits().get(indexOfLastMovedUnit);
            if (unit.getId() == getSelectedUnitID()) {
                indexOfLastMovedUnit++;
            } else if (unit.getMp() > 0) {
                if (!unit.getSentry()) {
                    if (unit.isUnitSelectableRightNow(gameState.gameWorld)) {
                        return unit;
                    }
                }
                indexOfLastMovedUnit++;
            } else {
                indexOfLastMovedUnit++;
            }
        }
        return null;
    }

    /**
     * Applies the same test as getNextUnmovedUnit to every unit in the level: movement points
     * left, not on sentry and selectable right now.
     */
    public int getNumUnmovedPlayerUnits() {
        int numUnitsWithMovesRemaining = 0;
        int unitsSize = getUnits().size();

        for (int i = 0; i < unitsSize; i++) {
            Unit unit = getUnits().get(i);

            if (unit.getMp() > 0) {
                if (!unit.getSentry()) {
                    if (unit.isUnitSelectableRightNow(gameState.gameWorld)) {
                        numUnitsWithMovesRemaining++;
                    }
                }
            }
        }
        return numUnitsWithMovesRemaining;
    }

    /**
     * Counts units that are not on sentry, have abilities available this turn, are in morale state
     * 2 and are selectable right now; movement points are not checked.
     */
    public int getNumUnmovedRoutedPlayerUnits() {
        int numUnitsWithMovesRemaining = 0;
        int unitsSize = getUnits().size();

        for (int i = 0; i < unitsSize; i++) {
            Unit unit = getUnits().get(i);

            if (!unit.getSentry()) {
                if (unit.isAbilitiesAvailableThisTurn()) {
                    if (unit.unitMorale.getState() == 2) {
                        if (unit.isUnitSelectableRightNow(gameState.gameWorld)) {
                            numUnitsWithMovesRemaining++;
                        }
                    }
                }
            }
        }
        return numUnitsWithMovesRemaining;
    }

    /**
     * Also selects the unit's tile, which setSelectedUnit leaves alone. Returns false when there
     * is no candidate or the selection is refused.
     */
    public boolean selectNextUnmovedUnit() {
        boolean nextUnitSelected = false;
        Unit unit = getNextUnmovedUnit();

        if (unit != null) {
            nextUnitSelected = setSelectedUnit(unit);
            if (nextUnitSelected) {
                tileSelectionLogic.setSelectedTile(unit.getPosition().x, unit.getPosition().y);
                // A tutorial the selection has just opened stays up.
                if (gameState.getMode() != GameState.MODE_GAME_TUTORIAL) {
                    gameState.changeMode(1);
                }
            }
        }

        return nextUnitSelected;
    }

    public boolean isThereAnotherRoutedUnit() {
        return getNextRoutedUnit() != null;
    }

    public boolean selectNextRoutedUnit() {
        Unit unit = getNextRoutedUnit();
        if (unit != null) {
            boolean nextUnitSelected = setSelectedUnit(unit);
            if (nextUnitSelected) {
                tileSelectionLogic.setSelectedTile(unit.getPosition().x, unit.getPosition().y);
                return true;
            }
        }
        return false;
    }

    /**
     * Same circular walk as getNextUnmovedUnit, but a candidate needs abilities available this
     * turn, morale state 2, no sentry, and to be selectable right now.
     */
    private Unit getNextRoutedUnit() {
        int indexOfLastMovedUnit = 0;
        //Find previous selected unit just in case one has just been moved
        for (int i = 0, len = getUnits().size(); i < len; i++) {
            Unit unit = getUnits().get(i);

            if (isAnyUnitSelected()) {
                if (getSelectedUnitID() == unit.getId()) {
                    indexOfLastMovedUnit = i;
                    break;
                }
            } else {
                if (selectedUnitIDLastTime == unit.getId()) {
                    indexOfLastMovedUnit = i;
                    break;
                }
            }
        }

        for (int j = 0; j < getUnits().size(); j++) {
            if (indexOfLastMovedUnit >= getUnits().size()) {
                indexOfLastMovedUnit = 0;
            }
            Unit unit = getUnits().get(indexOfLastMovedUnit);
            if (unit.getId() == getSelectedUnitID()) {
                indexOfLastMovedUnit++;
            } else if (unit.isAbilitiesAvailableThisTurn()) {
                if (unit.unitMorale.getState() == 2) {
                    if (!unit.getSentry()) {
                        if (unit.isUnitSelectableRightNow(gameState.gameWorld)) {
                            return unit;
                        }
                    }
                }
                indexOfLastMovedUnit++;
            } else {
                indexOfLastMovedUnit++;
            }
        }
        return null;
    }

    /**
     * On a human turn, finalises pending moves first. It then sends every unit its deselect event,
     * keeps the old id as the previous selection, clears the single and multi selection and posts
     * UnitUnselected. The selected tile is not cleared here.
     */
    public void unselectUnits() {
        if (Settings.isHumanCountry(this.gameState.gameWorld.getTurnManager().getCurrCountry(), gameState.gameWorld.level)) {
            this.gameState.gameWorld.movementLogic.finaliseMoves();
        }
        for (Unit unit : getUnits()) {
            unit.deselectEvent();
        }

        if (selectedUnitID != -1) {
            selectedUnitIDLastTime = selectedUnitID;
        }
        selectedUnitID = -1;
        selectedUnit = null;
        this.unitMultiSelectLogic.deselect();

        SortingOffice.getInstance().sendPost(new PostsBattle.UnitUnselected());
    }

    public int getSelectedUnitID() {
        return selectedUnitID;
    }

    public boolean isAnyUnitSelected() {
        return selectedUnitID != -1;
    }

    /**
     * Puts the selected unit on sentry, which removes it from both next-unit searches, then moves
     * on; if nothing else can be picked, every selection is cleared. Tutorial 24 triggers whenever
     * a unit was selected; with no unit selected, nothing happens.
     */
    public void holdSelectedUnitAndFindNextUnitButtonMethod() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        if (selectedUnit != null) {
            selectedUnit.setSentry(true);
            boolean anotherRoutedUnitFound = selectNextUnitButtonMethod();

            if (!anotherRoutedUnitFound) {
                gameState.gameWorld.unitSelectionLogic.unselectEverything();
            }
            TutorialTriggers.triggerAndMarkAsRead(gameState, 24);
        }
    }

    /**
     * Tries morale state 2 candidates first, then units with movement points left. If neither is
     * found, the current selection stays and the camera still centres on it; the return value
     * tells whether a new unit was selected.
     */
    public boolean selectNextUnitButtonMethod() {
        boolean anotherRoutedUnitFound = gameState.gameWorld.unitSelectionLogic.selectNextRoutedUnit();

        if (!anotherRoutedUnitFound) {
            anotherRoutedUnitFound = gameState.gameWorld.unitSelectionLogic.selectNextUnmovedUnit();
        }

        if (gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected()) {
            this.gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(gameState.gameWorld.unitSelectionLogic.getSelectedUnit());
        }
        return anotherRoutedUnitFound;
    }

    /**
     * Unlike unselectUnits, also clears the selected leader and the tile; clearing the tile posts
     * TileUnselected and recomputes victory location owners.
     */
    public void unselectEverything() {
        gameState.gameWorld.level.getLeaderCollection().selected.unSelectedLeader();
        gameState.gameWorld.unitSelectionLogic.unselectUnits();
        tileSelectionLogic.unselectTile();
    }

    public boolean isSelectedUnit(Unit unit) {
        return unit != null && selectedUnitID == unit.getId();
    }

    private List<Unit> getUnits() {
        return this.gameState.gameWorld.level.getUnits();
    }

    public void multiSelectConnectedUnitsHere(PointJP position) {
        this.unitMultiSelectLogic.selectAllConnectingUnitsHere(position, this.gameState.gameWorld.level.unitCollection, gameState.gameWorld);
    }

    public void multiSelectTheseUnits(Unit unit1, Unit unit2) {
        this.unitMultiSelectLogic.multiSelectTheseUnits(unit1, unit2, this.gameState.gameWorld.level.unitCollection, this.gameState.gameWorld);
    }

    public boolean isMultiUnitsSelected() {
        return this.unitMultiSelectLogic.isMultiUnitsSelected();
    }

    public MultiSelectedUnits getMultiUnitsSelected() {
        return this.unitMultiSelectLogic.getUnitsMultiSelected();
    }

    /**
     * Removes the unit when it is the single selection or in the multi-selection, otherwise adds
     * it.
     */
    public void addOrRemoveUnitFromMultiSelect(Unit unit) {
        if (isUnitSelectedOrMultiSelected(unit)) {
            this.unselectOrRemoveInMultiSelect(unit);
        } else {
            this.addUnitToMultiSelectOrSingleSelect(unit);
        }
    }

    /**
     * With nothing selected, the unit is single-selected as if tapped on the map. With one unit
     * selected, a multi-selection of the new and current unit is built. Otherwise, the unit is
     * toggled in the existing multi-selection.
     */
    private void addUnitToMultiSelectOrSingleSelect(Unit unit) {
        if (!this.isAnyUnitSelected()) {
            this.selectUnitFromMapTap.selectSingleUnitFromMapTap(unit, this.gameState);
        } else if (!this.isMultiUnitsSelected()) { //make a multi select
            multiSelectTheseUnits(unit, this.selectedUnit);
        } else {
            unitMultiSelectLogic.unitMultiSelectToggle(unit, this.gameState.gameWorld);
        }
    }

    /**
     * When the unit is the single selection, everything is cleared, tile and leader included;
     * otherwise nothing changes.
     */
    private void unselectOrRemoveInMultiSelect(Unit unit) {
        if (isMultiUnitsSelected()) {
            unitMultiSelectLogic.unitMultiSelectToggle(unit, this.gameState.gameWorld);
        } else if (isSelectedUnit(unit)) {
            this.unselectEverything();
        }
    }

    private boolean isUnitSelectedOrMultiSelected(Unit unit) {
        if (unitMultiSelectLogic.isUnitInMultiSelection(unit)) {
            return true;
        }
        return this.isSelectedUnit(unit);
    }

    /**
     * Clears only the multi-selection; the single selected unit and the tile stay.
     */
    public void unselectMultiUnits() {
        unitMultiSelectLogic.deselect();
    }
}
