/*
 * Inert StateManager_I implementation. It reports no message box or fade as active and returns
 * null for every state, so callers using it must handle a missing state.
 */
package com.brarorio.pixelsoldiers.state;

public class StateManager_Text implements StateManager_I
{
	@Override
	public boolean isMessageBoxActive()
	{
		return false;
	}

	@Override
	public boolean isFadeActive()
	{
		return false;
	}

	@Override
	public StateInterface getMenuState()
	{
		return null;
	}

	@Override
	public StateInterface getGameState()
	{
		return null;
	}

	@Override
	public StateInterface getProgressState()
	{
		return null;
	}

	@Override
	public StateInterface getOpState()
	{
		return null;
	}

	@Override
	public StateInterface getEndCampaignState()
	{
		return null;
	}
}
