/*
 * Launches SpanishCivilWar on Android by giving a setup object this launcher and a new game.
 */
package com.brarorio.spanishcivilwar.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.SpanishCivilWar;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent's onCreate must run first; the result is stored in the inherited field.
		androidSetup = new AndroidSetup(this, new SpanishCivilWar());
	}
}
