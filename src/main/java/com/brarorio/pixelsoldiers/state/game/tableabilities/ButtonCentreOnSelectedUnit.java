/*
 * A text button that, when clicked while enabled, plays the click sound and has the camera helper
 * centre on the currently selected unit.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;

class ButtonCentreOnSelectedUnit extends TextButtonJP {

	ButtonCentreOnSelectedUnit(final GameState gameState) {
		super(("Centre On\nUnit"), Styles.textButtonStyles.getTextButtonStyle());
		this.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Disabled state is tested here in the listener, so clicks on a disabled button do
				// nothing at all.
				if (!isDisabled()) {
					Assets.playSound(Assets.clickSound);
					gameState.gameStateRender.centreCamHelper.centreCamOnSelectedUnit();
				}
			}
		});
	}

}
