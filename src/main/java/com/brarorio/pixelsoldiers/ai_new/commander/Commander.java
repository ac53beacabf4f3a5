/*
 * Runs one AI country's turn, one step per updateYourTurn call. On the first call of a new turn it
 * decides the commander state, resets the unit updater, rebuilds the unit turn order and assigns
 * Ahl hold points. After that, each call that finds the game world ready does one of two things.
 * It ends the turn once aiUnitListOrder reports it is ready, or else lets the unit updater take
 * its next action. Air and ground units get their behaviors from separate deciders, chosen by main
 * type.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.ai_new.ahl.AhlAssignmentLogic;
import com.brarorio.pixelsoldiers.ai_new.commander.state.CommanderState;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * The commander will decide what order units are updated in and when ready to end the turn.
 */
public class Commander {
    private int country;
    public GameState gameState;

    private AhlAssignmentLogic ahlAssignmentLogic;

    private AiUnitListOrder aiUnitListOrder;
    private AiUnitUpdater aiUnitUpdater;
    private DecideLieutenantsBehaviorGround decideLieutenantsBehaviorGround;
    private DecideLieutenantsBehaviorAir decideLieutenantsBehaviorAir;
    CommanderState commanderState;

    /**
     * Turn number of the last setup. Starting at -1 makes the first call of a game run setup, as
     * long as the current turn is never -1.
     */
    private int turnCommanderWasLastUpdated = -1;

    public Commander(GameState gameState, int country) {
        this.country = country;
        this.gameState = gameState;

        ahlAssignmentLogic = new AhlAssignmentLogic(gameState, this);

        aiUnitListOrder = new AiUnitListOrder(gameState, this);
        aiUnitUpdater = new AiUnitUpdater(gameState, this);
        decideLieutenantsBehaviorGround = new DecideLieutenantsBehaviorGround(gameState, this);
        decideLieutenantsBehaviorAir = new DecideLieutenantsBehaviorAir(gameState, this);
        commanderState = new CommanderState(this);
    }

    public void updateYourTurn() {
        // Setup runs before the readiness check, so a new turn is prepared even on a call that
        // then returns without acting.
        if (isFirstUpdateOfTurn()) {
            setupFirstUpdateOfTurn();
        }

        if (!gameState.gameWorld.gameWorldLiaisonOfficer.isGameReadyForNextAiAction()) {
            return;
        }

        if (isTimeToEndTurn()) {
            finishTurn();
        }
        else {
            aiUnitUpdater.unitActionsUpdate();
        }
    }

    private boolean isFirstUpdateOfTurn() {
        return turnCommanderWasLastUpdated != gameState.gameWorld.getTurnManager().getCurrTurn();
    }

    private void setupFirstUpdateOfTurn() {
        commanderState.decideState();
        aiUnitUpdater.setupNewTurn();
        aiUnitListOrder.resetAndBuildOrderListForNewTurn();
        assignAhlsToUnits();
        // Recorded after all setup steps, so later calls in the same turn see a matching turn
        // number and skip setup.
        turnCommanderWasLastUpdated = gameState.gameWorld.getTurnManager().getCurrTurn();
    }

    private void assignAhlsToUnits() {
        ahlAssignmentLogic.assignUnitsAiHoldPoints();
    }

    private boolean isTimeToEndTurn() {
        return aiUnitListOrder.readyToEndTurn();
    }

    private void finishTurn() {
        gameState.gameWorld.getTurnManager().newTurn();
    }

    Unit getNextUnitInTurnOrderListAndIncrementTheIndexForNextMovePhase() {
        return aiUnitListOrder.getNextUnitInTurnOrderListAndIncrementTheIndexForNextTime();
    }

    // main type 5 is air
    void setPreMoveBehaviorForUnit(Unit u) {
        if (u.getMainType() == 5) {
            decideLieutenantsBehaviorAir.setPreMoveBehaviorForUnit(u);
        }
        else {
            decideLieutenantsBehaviorGround.setPreMoveBehaviorForUnit(u);
        }
    }

    /**
     * Uses the same main type check as setPreMoveBehaviorForUnit, so a unit always goes to the
     * same decider in both phases.
     */
    void setAttackBehaviorForUnit(Unit u) {
        if (u.getMainType() == 5) {
            decideLieutenantsBehaviorAir.setAttackBehaviorForUnit(u);
        }
        else {
            decideLieutenantsBehaviorGround.setAttackBehaviorForUnit(u);
        }
    }

    boolean isFinalLoop() {
        return aiUnitListOrder.isOnFinalUnitUpdateLoop();
    }

    public int getCountry() {
        return country;
    }

    void unitTurnComplete(Unit unit) {
        aiUnitListOrder.addUnitToTurnCompleteList(unit);
    }

    public int getForcedAi() {
        return gameState.gameWorld.level.getForcedAiState(country);
    }

    public boolean isForcedAi() {
        return gameState.gameWorld.level.isForcedAiState(country);
    }
}
