/*
 * Puts every air unit into air location 2 at init. Its own update counter then drives two steps: a
 * plane-selection view request is posted on the second update, and a player plane is looked up on
 * the sixth. The test never finishes, so the counter keeps rising past both triggers and each step
 * happens once.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestMoveAllPlanesToSky implements GameStateTestInterface {
    /**
     * Number of update calls already made; it is 0 during the first call, so the value 1 means the
     * second call.
     */
    private int numUpdates = 0;

    private GameState gameState;

    @Override
    public void init(GameState gameState) {
        // Kept from init, though the helpers below take the GameState as a parameter instead.
        this.gameState = gameState;
        for (int i = 0; i < gameState.gameWorld.level.getAirUnits().size(); i++) {
            gameState.gameWorld.level.getAirUnits().get(i).setAirLocation(2);
        }
    }

    @Override
    public void update(GameState gameState) {
        if (numUpdates == 1) {
            gotoAirFieldScreen();
        }
        if (numUpdates == 5) {
            selectAnyPlayerPlaneInAirFieldView(gameState);
        }
        numUpdates++;
    }

    private static void gotoAirFieldScreen() {
        // The screen change is requested as a post through the shared sorting office rather than
        // by calling the screen directly.
        SortingOffice.getInstance().sendPost(new PostsBattle.PlayerRequestedPlaneSelectionView());
    }

    private static void selectAnyPlayerPlaneInAirFieldView(GameState gameState) {
        getAnyPlayerPlane(gameState);
    }

    /**
     * Walks all air units and keeps overwriting the match, so it returns the last player-country
     * plane in list order, or null when the player has none.
     */
    private static Unit getAnyPlayerPlane(GameState gameState) {
        int whichCountry = Settings.playerCurrentCountry;
        Unit plane = null;
        for (int i = 0; i < gameState.gameWorld.level.getAirUnits().size(); i++) {
            Unit tempPlane = gameState.gameWorld.level.getAirUnits().get(i);
            if (tempPlane.getCountry() == whichCountry) {
                plane = tempPlane;
            }
        }
        return plane;
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
