/*
 * Tracks, for each player index, whether that player has finished deploying at the start of a
 * battle. The constructor marks a player as already deployed in three cases: the level has no
 * deployment zone objects for that player's country, a debug skip or tile check-out mode is on, or
 * the country is not human. All other players start undeployed. The turn manager's current turn
 * and current player decide whether deployment is still in progress. newTurnUpdate closes
 * deployment for everyone once the turn passes 1.
 */
package com.brarorio.pixelsoldiers.level.zones.deployment;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;

public class DeploymentStatus {

    private final GameState gameState;

    private final ArrayList<Boolean> playerDeployed;

    public DeploymentStatus(GameState gameState, int numPlayers) {
        this.gameState = gameState;

        ZoneCollection deploymentZoneCollection = gameState.gameWorld.level.getDeploymentZoneCollection();

        playerDeployed = new ArrayList<>();

        for (int i = 0; i < numPlayers; i++) {
            // If we find there are no deployment zones for a particular country, set to true to bypass deployment check
            if (deploymentZoneCollection.isAnyZoneObjectsForCountry(gameState.gameWorld.level.getTeams().getCountryThisPlayerIsPlayingAs(i))) {
                playerDeployed.add(false);
            } else {
                playerDeployed.add(true);
            }
        }

        // Runs after the per-country pass so the debug or mode switch overrides it.
        if (isSkipDeployment()) {
            for (int i = 0; i < playerDeployed.size(); i++) {
                playerDeployed.set(i, true);
            }
        }

        // Runs last so that AI countries never wait in deployment, even when they have zones. List
        // index i is the player index passed to getCountryThisPlayerIsPlayingAs.
        skipDeploymentForAiCountries();
    }

    private static boolean isSkipDeployment() {
        return GameJP.getDebugJP().isSkipDeployment() || GameMode.getInstance().isOpTileCheckOutMode();
    }

    private void skipDeploymentForAiCountries() {
        Level level = gameState.gameWorld.level;

        for (int i = 0; i < playerDeployed.size(); i++) {
            int playingAsCountry = gameState.gameWorld.level.getTeams().getCountryThisPlayerIsPlayingAs(i);
            if (!Players.isHumanCountry(playingAsCountry, level)) {
                playerDeployed.set(i, true);
            }
        }
    }

    /**
     * Only turn 1 can be a deployment turn. The current player number is used as a list index, so
     * it must be below the player count.
     */
    public boolean isAnyPlayerDeploying() {
        if (gameState.gameWorld.getTurnManager().getCurrTurn() == 1) {
            //player in deployment stage
            return !playerDeployed.get(this.gameState.gameWorld.getTurnManager().getCurrPlayer());
        } else {
            return false;
        }
    }

    public boolean isPlayerDeployed(int index){
        // Throws IndexOutOfBoundsException for any index outside 0 to getNumPlayers()-1.
        return playerDeployed.get(index);
    }

    public boolean isCurrentPlayerDeployed() {
        int currPlayer = gameState.gameWorld.getTurnManager().getCurrPlayer();
        return playerDeployed.get(currPlayer);
    }

    public void setPlayerDeployed(int index, boolean deployed) {
        playerDeployed.set(index, deployed);
    }

    public void setAllCountriesDeployedState(boolean done) {
        for (int i = 0; i < playerDeployed.size(); i++) {
            playerDeployed.set(i, done);
        }
    }

    public int getNumPlayers() {
        return playerDeployed.size();
    }

    public void newTurnUpdate(int turn) {
        // Deployment only happens on turn 1
        if (turn > 1) {
            setAllCountriesDeployedState(true);
        }
    }

}
