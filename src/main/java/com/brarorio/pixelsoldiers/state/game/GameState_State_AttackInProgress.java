package com.brarorio.pixelsoldiers.state.game;

/**
 * Mode 2, entered when the player confirms a fire or melee attack. The attack itself is stepped by
 * AttackLogic from the world update every frame; this mode only keeps the screen free of tables
 * and takes no input while it plays out. AttackLogic.attackFinishedAndFinalize changes the mode
 * back to player control (or to the air view) once casualties, morale and retreats are resolved.
 */
public class GameState_State_AttackInProgress extends GameState_State {

    GameState_State_AttackInProgress(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {

    }

    @Override
    public void update(double delta) {

    }

    @Override
    public void render() {

    }

    @Override
    public void exit() {

    }
}
