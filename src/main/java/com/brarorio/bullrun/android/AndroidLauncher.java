/*
 * Android start-up activity that runs the base class's onCreate first and then builds an
 * AndroidSetup for this activity with a new BullRun game.
 */
package com.brarorio.bullrun.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.BullRun;

public class AndroidLauncher extends AndroidApplicationJp {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup object is stored in the field inherited from the base activity, not in a
        // local.
        androidSetup = new AndroidSetup(AndroidLauncher.this, new BullRun());

    }
}
