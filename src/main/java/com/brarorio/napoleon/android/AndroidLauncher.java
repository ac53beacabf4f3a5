/*
 * Android entry activity: after the base activity's own creation, it builds the platform setup
 * that runs the Napoleon game on it.
 */
package com.brarorio.napoleon.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.Napoleon;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidSetup = new AndroidSetup(this, new Napoleon());
	}
	
}
