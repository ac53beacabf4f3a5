/*
 * A wrapping text button that, when enabled and a unit is selected, attaches the selected leader
 * to that unit if allowed, then sends a selection post and centres the camera on the unit.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class ButtonMoveLeaderToSelectedUnit extends TextButtonJP {

	ButtonMoveLeaderToSelectedUnit(final GameState gameState) {
		super((Strings.MoveThisLeaderToSelectedUnit()), Styles.textButtonStyles.getTextButtonStyle());
		this.setWrap(true);
		this.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!isDisabled()) {
					Assets.playSound(Assets.clickSound);
					// With no unit selected the click only plays the sound, because the method
					// below needs getSelectedUnit to return a unit.
					if (gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected()) {
						moveLeaderToThisUnitButtonClicked(gameState);
					}
				}
			}
		});
	}

	private void moveLeaderToThisUnitButtonClicked(GameState gameState){
		LeaderShipPoints leaderShipPoints = gameState.gameWorld.leaderShipPoints;
		Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
		// The attach happens only if the unit can take a leader, but the post and the camera move
		// below run either way.
		if (leaderShipPoints.leaderAttach.canUnitAttachAnyLeader(unit)){
			leaderShipPoints.leaderAttach.attachSelectedLeaderToUnit(unit);
		}
		// The UnitJustSelected post is sent after any attach, so whatever receives it sees the
		// updated leadership state.
		SortingOffice.getInstance().sendPost(new PostsBattle.UnitJustSelected());
		gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unit);
	}

}
