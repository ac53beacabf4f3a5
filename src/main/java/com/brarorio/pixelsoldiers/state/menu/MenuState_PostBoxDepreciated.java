package com.brarorio.pixelsoldiers.state.menu;

@Deprecated
public class MenuState_PostBoxDepreciated {
	
	/**
	 * Declaration order sets the priority, with lower ordinals winning. Reordering changes which
	 * message survives.
	 */
	public enum Event_LIST{
		NO_MESSAGE,
		
		
		USER_CONFIRMED_GOING_BACK_TO_SANDBOX_MENU,
		BACK_BUTTON_PRESSED,
		LOAD_NEW_SANDBOX_GAME,
		SANDBOX_COUNTRY_SWITCH,
		
		LOAD_SAVED_SANDBOX_GAME,
	}
	
	private Event_LIST currentMessage;
	
	//extra param that is set with the message and reset when the message is handled - 
	//only one can be used at once
	private Object ExtraInfo;
	
	public Object getExtraInfo() {return ExtraInfo;}
	
	public MenuState_PostBoxDepreciated(){
		currentMessage = Event_LIST.NO_MESSAGE;
	}
	
	public Event_LIST getMessage(){
		return currentMessage;
	}
	
	public void setMessage(Event_LIST newMessage){		 
		// Any extra info passed earlier is replaced with null.
		setMessage(newMessage, null);
	}

	public void setMessage(Event_LIST newMessage, Object extraInfo){
		
		//only set message if it is of greater priority
		if (this.currentMessage != Event_LIST.NO_MESSAGE){//already a message
			// A pending message is replaced only by one of equal or lower ordinal. For example,
			// pending LOAD_NEW_SANDBOX_GAME (3) gives way to BACK_BUTTON_PRESSED (2) but not to
			// LOAD_SAVED_SANDBOX_GAME (5).
			if (this.currentMessage.ordinal() < newMessage.ordinal()){
				return;//only proceed if new message is higher
			}
		}
		
		currentMessage = newMessage;		
		ExtraInfo = extraInfo;//extra info should only have a single one at a time

	}
	
	public void setMessageHandled(){//when a message is handled we need to reset all related objects, pointers etc.
		currentMessage = Event_LIST.NO_MESSAGE;
		ExtraInfo = null;
	}
	
}
