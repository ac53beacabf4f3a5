package com.brarorio.desktop;

import com.badlogic.gdx.Gdx;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.PlatformHandler;
import com.brarorio.pixelsoldiers.settings.SettingsVideo;
import com.brarorio.pixelsoldiers.state.message.EventJp;

/**
 * Desktop hooks: a PC, the user's home folder as storage, and the fullscreen setting applied to
 * the window. The other hooks keep the base class's defaults.
 */
public class PlatformHandlerDesktop extends PlatformHandler {

    @Override
    public boolean isPc() {
        return true;
    }

    @Override
    public String getPathToMainStorageLocation() {
        return Gdx.files.getExternalStoragePath();
    }

    @Override
    public void refreshDesktopVideo(boolean mobileVideoWorking, EventJp event) {
        if (SettingsVideo.INSTANCE.isFullscreenEnabled()) {
            Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
        } else {
            Gdx.graphics.setWindowedMode(GameJP.V_WIDTH, GameJP.V_HEIGHT);
        }
        event.triggered();
    }
}
