/*
 * Android start activity: once the base class's onCreate has run, it stores in the inherited
 * androidSetup field an AndroidSetup built for this activity and the GreatWar game.
 */
package com.brarorio.greatwar.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.GreatWar;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds this launcher to the GreatWar game.
		androidSetup = new AndroidSetup(this, new GreatWar());
	}
}
