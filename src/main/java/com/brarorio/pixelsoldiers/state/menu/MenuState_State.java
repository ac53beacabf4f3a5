/*
 * Base for each menu screen: it holds the owning MenuState and a stack sized to fill its parent,
 * which the machine adds to the stage unless nullifyStack has cleared it.
 */
package com.brarorio.pixelsoldiers.state.menu;

public abstract class MenuState_State {

    public MenuState menuState;
    private StackJp stack;

    protected MenuState_State (MenuState menuState) {
        this.menuState = menuState;
        stack = new StackJp();
        stack.setFillParent(true);
    }

    protected StackJp getStack() {
        return stack;
    }

    protected void nullifyStack() {
        stack = null;
    }

    public abstract void init();
    public abstract void render();
    public abstract void update(double deltaTime);
    public abstract void backButtonPressed();

}
