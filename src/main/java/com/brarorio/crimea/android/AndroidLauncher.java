/*
 * Android start-up activity that runs the base onCreate and then hands a new Crimea game to an
 * AndroidSetup bound to this activity.
 */
package com.brarorio.crimea.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.Crimea;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Assigned to the inherited field, so the base class can reach it later.
		androidSetup = new AndroidSetup(AndroidLauncher.this, new Crimea());
	}
}
