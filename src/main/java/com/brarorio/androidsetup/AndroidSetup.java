/*
 * Wires the game into an Android Activity. It chooses the in-app-purchase handler or the plain
 * handler depending on whether the game has purchases, keeps the screen on, and locks orientation
 * to sensor landscape unless the handler reports a PC. It then starts libGDX with a GameJP. Later
 * lifecycle calls reapply the orientation lock, ask the handler to refresh purchases on resume,
 * and pass destroy on to the handler.
 */
package com.brarorio.androidsetup;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.brarorio.game.games.PsGame;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.PlatformHandler;

public class AndroidSetup {
    PlatformHandler platformHandler;

    public AndroidSetup(AndroidApplication app, PsGame psGame) {

        // The handler must exist before the orientation check and before GameJP is created,
        // because both use it.
        if(psGame.isHasInappPurchaseing()){
            platformHandler= new PlatformHandlerAndroidIap(app);
        }else{
            platformHandler= new PlatformHandlerAndroid(app);
        }

        app.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        if (!platformHandler.isPc()) {
            app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // Uses a default libGDX configuration.
        app.initialize(new GameJP(psGame, platformHandler), config);

    }

    public void onResume(AndroidApplication app) {
        Loggy.Log("onResume");
        if(app!=null){
            if(!platformHandler.isPc()) {
                app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        // Runs on every resume, including the first one after construction. For the IAP handler
        // this either initializes billing or re-queries owned purchases.
        platformHandler.refreshPurchases(GameJP.getPsGame().getBase64EncodedPublicKey());
    }

    public void onWindowFocusChanged(AndroidApplication app) {
        if(app!=null){
            if(!platformHandler.isPc()) {
                app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    public void onDestroy(){
        Loggy.Log(8,"Destroying Android.");
        platformHandler.onDestroy();
    }
}
