/*
 * Carries one requested state switch, queued through StateChanger and read by StateManager. It
 * holds either an explicit target state with a fade type, or an event code that is resolved to a
 * state only when the manager asks for it.
 */
package com.brarorio.pixelsoldiers.state;

import com.brarorio.pixelsoldiers.state.fade.FadeState;

public class StateChangeEvent
{
	public static final int GOTO_GAME_STATE_EVENT = 0;
	public static final int GOTO_OP_STATE_EVENT = 1;
	
	private int fadeType;
	private StateInterface nextState;
	private Object extraInfo;
	private int event;
	
	public StateChangeEvent(int fadeType, StateInterface nextState, Object extraInfo)
	{
		setup(fadeType, nextState, extraInfo);
	}
	
	/**
	 * The event form always uses the standard fade and leaves the target null, so getNextState
	 * resolves it later.
	 */
	public StateChangeEvent(int event, Object extraInfo)
	{
		this.event = event;
		setup(FadeState.TYPE_FADE, null, extraInfo);
	}
	
	private void setup(int fadeType, StateInterface nextState, Object extraInfo)
	{
		this.fadeType = fadeType;
		this.nextState = nextState;
		this.extraInfo = extraInfo;
	}
	
	int getFadeType()
	{
		return fadeType;
	}
	
	public StateInterface getNextState(StateManager stateManager)
	{
		if(nextState == null)
		{
			// Any event code other than GOTO_OP_STATE_EVENT, including the default 0, resolves to
			// the game state. The resolved state is cached in nextState.
			if(event != GOTO_OP_STATE_EVENT)
			{
				nextState = stateManager.getGameState();
			}
			else
			{
				nextState = stateManager.getOpState();
			}
		}
		
		return nextState;
	}

	public Object getExtraInfo()
	{
		return extraInfo;
	}
	
}
