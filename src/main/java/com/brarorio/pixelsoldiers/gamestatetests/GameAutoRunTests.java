/*
 * Static helpers that act directly on a running GameState, reaching units through gameWorld.level
 * and changing the selection through gameWorld.unitSelectionLogic.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/** Class is for test that can be ran automatically from a GameState instance.*/
public class GameAutoRunTests {

    /**
     * Scans every ground unit and selects each player-country unit whose morale state is 1. When
     * several qualify, the last one in list order stays selected. If none match, the current
     * selection is left unchanged.
     */
    public static void selectAnyDisorderUnit(GameState gameState) {
        int currentPlayerValue = Settings.playerCurrentCountry;
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit tempUnit = gameState.gameWorld.level.getUnits().get(i);
            if (tempUnit.getCountry() == currentPlayerValue) {
                // morale state 1: disordered
                if (tempUnit.unitMorale.getState() == 1) {
                    gameState.gameWorld.unitSelectionLogic.setSelectedUnit(tempUnit);
                }
            }
        }
    }

    public static void damageAirUnits(GameState gameState) {
        for (int i = 0; i < gameState.gameWorld.level.getAirUnits().size(); i++) {
            Unit tempAirUnit = gameState.gameWorld.level.getAirUnits().get(i);
        }
    }
}
