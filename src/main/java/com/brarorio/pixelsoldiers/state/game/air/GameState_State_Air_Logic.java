/*
 * Drives the air screen as a small integer state machine. setState stores the new state and then
 * runs that state's entry work: switching the game to mode 1 when leaving, building the screen on
 * enter, and handing the start and finish of an attack to the air-to-air helper. A state with no
 * case, such as STATE_SELECTED_PLANE, only stores the value. The class also owns the selected
 * aircraft id, where -1 means none, and looks up units and entities by id. update does per-frame
 * work only during an air-to-air attack.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class GameState_State_Air_Logic {

	static final int STATE_OFF = 0;
	static final int STATE_ENTER = 1;
	static final int STATE_GO_TO_BATTLEFIELD_WITH_SELECTED_PLANE = 2;
	static final int STATE_SELECTED_PLANE = 4;
	static final int STATE_AIR_TO_AIR_ATTACK = 5;
	public static final int STATE_AIR_ATTACK_JUST_FINISHED = 6;

	int state;
	/**
	 * -1 means nothing is selected; every lookup treats it as no unit.
	 */
	private int currentlySelectedUnitId = -1;
	private GameState_State_Air gameState_state_air;
	GameState gameState;
	/**
	 * Set only when STATE_ENTER runs, so entering must come before an air-to-air attack, which
	 * adds its input blocker to this stage.
	 */
	Stage stage;
	GameState_State_Air_Logic_AirToAirAttack gameState_state_air_logic_airToAirAttack;

	GameState_State_Air_Logic(GameState_State_Air gameState_state_air) {
		this.gameState_state_air = gameState_state_air;
		gameState = gameState_state_air.gameState;
		gameState_state_air_logic_airToAirAttack = new GameState_State_Air_Logic_AirToAirAttack(gameState_state_air);
		
	}

	void setState(int state) {
		// The state is stored before the entry work so that update stops forwarding as soon as the
		// attack helper switches to STATE_AIR_ATTACK_JUST_FINISHED.
		this.state = state;
		switch (state) {
			case STATE_OFF:
				gameState.changeMode(1);
				break;
			case STATE_ENTER:
				enter();
				break;
			case STATE_GO_TO_BATTLEFIELD_WITH_SELECTED_PLANE:
				// The air selection is copied into the main game's unit selection before the mode
				// switch, so the battlefield opens with that plane selected.
				setSelectedAirUnitAsSelectedInGameState();
				gameState.changeMode(1);
				break;
			case STATE_AIR_TO_AIR_ATTACK:
				gameState_state_air_logic_airToAirAttack.enterState(stage);
				break;
			case STATE_AIR_ATTACK_JUST_FINISHED:
				gameState_state_air_logic_airToAirAttack.exitState();
				break;
		}
	}

	private void enter() {
		gameState_state_air.tableMain.build();

		// The stage is fetched before the attack helper's build at the end, which sizes its
		// full-screen input blocker to this stage.
		stage = gameState.gameStateStage.getOldStage();

		gameState_state_air.airEntityContainer.setTableCoords();
		gameState_state_air.airEntityContainer.buildHanger();
		gameState_state_air.logicEntityOverlays.addOverlaysToEntitys();
		gameState_state_air.airEntityContainer.buildAircraft();
		gameState_state_air.airEntityContainer.placeAircraftOnEnterState();

		gameState_state_air.logicEntityOverlays.addAttackOverlaysOnEnemyEntitys();
		gameState_state_air_logic_airToAirAttack.build(stage);
	}

	int getSelectedUnitId() {
		return currentlySelectedUnitId;
	}

	void setSelectedUnitId(int id) {
		// Any open attack table is removed on every selection change, deselection included.
		gameState_state_air.tableMain.attackTable.getTable().remove();

		this.currentlySelectedUnitId = id;
		// Null when id is -1 or matches no air unit.
		Unit unit = getUnitFromUnitId(id);

		if (id == -1) {
			gameState_state_air.tableMain.hideUnitInfo();
		} else {
			gameState_state_air.tableMain.showUnitInfo(unit);
		}

		// Overlays are refreshed with the new id even when it is -1.
		gameState_state_air.logicEntityOverlays.highlightOverlaysForNewSelectedUnit(id);
	}

	void deSelectedUnits() {
		setSelectedUnitId(-1);
	}

	GameState_State_Air_Entity_Unit getAirEntityFromUnitId(int id) {
		// Checks every aircraft entity in order and returns the first with a matching id, or null
		// when there is none or the id is -1.
		if (id == -1) {
			return null;
		}
		for (int i = 0; i < gameState_state_air.airEntityContainer.aircraftEntities.size(); i++) {
			GameState_State_Air_Entity_Unit entity = gameState_state_air.airEntityContainer.aircraftEntities.get(i);
			if (entity.getId() == id) {
				return entity;
			}
		}
		return null;
	}

	public Unit getUnitFromUnitId(int id) {
		// Searches the level's air units rather than the actors, so a unit can be found even where
		// no entity exists for it.
		List<Unit> airUnits = gameState.gameWorld.level.getAirUnits();
		for (int i = 0, n = airUnits.size(); i < n; i++) {
			Unit unit = airUnits.get(i);
			if (id == unit.getId()) {
				return unit;
			}
		}
		return null;
	}

	private void setSelectedAirUnitAsSelectedInGameState() {
		Unit unit = getUnitFromUnitId(getSelectedUnitId());
		gameState.gameWorld.unitSelectionLogic.setSelectedUnit(unit);
	}

	void update() {
		// Only the air-to-air attack state needs polling, to notice when the attack has finished.
		if (state == STATE_AIR_TO_AIR_ATTACK) {
			gameState_state_air_logic_airToAirAttack.update();
		}
	}

	
	public void enemyOverlayJustClicked(Unit attackingUnit, Unit attackedUnit) {
		gameState_state_air.tableMain.removeAttackTable();
		// The previous attack table is cleared first; a new confirmation table is stacked only
		// when the attack logic accepts the request and the table builder returns one.
		boolean success = gameState_state_air.gameState.gameWorld.attackLogic.attackRequested(attackingUnit, attackedUnit);
		if (success) {
			TextButtonJP attackButton = gameState_state_air.tableMain.attackButton;
			Table table = gameState_state_air.tableMain.attackTable.newAirToAirAttackTable(attackButton);
			if (table != null) {
				gameState_state_air.tableMain.stack.add(table);
			}
		}
	}

}
