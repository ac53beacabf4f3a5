/*
 * Serves as the base for the game's sub-states. Each subclass gets the owning GameState and a
 * fill-parent StackJp to put its tables in. It must also supply init, update, render and exit.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.pixelsoldiers.state.menu.StackJp;

public abstract class GameState_State {

    public GameState gameState;
    protected StackJp stack;

    protected GameState_State(GameState gameState) {
        this.gameState = gameState;
        // The stack is made once per state object, so any later rebuild adds to this same stack.
        stack = new StackJp();
        stack.setFillParent(true);
    }

    public StackJp getStack(){
        return this.stack;
    }

    public abstract void init();

    public abstract void update(double delta);

    public abstract void render();

    public abstract void exit();
}
