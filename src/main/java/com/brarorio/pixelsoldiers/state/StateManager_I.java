/*
 * Read-only view of the state manager: whether a message box or fade is active, and access to the
 * main screen states.
 */
package com.brarorio.pixelsoldiers.state;

public interface StateManager_I
{
	boolean isMessageBoxActive();
	boolean isFadeActive();

	StateInterface getMenuState();
	StateInterface getGameState();
	StateInterface getProgressState();
	StateInterface getOpState();
	StateInterface getEndCampaignState();
}
