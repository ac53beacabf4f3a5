/*
 * Applies debug launch options read from GameJP's debug settings when the menu runs. One method
 * can jump the menu state machine straight to the sandbox units screen. The other picks exactly
 * one route to a game, in priority order: continue the last save, the casualty checker map, the
 * operational overworld (only in op mode), or else a campaign level. The continue, overworld and
 * campaign routes reset their debug option to default after use. The isHasChecked flag limits
 * route selection to the first call on each instance.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader;

import com.brarorio.operational.OpStateExtraInfo;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.continuegame.ContinueLastGame;

/**
 * Use this to complement MenuState
 */
public class MenuState_DebugGameLauncher {

    private StateManager stateManager;
    /**
     * Set at the end of the first debugGoStraightToGamestateMap call, whichever branch ran, so
     * every later call returns at once.
     */
    private boolean isHasChecked = false;

    public MenuState_DebugGameLauncher(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    public void debugGoStraightToSandboxUnitsScreen(MenuState menuState) {
        if (GameJP.getDebugJP().isSkipToSandboxUnits()) {
            // 6: sandbox units screen
            menuState.menu_state_machine.changeState(6);
        }
    }

    /**
     * The branches are tested in order and the first one whose option is set wins. The overworld
     * branch also needs the game to have an operational campaign; otherwise control falls through
     * to the campaign branch.
     */
    public void debugGoStraightToGamestateMap(MenuState_GameStateLoader gameStateLoader) {
        if (isHasChecked) {
            return;
        }

        if (GameJP.getDebugJP().isContinueLastSave()) {
            GameJP.getDebugJP().setContinueLastSaveToDefault();
            new ContinueLastGame().loadMostRecentSaveAndGoToGameState(gameStateLoader);
        } else if( GameJP.getDebugJP().isGotoSandboxDeadMap()){
            CasualtyCheckerMapDebugGameLauncher gameLauncher = new CasualtyCheckerMapDebugGameLauncher();
            gameLauncher.gotoMap(stateManager);
        } else if( GameJP.getDebugJP().getGoStraightToOverWorld() && isHasOpMode()){
            // The extra info is read before the overworld option is reset to default.
            debugGoStraightToOverWorld(GameJP.getDebugJP().getStraightToOpStateExtraInfoDebug());
            GameJP.getDebugJP().setGoStraightToOverWorldToDefault();
        } else {
            // The default campaign is made active even when the level number is not positive and
            // nothing loads.
            CampaignActive.setCampaign(GameJP.getDebugJP().getDefaultCampaign());
            int levelNum = GameJP.getDebugJP().getGoStraightToCampaignMap();
            GameJP.getDebugJP().setGoStraightToGamestateMapToDefault();
            // A level number below 1 means no campaign jump. The value is 1-based, so 3 loads
            // level order index 2.
            if (levelNum > 0) {
                // Difficulty is passed as 1 and the country comes from the debug start country.
                gameStateLoader.loadNewCampaignGame(1, GameJP.getDebugJP().getDebugStartCountry(),
                        CampaignActive.getCampaign(),
                        levelNum - 1);
            }
        }

        isHasChecked = true;
    }

    private boolean isHasOpMode() {
        return GameJP.getPsGame().isOpCampaign();
    }

    /**
     * Resets the operation save, then queues a state change to the state manager's opState
     * carrying the given extra info. Op mode is checked again here, so nothing is queued without
     * it.
     */
    private void debugGoStraightToOverWorld(OpStateExtraInfo opStateExtraInfo) {
        SettingsOperationSave.newGameReset();

        if (isHasOpMode()) {
            StateChangeEvent event = new StateChangeEvent(0, stateManager.opState, opStateExtraInfo);
            StateChanger.addStateChangeEvent(event);
        }
    }
}
