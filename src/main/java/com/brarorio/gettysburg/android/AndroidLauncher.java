/*
 * Android launcher for the Gettysburg game. After the parent's onCreate, it stores an AndroidSetup
 * built from this activity and a new Gettysburg instance in the inherited androidSetup field.
 */
package com.brarorio.gettysburg.android;

import android.os.Bundle;

import com.brarorio.androidsetup.AndroidApplicationJp;
import com.brarorio.androidsetup.AndroidSetup;
import com.brarorio.game.games.Gettysburg;

public class AndroidLauncher extends AndroidApplicationJp {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every onCreate creates a fresh Gettysburg, whose manager holds only the two campaigns
		// its constructor adds.
		androidSetup = new AndroidSetup(this, new Gettysburg());
	}
}
