/*
 * Closes out the current country's turn part. Air units have fuel, repairs and damage applied,
 * unmoved units that did not attack add or deepen trenches, and game over is tested. Leader, unit
 * and leadership-point state is then reset, victory points are added, and the turn counters
 * advance. It reads and writes TurnManager's package-private turn and currTurnPart fields
 * directly. Every step that reads getCurrCountry runs before incrementTurnNumbers, so all of them
 * act on the country whose turn is ending.
 */
package com.brarorio.pixelsoldiers.logic.turn;

import com.brarorio.pixelsoldiers.reference.AirLocation;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

class TurnFinisher {

    private TurnManager turnManager;
    private GameState gameState;

    TurnFinisher(TurnManager turnManager) {
        this.turnManager = turnManager;
        this.gameState = turnManager.gameState;
    }

    void finishTurn() {
        AirLocation.turnEndSoUpdateFuelRepairsAndDamage(gameState.gameWorld.level.getAirUnits(), turnManager.getCurrCountry(), gameState);

        gameState.gameWorld.trenchTileCollection.addOrIncreaseTrenchesForAllCountriesUnitsIfUnmovedAndDidNotAttack(gameState, turnManager.getCurrCountry());

        gameState.gameWorld.level.getVictoryCondition().testGameOver();

        SettingsLevelSave.BUILD_BRIGADES_FROM_SAVE = false;

        gameState.gameWorld.level.getLeaderCollection().newTurnReset();
        finishedTurnUnitReset();

        newTurnLeadershipPointReset();
        addUpVps(turnManager.getCurrCountry());

        incrementTurnNumbers();
        // Tested a second time after the counters advance, so the checks also run against the new
        // turn and turn part.
        gameState.gameWorld.level.getVictoryCondition().testGameOver();
    }

    private void addUpVps(int country) {
        gameState.gameWorld.level.getVictoryLocationCollection().increaseVpsForCountry(country);
    }

    /**
     * currTurnPart is 1-based and runs up to the number of countries. With 3 countries, part 3
     * wraps to part 1 and turn goes from 4 to 5, while part 2 just becomes 3.
     */
    private void incrementTurnNumbers() {
        // if it's last country in turn, increment overall turn
        if (turnManager.currTurnPart == gameState.gameWorld.level.getTeams().getNumCountries()) {
            turnManager.turn++;
            turnManager.currTurnPart = 1;
        } else {
            turnManager.currTurnPart++;
        }
    }

    private void finishedTurnUnitReset() {
        gameState.gameWorld.level.unitCollection.turnJustFinishedForCountry(turnManager.getCurrCountry());
        gameState.gameWorld.unitSelectionLogic.unselectEverything();
    }

    private void newTurnLeadershipPointReset() {
        gameState.gameWorld.leaderShipPoints.resetLpForNewTurn(turnManager.getCurrCountry());
    }

}
