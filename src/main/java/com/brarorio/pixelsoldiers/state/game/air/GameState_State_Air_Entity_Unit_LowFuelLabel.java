/*
 * Builds the flashing two-line low fuel warning in the air label style at double font scale; the
 * graphics helper shows, hides and positions it each frame.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.style.Styles;

public class GameState_State_Air_Entity_Unit_LowFuelLabel extends Label {

	GameState_State_Air_Entity_Unit_LowFuelLabel() {
		super("FUEL", Styles.labelStyles.getLabelStyleAir());
		setAlignment(Align.center);
		setFontScale(2);
		// Untouchable so taps on the warning reach the aircraft beneath it.
		setTouchable(Touchable.disabled);
		setText("LOW\nFUEL");
		setStyle(Styles.labelStyles.getLabelStyleAir());
	}
	
}
