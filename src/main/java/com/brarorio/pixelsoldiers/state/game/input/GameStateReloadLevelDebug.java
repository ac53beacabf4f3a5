/*
 * Reloads the game's assets and then restarts the current game state. Ambience is stopped first
 * and textures are repacked. XML, all assets and custom maps are then loaded in that order, and
 * the restart runs last, after every load.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsAmbience;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class GameStateReloadLevelDebug {

    private final GameState gameState;

    public GameStateReloadLevelDebug(GameState gameState) {
        this.gameState = gameState;
    }

    public void gameStateReloadLevelDebug() {
        AssetsAmbience.stopAll();
        GameJP.getPlatformHandler().packDesktopTextures();
        Assets.loadXml();
        Assets.loadAll();
        Assets.loadCustomMaps();
        gameState.restartGameState();
    }
}
