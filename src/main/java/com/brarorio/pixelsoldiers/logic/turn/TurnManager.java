/*
 * Tracks the current turn and which country is acting within it, and drives the move from one
 * country's turn part to the next. newTurn is the entry point: the first call only builds the
 * turn. Later calls first check for unresolved routing, then finish the ending part through
 * TurnFinisher and build the next through TurnBuilder. Each call that gets that far finally
 * switches the game state's mode according to who now plays. TurnBuilder and TurnFinisher share
 * this object's gameState, turn and currTurnPart fields.
 */
package com.brarorio.pixelsoldiers.logic.turn;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class TurnManager {

    GameState gameState;

    private TurnBuilder turnBuilder;
    private TurnFinisher turnFinisher;

    /**
     * 1-based position of the playing country in the level's country list, from 1 up to the number
     * of countries.
     */
    int currTurnPart;
    int turn;

    private boolean isInitialTurn = true;

    public TurnManager(GameState gameState) {
        this.gameState = gameState;
        turnBuilder = new TurnBuilder(this);
        turnFinisher = new TurnFinisher(this);
        currTurnPart = 1;
        turn = 1;
    }

    /**
     * When routing remains, this returns before finishing the turn and leaves isInitialTurn
     * unchanged, so a later call finishes the same turn part.
     */
    public void newTurn() {

        if(isInitialTurn) {

            turnBuilder.setupTurn();

        } else {

            if(isNeedToWaitForRoutersBeforeEndingTurn()) {
                gotoRoutingGameState();
                return;
            }

            turnFinisher.finishTurn();
            turnBuilder.setupTurn();
        }

        changeGameStateModeForNewTurn();
        // Cleared only after the mode change, because changeGameStateModeForNewTurn reads
        // isInitialTurn to pick the first turn's mode.
        isInitialTurn = false;
    }

    private boolean isNeedToWaitForRoutersBeforeEndingTurn() {
        return gameState.gameWorld.routingMovesLogic.isAnyRoutingToResolve();
    }

    private void gotoRoutingGameState() {
        // mode 17 resolves routing moves
        if (gameState.getMode() != 17) {
            gameState.changeMode(17);
        }
    }

    public int getCurrCountry() {
        // Converts the 1-based part to a list index: currTurnPart 2 reads index 1, the second
        // country.
        return gameState.gameWorld.level.getTeams().getCountriesListt().get(currTurnPart - 1);
    }

    public int getTotalTurns() {
        return gameState.gameWorld.level.getVictoryCondition().getNumTurns();
    }

    public int getCurrTurn() {
        return turn;
    }

    public int getCurrTurnPart() {
        return currTurnPart;
    }

    /**
     * Save loading sets the counters directly, without running the builder or the finisher.
     */
    public void setTurnFromSave(int turn) {
        this.turn = turn;
    }

    public void setTurnPartFromSave(int currTurnPart) {
        this.currTurnPart = currTurnPart;
    }

    /**
     * Ignored while any player is still deploying. Units are unselected before the routing mode is
     * entered or the turn is advanced.
     */
    public void nextTurnButtonPressEvent() {
        if (gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) return;

        gameState.gameWorld.unitSelectionLogic.unselectUnits();

        if (gameState.gameWorld.routingMovesLogic.isAnyRoutingToResolve()) {
            if (gameState.getMode() != 17) {
                gameState.changeMode(17);
            }
        } else {
            gameState.gameWorld.getTurnManager().newTurn();
        }

    }

    public boolean isNightTurn() {
        return gameState.gameWorld.level.isNightTurn(turn);
    }

    public boolean isHumanTurn() {
        return Players.isHumanCountry(getCurrCountry(), gameState.gameWorld.level);
    }

    private void changeGameStateModeForNewTurn() {

        // Two-player human turns, single-player human turns and every other case each get their
        // own mode. In single player, the first turn gets a separate mode unless the game mode is
        // sandbox or operational.
        if (Players.isTwoPlayerGame() && isHumanTurn()) {
            gameState.changeMode(14);
        } else if (Players.isSinglePlayerGame(gameState.gameWorld.level) && isHumanTurn()) {
            if(isInitialTurn && !GameMode.getInstance().isSandbox() && !GameMode.getInstance().isOperational()) {
                gameState.changeMode(7);
            } else {
                gameState.changeMode(6);
            }
        } else {
            gameState.changeMode(16);
        }

    }

    public int getCurrPlayer() {
        return gameState.gameWorld.level.getTeams().getPlayerNumThisCountryIs(getCurrCountry());
    }

}
