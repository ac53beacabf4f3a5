/*
 * Global static queue of state change events. Callers add to it from anywhere, and StateManager
 * processes and clears it on its next update.
 */
package com.brarorio.pixelsoldiers.state;

import java.util.ArrayList;

public class StateChanger
{
	private static ArrayList<StateChangeEvent> stateChangeEvents = new ArrayList<StateChangeEvent>();
	
	public static void addStateChangeEvent(StateChangeEvent stateChangeEvent)
	{
		stateChangeEvents.add(stateChangeEvent);
	}
	
	static ArrayList<StateChangeEvent> getStateChangeEvents()
	{
		return stateChangeEvents;
	}
	
}
