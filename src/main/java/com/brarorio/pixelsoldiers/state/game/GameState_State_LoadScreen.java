/*
 * Game sub-state that wraps a LoadingScreen whose text depends on the game mode. It hands the
 * screen two callbacks: one builds the game once the screen has faded to black, and one reports
 * that the fade into the game has finished. Update and render pass straight through to the screen,
 * and exit disposes it.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.state.load.LoadingScreen;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_LoadScreen extends GameState_State {

    private LoadingScreen loadingScreen;

    GameState_State_LoadScreen(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {
        // Both callbacks are lambdas over gameState, so they act on the game state that exists at
        // the moment the loading screen fires them.
        loadingScreen = new LoadingScreen(getText(), gameState.stateManager, fadedToBlackAction(), fadedIntoGameStateAction());
    }

    private String getText() {
        // Sandbox is checked before single battle, and any mode that is neither gets the campaign
        // text.
        if (GameMode.getInstance().isSandbox()) {
            return Strings.LoadingSandboxBattle();
        } else if (GameMode.getInstance().isSingleBattle()) {
            return Strings.LoadingStandAloneBattle();
        } else
            return Strings.LoadingCampaignBattle();
    }

    @Override
    public void update(double delta) {
        loadingScreen.update();
    }

    private EventJp fadedToBlackAction() {
        return () -> gameState.constructGameStateAfterLoadRendered();
    }

    private EventJp fadedIntoGameStateAction() {
        return () -> gameState.fadeInComplete();
    }

    @Override
    public void render() {
        loadingScreen.render();
    }

    @Override
    public void exit() {
        // Disposes the screen on exit; init must have run first, or loadingScreen is still null.
        loadingScreen.dispose();
    }


}
