/*
 * Launches Saratoga on Android by pairing this launcher with a new game object.
 */
package com.brarorio.saratoga.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.Saratoga;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built only after the parent's creation step, then kept in the inherited field.
		androidSetup = new AndroidSetup(this, new Saratoga());
	}
}
