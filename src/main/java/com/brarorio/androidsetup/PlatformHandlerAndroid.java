package com.brarorio.androidsetup;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.brarorio.pixelsoldiers.PlatformHandler;

/**
 * Android hooks: not a PC, the app's external files folder as storage, and toasts shown on the
 * main looper. The purchase hooks keep the base class's defaults; PlatformHandlerAndroidIap adds
 * billing.
 */
public class PlatformHandlerAndroid extends PlatformHandler {

    private final AndroidApplication androidApplication;
    private final Handler androidOsHandler;

    PlatformHandlerAndroid(AndroidApplication aapp){
        androidApplication=aapp;
        // Bound to the main looper so toast can be called from any thread.
        androidOsHandler=new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isPc() {
        return false;
    }

    /**
     * Ends with a separator, e.g. "/storage/emulated/0/Android/data/<package>/files/".
     */
    @Override
    public String getPathToMainStorageLocation() {
        return Gdx.files.getExternalStoragePath();
    }

    @Override
    public void toast(final String text){
        androidOsHandler.post(new Runnable(){
            @Override
            public void run(){
                Toast.makeText(androidApplication, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
