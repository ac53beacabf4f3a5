/*
 * Brings reserve units into play at each turn part and reports when a human side gained some.
 * checkForNewReinforcements scans all level units. It activates each reserve unit of the current
 * country whose reinforcement turn has arrived or whose named victory location is held by its
 * country's team. Activation clears the reserve flag, requests a line-of-sight reset and records
 * the unit. The human-arrival flag stays set until newReinforcementsMessageReceived or the next
 * scan clears it.
 */
package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class Reinforcements {

    private boolean playerReinforcements;

    private Unit lastUnitActivated;
    private final GameState gameState;

    public Reinforcements(GameState gameState) {
        this.gameState = gameState;
        playerReinforcements = false;
        lastUnitActivated = null;
    }

    public void newTurnPartUpdate() {
        checkForNewReinforcements();
    }

    public boolean checkForNewReinforcements() {
        // Reset on every scan so that the flag reflects only this turn part's activations.
        playerReinforcements = false;

        int currTurn = gameState.gameWorld.getTurnManager().getCurrTurn();
        // go through and activate any new reinforcements
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = this.gameState.gameWorld.level.getUnits().get(i);
            if (isCanUnitBeActivated(unit, currTurn)) {
                activateReinforcement(unit, currTurn);
            }
        }

        return playerReinforcements;
    }

    private boolean isCanUnitBeActivated(Unit unit, int currTurn) {
        // Example: a reserve unit of country 1 with reinforcement turn 3 enters on turn 3 during
        // country 1's turn, or earlier if country 1's team holds its victory location. During
        // country 2's turn it keeps waiting.
        return unit.isReinforcements()
            && (unit.getReinforcementTurn() == currTurn || isRequiredVicLocForUnitToEnterInPlayerHands(unit))
            && (unit.getCountry() == gameState.gameWorld.getTurnManager().getCurrCountry());
    }

    private boolean isRequiredVicLocForUnitToEnterInPlayerHands(Unit unit) {
        String reinforcementIfVicLocHeld = unit.getReinforcementIfTaken();
        // True if the named victory location is held by the team of the unit's country
        int country = unit.getCountry();
        return isVicLocControlledByCountryTeam(reinforcementIfVicLocHeld, country);
    }

    private boolean isVicLocControlledByCountryTeam(String reinforcementIfTaken, int country) {
        Level level = gameState.gameWorld.level;
        return level
            .getVictoryLocationCollection().isVicLocHeldByCountryTeam(reinforcementIfTaken, country, level);
    }

    private void activateReinforcement(Unit unit, int currTurn) {
        // When several units enter in one scan, only the last one stays recorded for getUnit.
        lastUnitActivated = unit;
        unit.setAsReinforcements(false, currTurn);

        gameState.gameWorld.lineOfSightManager.resetLOSRequest();

        // Only human-controlled arrivals set the flag, so AI reinforcements never raise it.
        if (Settings.isHumanCountry(unit.getCountry(), gameState.gameWorld.level)) {
            playerReinforcements = true;
        }
    }

    public boolean isNewReinforcements() {
        return playerReinforcements;
    }

    public void newReinforcementsMessageReceived() {
        playerReinforcements = false;
    }

    public Unit getUnit() {
        return lastUnitActivated;
    }

    /**
     * Counts units still waiting in reserve, not units that have already been activated.
     */
    public int getNumReinforcements() {
        int count = 0;
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            if (gameState.gameWorld.level.getUnits().get(i).isReinforcements()) {
                count += 1;
            }
        }
        return count;
    }

}
