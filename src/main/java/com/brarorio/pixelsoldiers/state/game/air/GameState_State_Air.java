/*
 * Runs the air phase of a turn. It creates the logic, slot, overlay, entity-container and table
 * helpers, and gives each one this state so they can reach one another through its fields. init
 * does its work only once per instance: on a human turn it recentres the camera and resets fling
 * input, then sets the logic to state 1. Every update is passed on to the logic.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameState_State;

public class GameState_State_Air extends GameState_State {
    GameState gameState;
    /**
     * Guards init so that entering the state again neither resets the camera nor restarts the
     * logic at state 1.
     */
    private boolean isInitialized = false;

    GameState_State_Air_Logic logic;
    GameState_State_Air_Logic_Slots slots;
    GameState_State_Air_Logic_EntityOverlays logicEntityOverlays;
    GameState_State_Air_Entity_Container airEntityContainer;
    GameState_State_Air_Table tableMain;

    public GameState_State_Air(GameState gameState) {
        super(gameState);
        this.gameState = gameState;
        logic = new GameState_State_Air_Logic(this);
        slots = new GameState_State_Air_Logic_Slots(this);
        logicEntityOverlays = new GameState_State_Air_Logic_EntityOverlays(this);
        airEntityContainer = new GameState_State_Air_Entity_Container(this);
        tableMain = new GameState_State_Air_Table(this);
    }

    @Override
    public void init() {
        if (!isInitialized) {
            if (gameState.gameWorld.getTurnManager().isHumanTurn()) {
                gameState.gameStateRender.centreCamHelper.centreCamOnReset();
                gameState.gameStateInput.flingReset();
            }
            logic.setState(1);
            isInitialized = true;
        }
    }

    @Override
    public void update(double delta) {
        logic.update();
    }

    @Override
    public void render() {

    }

    @Override
    public void exit() {

    }

    /**
     * The air tables are looked up inside this named stage group. setTableCoords relies on it
     * containing the airfield, sky and battlefield tables.
     */
    Group getAirActorsGroup() {
        return gameState.gameStateStage.getActorGroup("airfieldTable");
    }
}
