/*
 * Selects a player-country unit at init and centres the camera on it. It prefers a living unit
 * whose name matches the given string, then falls back to the first player unit with a leader
 * attached. Update does nothing and the test never finishes.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestSelectUnitAndCentre implements GameStateTestInterface {

    private GameState gameState;
    private String unitName;

    public TestSelectUnitAndCentre() {
        this.unitName = "";
    }

    public TestSelectUnitAndCentre(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public void init(GameState gameState) {
        // Stored before any lookup because the private search helpers read the level through this
        // field.
        this.gameState = gameState;
        Unit unit;

        unit = getAnyUnitBelongingToCountryWithName(Settings.playerCurrentCountry, unitName);

        // The fallback does not check isDead, unlike the name search.
        if (unit == null) {
            unit = getAnyUnitBelongingToCountryWithLeaderAttached(Settings.playerCurrentCountry);
        }

        // When neither search finds a unit, the selection and camera are left as they were.
        if (unit != null) {
            gameState.gameWorld.unitSelectionLogic.setSelectedUnit(unit);
            gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unit);
        }
    }

    @Override
    public void update(GameState gameState) {

    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }


    /**
     * Returns the first living unit of the country with no leader attached, in list order, or
     * null.
     */
    private Unit getAnyUnitBelongingToCountryWithoutLeaderAttached(int whichCountry) {
        Level level = gameState.gameWorld.level;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (!tempUnit.isLeaderAttached()) {
                if (tempUnit.getCountry() == whichCountry) {
                    if (!tempUnit.isDead()) {
                        return tempUnit;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first unit of the country with a leader attached, dead or alive, or null.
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

    /**
     * Names are compared exactly with contentEquals. The first living unit of the given country
     * with that name wins; otherwise the result is null.
     */
    private Unit getAnyUnitBelongingToCountryWithName(int whichCountry, String name) {
        Level level = gameState.gameWorld.level;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (tempUnit.getName().contentEquals(name)) {
                if (tempUnit.getCountry() == whichCountry) {
                    if (!tempUnit.isDead()) {
                        return tempUnit;
                    }
                }
            }
        }
        return null;
    }
}
