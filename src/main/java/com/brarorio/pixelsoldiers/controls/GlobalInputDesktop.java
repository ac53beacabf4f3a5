package com.brarorio.pixelsoldiers.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.settings.SettingsControls;
import com.brarorio.pixelsoldiers.settings.SettingsVideo;

/**
 * Desktop keys that work on every screen. Screen inputs extend this and pass each event here
 * first; an event handled here is not handled again.
 */
public class GlobalInputDesktop extends InputAdapter {

    /**
     * Alt with the stored fullscreen key (Enter by default, which alone ends the turn) switches
     * between fullscreen and window, the same way the fullscreen option does.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == SettingsControls.fullScreen
                && (Gdx.input.isKeyPressed(Keys.ALT_LEFT) || Gdx.input.isKeyPressed(Keys.ALT_RIGHT))) {
            SettingsVideo.INSTANCE.setFullscreenEnabled(!SettingsVideo.INSTANCE.isFullscreenEnabled());
            GameJP.getPlatformHandler().refreshDesktopVideo(true, () -> {});
            return true;
        }
        return false;
    }
}
