/*
 * Checks whether the map named in the saved sandbox game can still be loaded, and shows a message
 * box with its name when it cannot. The check switches the game mode to sandbox, loads the sandbox
 * save, stores its level name in mapName and asks the sandbox map getter for that map; a null map
 * counts as missing.
 */
package com.brarorio.pixelsoldiers.state.menu.continuegame;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.SandboxTiledMapGetter;

public class CheckIfSavedSandboxMapIsAvailable {

    /**
     * Set only by getTiledMap, so the message names the map from the last check.
     */
    private String mapName = "";

    public boolean isMapFileMissing() {
        return getTiledMap() == null;
    }

    private TiledMap getTiledMap() {
        GameMode.getInstance().setGameModeType(new GameModeTypeSandbox());
        SettingsSkirmishSave.loadSandbox();
        mapName = SettingsSkirmishSave.levelName;
        SandboxTiledMapGetter tiledMapGetter = new SandboxTiledMapGetter();
        return tiledMapGetter.getSandboxTiledMap(mapName);
    }

    public void showCouldNotFindMapMsg() {
        MsgBox.addStaticMessageBox("Couldn't find map: " + mapName);
    }

    /**
     * Returns true after showing the message, so a caller can stop on a missing map with one call.
     */
    public boolean showCouldNotFindMapMsgIfMissing() {
        if (isMapFileMissing()) {
            showCouldNotFindMapMsg();
            return true;
        }
        return false;
    }
}
