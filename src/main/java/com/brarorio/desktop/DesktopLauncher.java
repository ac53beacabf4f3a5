package com.brarorio.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.brarorio.game.games.SpanishCivilWar;
import com.brarorio.pixelsoldiers.GameJP;

/**
 * Desktop start: opens the window that DesktopWindow places and sizes, and runs the game with the
 * desktop platform handler. Run it with the assets folder as the working directory.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode((int) (DesktopWindow.desktopResolutionWidth * DesktopWindowKt.DESKTOP_RESOLUTION_MODIFIER),
                (int) (DesktopWindow.desktopResolutionHeight * DesktopWindowKt.DESKTOP_RESOLUTION_MODIFIER));
        if (!DesktopWindow.isDesktopWindowCentral) {
            config.setWindowPosition(DesktopWindow.DESKTOP_WINDOW_POSITION_X, DesktopWindow.DESKTOP_WINDOW_POSITION_Y);
        }
        new Lwjgl3Application(new GameJP(new SpanishCivilWar(), new PlatformHandlerDesktop()), config);
    }
}
