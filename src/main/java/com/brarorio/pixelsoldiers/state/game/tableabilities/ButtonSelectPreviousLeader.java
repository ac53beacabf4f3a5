/*
 * A text button that, when clicked while enabled, selects the previous leader of the country whose
 * turn it is, centres the camera on that leader, rebuilds the leader table for lead mode and
 * updates the move-leader button.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class ButtonSelectPreviousLeader extends TextButtonJP {

	ButtonSelectPreviousLeader(final GameState_State_PlayerControl_TableAbilities abilities) {
		super((Strings.Previous() + "\n<\n" + Strings.Leader()), Styles.textButtonStyles.getTextButtonStyle());
		this.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!isDisabled()) {
					Assets.playSound(Assets.clickSound);

					GameState gameState = abilities.gameState;
					// The turn manager's current country is passed in, so only that faction's
					// leaders are cycled, here in reverse.
					gameState.gameWorld.level.getLeaderCollection().selected.selectPreviousLeader(gameState.gameWorld.getTurnManager().getCurrCountry());
					// The camera is centred after the selection changes, so it moves to the newly
					// selected leader rather than the old one.
					gameState.gameStateRender.centreCamHelper.centreCamOnSelectedLeader();
					abilities.gameState_state_playerControl.removeAndRebuildLeaderTableToStackForLeadMode();
					// The leader is read again here, after selectPreviousLeader, so the check applies
					// to the new selection.
					abilities.disableMoveLeaderButtonIfLeaderMoved(gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeader());
				}
			}
		});
	}
}
