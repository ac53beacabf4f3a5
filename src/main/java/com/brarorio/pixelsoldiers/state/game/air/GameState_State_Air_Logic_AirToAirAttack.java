/*
 * Runs the air-to-air attack phase. build creates a full-stage label that only swallows touches.
 * enterState then clears the selection, confirms the attack with the attack logic, darkens the
 * overlays and adds the blocker. update is polled each frame; once the attack logic reports no
 * attack in progress, it removes the blocker and sets the air logic to
 * STATE_AIR_ATTACK_JUST_FINISHED. Through the air logic's setState, that reaches exitState, which
 * undarkens the overlays. build must run before enterState.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.style.Styles;

public class GameState_State_Air_Logic_AirToAirAttack {

	private Label inputCollectorLabel;
	private GameState_State_Air gameState_state_air;
	
	
	GameState_State_Air_Logic_AirToAirAttack(GameState_State_Air gameState_state_air) {
		this.gameState_state_air = gameState_state_air;
	}

	void build(Stage stage) {
		inputCollectorLabel = new Label("", Styles.labelStyles.getLabelStyle());
		inputCollectorLabel.setName("inputCollectorLabel");
		// The label covers the whole stage as sized at build time, and its listener returns true,
		// so touches anywhere are consumed and nothing beneath reacts during the attack.
		inputCollectorLabel.setBounds(0, 0, stage.getWidth(), stage.getHeight());
		inputCollectorLabel.setTouchable(Touchable.enabled);
		inputCollectorLabel.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Loggy.Log("inputCollectorLabel");
				return true;
			}
		});
	}

	void enterState(Stage stage) {
		// Selection is cleared before the attack starts, so no plane shows the selection marker or
		// info while it plays.
		gameState_state_air.logic.deSelectedUnits();
		gameState_state_air.gameState.gameWorld.attackLogic.attackConfirmedByPlayer(2);
		gameState_state_air.logicEntityOverlays.darkenOverlaysForNewAirToAirAttack(true);
		// Added last, so it sits above the stage's other actors and receives the touches first.
		stage.addActor(inputCollectorLabel);
	}

	public void update() {
		if (isAttackComplete()) {
			attackComplete();
		}
	}

	private boolean isAttackComplete() {
		return !gameState_state_air.gameState.gameWorld.attackLogic.isAttackInProgress();
	}

	private void attackComplete() {
		inputCollectorLabel.remove();
		// Going through the air logic's setState records the finished state, which stops update
		// from being polled again, and runs exitState.
		gameState_state_air.logic.setState(GameState_State_Air_Logic.STATE_AIR_ATTACK_JUST_FINISHED);
	}

	void exitState() {
		gameState_state_air.logicEntityOverlays.darkenOverlaysForNewAirToAirAttack(false);
	}
}
