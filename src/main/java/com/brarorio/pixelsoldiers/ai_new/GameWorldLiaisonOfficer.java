package com.brarorio.pixelsoldiers.ai_new;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

// The liaison officer is the game world's only link to the commanders. The game world passes its
// orders on through him, and the commanders ask him whether the battlefield is ready for their next
// action.
public class GameWorldLiaisonOfficer {
    private final GameState gameState;
    private final CommanderManager commanderManager;

    public GameWorldLiaisonOfficer(GameState gameState) {
        this.gameState = gameState;
        this.commanderManager = new CommanderManager(gameState);
    }

    /**
     * Needs the level's teams, so it runs once the level is built and before any AI turn.
     */
    public void orderCreateCommanders() {
        commanderManager.createCommanders();
    }

    /**
     * Lets the commander of the country whose turn it is take its next step.
     */
    public void orderUpdateTurnForCurrentCommander() {
        commanderManager.updateTurnForCurrentCommander();
    }

    /**
     * The next AI action waits until the last attack has finished, every unit has finished moving
     * on screen and the camera has stopped centring.
     */
    public boolean isGameReadyForNextAiAction() {
        if (gameState.gameWorld.attackLogic.isAttackInProgress()) {
            return false;
        }
        if (isAnyUnitMoveRendering()) {
            return false;
        }
        if (gameState.gameStateRender.centreCamHelper.isCenteringCam()) {
            return false;
        }
        return true;
    }

    private boolean isAnyUnitMoveRendering() {
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).isMoveRendering()) {
                return true;
            }
        }
        return false;
    }
}
