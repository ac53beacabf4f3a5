/*
 * Drives the sandbox setup menu through its screens: the main menu, the player's units, the
 * enemy's units, the country chooser, and a final step that launches the game instead of showing a
 * screen. Each mode change clears the UI, adds the parchment background and builds the screen for
 * the new mode. It then runs the transition hook with the old and new modes, and only after that
 * records the new mode. curMode is the only state kept, and it starts at -1 so the first request
 * for any mode is never skipped.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.state;

import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList;

public class SandboxMenuStateMachine {

	public static final int SANDBOX_STATE_MENU = 0;
	public static final int SANDBOX_STATE_UNITS_1 = 1;
	public static final int SANDBOX_STATE_UNITS_2 = 2;
	/**
	 * This is not a menu stage. It goes direct to the game.
	 */
	public static final int SANDBOX_STATE_GOTO_NEXT_STATE_AFTER_SANDBOX = 3;
	public static final int SANDBOX_STATE_COUNTRY_CHOOSER = 4;

	MenuState_State_Sandbox menuStateStateSandbox;

	/**
	 * -1 matches no mode constant, so the first call to changeSandboxState always builds a screen.
	 */
	private int curMode = -1;

	public SandboxMenuStateMachine(MenuState_State_Sandbox S) {
		this.menuStateStateSandbox = S;
	}

	public int getCurMode() {
		return curMode;
	}

	public void setCurMode(int curMode) {
		this.curMode = curMode;
	}

	public void changeSandboxState(int newMode, MenuState_State_Sandbox S) {
		int playerId = 1;
		int enemyId = 2;
		// A repeated request returns before clearUi, so the screen already shown stays as it is.
		if (getCurMode() == newMode) {
			return;
		}
		S.clearUi();
		S.menuState.addToOldStage(S.buildParchmentBackGroundTable());

		switch (newMode) {
		case SANDBOX_STATE_MENU:
			S.menuState.addToOldStage(S.menuTable.build());
			S.menuTable.refreshDisplayedScenarioMapAndInfo();
			S.nationFilterLists.resetFilters();
			break;
		case SANDBOX_STATE_UNITS_1:
			S.resetSandboxUnitsUi(playerId, NationFilterList.getNewDefaultFilter());
			break;
		case SANDBOX_STATE_UNITS_2:
			S.resetSandboxUnitsUi(enemyId, NationFilterList.getNewDefaultFilter());
			break;
		case SANDBOX_STATE_GOTO_NEXT_STATE_AFTER_SANDBOX:
			SandboxUnitList playersUnitsList = S.menuState.getSandboxUnitList(playerId);
			SandboxUnitList enemyUnitsList = S.menuState.getSandboxUnitList(enemyId);
			// The game is loaded first, and only then are the chosen unit ids saved.
			S.menuState.gameStateLoader_sandbox.loadNewGameAndGoToGameStateSandbox(playersUnitsList, enemyUnitsList);
			S.saveChosenUnitXmlIdsList();

			break;
		case SANDBOX_STATE_COUNTRY_CHOOSER:
			S.menuState.addToOldStage(S.menuTableCountryChooser.build());
			S.menuTableCountryChooser.refresh();
			
			break;
		// An unknown mode leaves only the background on screen, yet it is still recorded as the
		// current mode.
		default:
			break;
		}

		// This must run before setCurMode, because getCurMode still returns the old mode here; in
		// the other order both arguments would be equal and no message box would show.
		justGoneFromStateToState(getCurMode(), newMode);

		setCurMode(newMode);
	}

	public void justGoneFromStateToState(int oldMode, int newMode) {
		//player chooses this time:
		if (newMode == SANDBOX_STATE_UNITS_1) {
			// For example, going from MENU (0) to UNITS_1 shows the message, but coming back from
			// UNITS_2 to UNITS_1 does not.
			if (oldMode != SANDBOX_STATE_UNITS_1 && oldMode != SANDBOX_STATE_UNITS_2) {
				justMovedToSandboxUnitsFromAnotherState();
			}
		}
		//enemy chooses this time:
		if (newMode == SANDBOX_STATE_UNITS_2) {
			// Any way into UNITS_2, including the usual step from UNITS_1, shows the message.
			if (oldMode != SANDBOX_STATE_UNITS_2) {
				justMovedToSandboxUnitsFromAnotherState();
			}
		}
	}

	public void justMovedToSandboxUnitsFromAnotherState() {
		menuStateStateSandbox.showNationalFilterMsgBoxIfUsedThisGame();
	}

}
