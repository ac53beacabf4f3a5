/*
 * Plays the selection sound after a tap selects one of the player's aircraft.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.brarorio.pixelsoldiers.assets.Assets;

public class GameState_State_Air_Events {

	public static void playerJustSelectedAircraft() {
		Assets.playSound(Assets.unitSelectedSound);
	}

}
