/*
 * Selects the first player-country unit without a leader at init and posts UnitJustSelected. On
 * the first update it posts PlayerClickedLeadButton, steering the battle screen into its lead flow
 * through the sorting office. The counter makes the click fire once, and the test never finishes.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestSelectUnitAndGotoLeadState implements GameStateTestInterface{
    private int numUpdates = 0;

    private GameState gameState;

    @Override
    public void init(GameState gameState) {
        // Stored before the search because the lookup helpers read the level through this field.
        this.gameState = gameState;
        Unit unit;

        unit = getAnyUnitBelongingToCountryWithoutLeaderAttached(Settings.playerCurrentCountry);

        // If no leaderless player unit exists, nothing is selected here, but the first update
        // still posts the lead-button click.
        if (unit != null) {
            selectUnitAndGotoJustSelectedState(unit);
        }
    }

    @Override
    public void update(GameState gameState) {
        // The counter is 0 only on the first call, so the click is posted exactly once.
        if (numUpdates == 0) {
            gotoLeadStateWithSelectedUnit();
        }
        numUpdates++;
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }


    private void selectUnitAndGotoJustSelectedState(Unit unit) {
        // The selection is set before the post is sent, so it is already in place when the message
        // goes out.
        gameState.gameWorld.unitSelectionLogic.setSelectedUnit(unit);
        SortingOffice.getInstance().sendPost(new PostsBattle.UnitJustSelected());
    }

    private void gotoLeadStateWithSelectedUnit() {
        SortingOffice.getInstance().sendPost(new PostsBattle.PlayerClickedLeadButton());
    }

    /**
     * Returns the first leaderless unit of the country in list order, or null. Unlike the search
     * in TestSelectUnitAndCentre, it does not skip dead units.
     */
    private Unit getAnyUnitBelongingToCountryWithoutLeaderAttached(int whichCountry) {
        Level level = gameState.gameWorld.level;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (!tempUnit.isLeaderAttached()) {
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
