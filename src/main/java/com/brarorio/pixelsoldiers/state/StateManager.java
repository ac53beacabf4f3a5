/*
 * Owns every screen state and drives the one held in curState. Each update runs one-time game
 * setup, then the DLC helper, static message boxes and queued StateChangeEvents, before handing
 * curState to the game loop. A queued event never switches directly: it enters FadeState with the
 * target, and FadeState calls changeState once the screen is black and fadeEnd once it has
 * cleared. The event's extraInfo is stored here and passed both to the fade and to the new state's
 * enter.
 */
package com.brarorio.pixelsoldiers.state;

import com.brarorio.operational.OpState;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.style.AssetsFonts;
import com.brarorio.pixelsoldiers.endcampaign.EndCampaignState;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressState;
import com.brarorio.pixelsoldiers.managers.GameLoop;
import com.brarorio.pixelsoldiers.state.fade.FadeState;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.loadinggame.LoadingState;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.message.MessageState;
import com.brarorio.pixelsoldiers.state.message.MsgBoxManager;
import com.brarorio.pixelsoldiers.state.versionoverlay.VersionOverlayState;

import java.util.ArrayList;

public class StateManager implements StateManager_I
{
	/**
	 * True from fadeOut until fadeEnd; this is what isFadeActive reports.
	 */
	private boolean fadeActive = false;
	private boolean gameJpSetup = false;
	
	//STATE NAMES
	public static final String GAME_STATE_NAME = "GameState";
	public static final String OVERWORLD_STATE_NAME = "OpState";

	/**
	 * Extra info of the last processed event. It is passed to FadeState.enter and to the new state
	 * in changeState, and it persists until another event replaces it.
	 */
	public Object extraInfo = null;

	private final LoadingState loadingState = new LoadingState(this);

	//State
	public MenuState menuState = new MenuState(this);
	public GameState gameState = new GameState(this);
	public OpState opState = new OpState(this);
	public EndCampaignState endCampaignState = new EndCampaignState(this);
	public ProgressState progressState = new ProgressState(this);
	public MessageState messageState = new MessageState(this);
	public VersionOverlayState versionOverlayState = new VersionOverlayState(this);
	public FadeState fadeState = new FadeState(this);

	//Modal windows
	private final MsgBoxManager msgBoxManager = new MsgBoxManager(this);

	//GLOBAL UPDATE LOOP
	private final GameLoop gameLoop = new GameLoop(this);
	
	/**
	 * Starts as the loading state, which the constructor enters. While this is null, update does
	 * nothing after setup.
	 */
	public StateInterface curState = (StateInterface) loadingState;
	
	public StateManager()
	{
		loadingState.enter(extraInfo);
	}
	
	public void update()
	{
		//Runs only once, on the first update.
		if(!gameJpSetup)
		{
			GameJP.setupGame();
			gameJpSetup = true;
		}
		
		if(curState != null)
		{
			GameJP.getDlcHelper().update();
			msgBoxManager.checkForStaticMessageBoxes();
			checkForStateChangeEvents();
			gameLoop.loop(curState);
		}
	}
	
	public void resize(int width, int height)
	{
		// Every owned state is resized, not only the current one.
		loadingState.resize(width, height);
		menuState.resize(width, height);
		gameState.resize(width, height);
		opState.resize(width, height);
		endCampaignState.resize(width, height);
		messageState.resize(width, height);
		versionOverlayState.resize(width, height);
		progressState.resize(width, height);
		fadeState.resize(width, height);
		AssetsFonts.resize();
	}
	
	public void changeState(StateInterface newState)
	{
		// Post boxes are rebuilt on each switch. All are deleted, then the manager's box and the
		// message box manager's box are registered again, so boxes added by the previous state are
		// dropped.
		SortingOffice.getInstance().deletePostBoxes();
		SortingOffice.getInstance().addPostBox(new StateManagerPostBox(this));
		msgBoxManager.addPostBox();
		
		// The old state exits before curState is replaced, and the new state is entered with the
		// shared extraInfo.
		curState.exit();
		curState = newState;
		newState.enter(this.extraInfo);
	}

	private void checkForStateChangeEvents()
	{
		// This is StateChanger's own list, so clearing it below empties the global queue.
		ArrayList<StateChangeEvent> stateChangeEvents = StateChanger.getStateChangeEvents();
		if(!stateChangeEvents.isEmpty())
		{
			// Each event restarts the fade, so if several are queued in one update, the last one's
			// target and extraInfo win.
			for(int i = 0; i < stateChangeEvents.size(); i++)
			{
				StateChangeEvent sce = stateChangeEvents.get(i);
				extraInfo = sce.getExtraInfo();
				fadeOut(sce.getFadeType(), sce.getNextState(this));
			}
			stateChangeEvents.clear();
		}
	}
	
	private void fadeOut(int fadeType, StateInterface nextState)
	{
		// enter resets the fade to the fade-out phase at alpha 0. setFade then stores the target
		// that FadeState switches to once the screen is black.
		fadeActive = true;
		fadeState.enter(this.extraInfo);
		fadeState.setFade(fadeType, nextState);
	}
	
	public void fadeEnd()
	{
		// Called by FadeState after the fade-in finishes. The now current state is told through
		// resumeFromFadeIn.
		fadeActive = false;
		fadeState.exit();
		curState.resumeFromFadeIn();
	}

	@Override
	public boolean isMessageBoxActive()
	{
		return msgBoxManager.getMessageBoxActive();
	}
	
	@Override
	public boolean isFadeActive()
	{
		return fadeActive;
	}

	public void phonePause()
	{
		// Only the game and operational states get a pause call, matched on the text from
		// getStateName.
		if(this.curState.getStateName().contentEquals(GAME_STATE_NAME))
		{
			gameState.phonePause();
		}
		if(this.curState.getStateName().contentEquals(OVERWORLD_STATE_NAME))
		{
			opState.phonePause();
		}

	}
	
	public void dispose()
	{
		menuState.dispose();
		gameState.dispose();
		opState.dispose();
		endCampaignState.dispose();
		messageState.dispose();
		versionOverlayState.dispose();
		fadeState.dispose();
	}

	@Override
	public StateInterface getMenuState()
	{
		return menuState;
	}

	@Override
	public StateInterface getGameState()
	{
		return gameState;
	}

	@Override
	public StateInterface getProgressState()
	{
		return progressState;
	}

	@Override
	public StateInterface getOpState()
	{
		return opState;
	}

	@Override
	public StateInterface getEndCampaignState()
	{
		return endCampaignState;
	}
}
