/*
 * One test walks a table of rows, creating each launcher activity in turn and checking its
 * application listener, the game GameJP reports, the handler held by both the setup and GameJP,
 * the landscape orientation and the keep-screen-on flag. Then it runs the rest of the activity
 * lifecycle before the next row. GameJP is read through static getters, so each row's checks have
 * to run right after its own create, before the next launcher sets GameJP again.
 */
package com.brarorio.androidsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.brarorio.game.games.BullRun;
import com.brarorio.game.games.Crimea;
import com.brarorio.game.games.Gettysburg;
import com.brarorio.game.games.GreatWar;
import com.brarorio.game.games.Napoleon;
import com.brarorio.game.games.Saratoga;
import com.brarorio.game.games.SpanishCivilWar;
import com.brarorio.game.games.Waterloo;
import com.brarorio.pixelsoldiers.GameJP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Each Android launcher, started as Android starts it (onCreate, onResume, ... onDestroy), runs
 * its own game on GameJP with the platform handler its game needs: billing only where the game
 * has paid campaigns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = ShadowAndroidGraphics.GRAPHICS)
public class AndroidLaunchersTest {

    /**
     * Columns: launcher class, the game class it must install, the platform handler class; only
     * Gettysburg and GreatWar get the Iap handler.
     */
    private static final Object[][] LAUNCHERS = {
            {com.brarorio.bullrun.android.AndroidLauncher.class, BullRun.class, PlatformHandlerAndroid.class},
            {com.brarorio.crimea.android.AndroidLauncher.class, Crimea.class, PlatformHandlerAndroid.class},
            {com.brarorio.gettysburg.android.AndroidLauncher.class, Gettysburg.class, PlatformHandlerAndroidIap.class},
            {com.brarorio.greatwar.android.AndroidLauncher.class, GreatWar.class, PlatformHandlerAndroidIap.class},
            {com.brarorio.napoleon.android.AndroidLauncher.class, Napoleon.class, PlatformHandlerAndroid.class},
            {com.brarorio.saratoga.android.AndroidLauncher.class, Saratoga.class, PlatformHandlerAndroid.class},
            {com.brarorio.spanishcivilwar.android.AndroidLauncher.class, SpanishCivilWar.class, PlatformHandlerAndroid.class},
            {com.brarorio.waterloo.android.AndroidLauncher.class, Waterloo.class, PlatformHandlerAndroid.class},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachLauncherStartsItsOwnGameWithTheRightHandler() {
        for (Object[] row : LAUNCHERS) {
            // Unchecked cast, sound because column 0 holds only launcher classes.
            Class<? extends AndroidApplicationJp> launcherClass = (Class<? extends AndroidApplicationJp>) row[0];
            String name = launcherClass.getName();
            ActivityController<? extends AndroidApplicationJp> launcher = Robolectric.buildActivity(launcherClass).create();
            AndroidApplicationJp app = launcher.get();

            assertTrue(name, app.getApplicationListener() instanceof GameJP);
            // Compares classes by identity rather than with instanceof, so a subclass of the
            // expected game would fail.
            assertSame(name, row[1], GameJP.getPsGame().getClass());
            assertSame(name, row[2], app.androidSetup.platformHandler.getClass());
            // The handler GameJP hands out must be the very instance the setup made.
            assertSame(name, app.androidSetup.platformHandler, GameJP.getPlatformHandler());
            assertEquals(name, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.getRequestedOrientation());
            // The flags masked with FLAG_KEEP_SCREEN_ON are non-zero only when that flag is set.
            assertNotEquals(name, 0, app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Running the remaining lifecycle exercises the shutdown path and ends this activity
            // before the next row creates its own.
            launcher.start().resume().pause().stop().destroy();
        }
    }
}
