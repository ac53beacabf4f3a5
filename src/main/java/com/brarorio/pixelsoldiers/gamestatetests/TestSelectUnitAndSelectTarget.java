/*
 * Selects the first player unit of main type 2 at init and announces it through the sorting
 * office. On the eleventh update it picks a random ground target of the currently selected unit
 * and passes it to the attack setup, as if the player had tapped that enemy. The GameState stored
 * at init feeds every lookup, and the test never finishes.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestSelectUnitAndSelectTarget implements GameStateTestInterface{
    private int numUpdates = 0;

    private GameState gameState;

    @Override
    public void init(GameState gameState) {
        // Stored before the search because the helpers read the level and selection through this
        // field.
        this.gameState = gameState;
        Unit unit;

        // Matches the main type by number and does not skip dead units. If no such player unit
        // exists, nothing is selected.
        unit = getUnitBelongingToCountry(Settings.playerCurrentCountry, 2);

        if (unit != null) {
            selectUnitAndGotoJustSelectedState(unit);
        }
    }

    @Override
    public void update(GameState gameState) {
        // Example: update calls 1 to 10 only count up, and call 11 sees numUpdates at 10 and tries
        // the attack once.
        if (numUpdates == 10) {
            Unit targetUnit = getTarget();
            if (targetUnit != null) {
                gotoAttackStateWithSelectedUnit(targetUnit);
            }
        }
        numUpdates++;
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }

    /**
     * Uses the same entry point as a player tapping an enemy while a unit is selected.
     */
    private void gotoAttackStateWithSelectedUnit(Unit attackTarget) {
        gameState.gameWorld.attackSetup.playerJustTappedOnEnemyWithUnitSelected(attackTarget);
    }

    /**
     * Reads the live selection rather than the unit chosen at init. If nothing is selected, it
     * returns null and no attack is made.
     */
    private Unit getTarget() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        if (selectedUnit == null) {
            return null;
        }
        // The caller checks for null, so an absent target skips the attack.
        Unit target = selectedUnit.targets.getRandomGroundTarget();
        return target;
    }


    private void selectUnitAndGotoJustSelectedState(Unit unit) {
        gameState.gameWorld.unitSelectionLogic.setSelectedUnit(unit);
        SortingOffice.getInstance().sendPost(new PostsBattle.UnitJustSelected());
    }


    /**
     * Returns the first unit in list order that matches both the main type and the country, or
     * null.
     */
    private Unit getUnitBelongingToCountry(int whichCountry, int mainUnitType) {
        Level level = gameState.gameWorld.level;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (tempUnit.getMainType() == mainUnitType) {
                if (tempUnit.getCountry() == whichCountry) {
                    return tempUnit;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first unit of the country with a leader attached, or null.
     */
    private Unit getAnyUnitBelongingToCountryWithLeaderAttached(int whichCountry) {
        Level level = gameState.gameWorld.level;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (tempUnit.isLeaderAttached()) {
                if (tempUnit.getCountry() == whichCountry) {
                    return tempUnit;
                }
            }
        }
        return null;
    }
}
