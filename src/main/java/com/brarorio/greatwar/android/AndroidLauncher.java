package com.brarorio.greatwar.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.GreatWar;

public class AndroidLauncher extends AndroidApplicationJp {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The only game with several paid campaigns, so AndroidSetup gives it the billing handler.
		androidSetup = new AndroidSetup(this, new GreatWar());
	}
}
