/*
 * Prepares the game world at the start of each country's turn part. TurnManager calls setupTurn,
 * which reaches the shared GameState and the turn counters through the TurnManager passed in. The
 * steps run in a fixed order: air units get a location first, then the per-turn AI, deployment and
 * reinforcement updates run, and units are unselected before victory owners and line of sight are
 * refreshed. Leader control is recomputed last, over all units.
 */
package com.brarorio.pixelsoldiers.logic.turn;

import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.leadership.LeaderControlRadius;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.reference.AirLocation;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class TurnBuilder {

    private TurnManager turnManager;
    private GameState gameState;

    /**
     * Caches the manager's GameState, so the manager must set its gameState field before it
     * constructs this builder.
     */
    public TurnBuilder(TurnManager turnManager) {
        this.turnManager = turnManager;
        this.gameState = turnManager.gameState;
    }

    void setupTurn() {

        setupAirUnitsLocationIfNotYetSet();

        gameState.gameWorld.level.aiHoldLocationCollection.newTurnSetup(turnManager.getCurrTurn(), gameState.gameWorld.level.unitCollection);

        gameState.gameWorld.deploymentStatus.newTurnUpdate(turnManager.turn);
        gameState.gameWorld.reinforcements.newTurnPartUpdate();

        gameState.gameWorld.unitSelectionLogic.unselectUnits();

        VictoryLocation.updateVictoryLocationOwners(gameState.gameWorld.level);

        gameState.gameWorld.lineOfSightManager.resetLOSRequest();
        gameState.gameWorld.movementLogic.checkNewEnemySpottedForAllUnits();

        if(Players.isHumanCountry(turnManager.getCurrCountry(), gameState.gameWorld.level)) {
            gameState.gameWorld.movementLogic.finaliseMoves();
        }

        LeaderControlRadius.setUnitsWithinLeaderControl(gameState.gameWorld.level.getUnits());
    }

    private void setupAirUnitsLocationIfNotYetSet() {
        // Checked on every setup, not only the first, so any air unit still without a location is
        // given one.
        List<Unit> airUnits = gameState.gameWorld.level.getAirUnits();
        for(int i = 0; i < airUnits.size(); i++) {
            Unit unit = airUnits.get(i);
            // -1 means no location is set; units holding any other value keep the one they have.
            if(unit.getAirLocation() == -1) {
                unit.setAirLocation(AirLocation.getInitialLocationAtStartOfGame());
            }
        }
    }
}
