/*
 * Launches Waterloo on Android by pairing this launcher with a new game object.
 */
package com.brarorio.waterloo.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.Waterloo;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each launch creates a new Waterloo, which is stored via the inherited field.
		androidSetup = new AndroidSetup(this, new Waterloo());
	}
}
