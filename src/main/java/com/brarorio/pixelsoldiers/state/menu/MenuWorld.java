/*
 * Drives the horizontal position of the marching soldiers in the menu background. update advances
 * x by a fixed step and wraps it back once the renderer reports the sprite past x 1280. The
 * renderer reads a value blended between the previous and current step.
 */
package com.brarorio.pixelsoldiers.state.menu;

public class MenuWorld {
    private float soldiersX = SOLDIERS_X_START;
    private float soldiersXlast = SOLDIERS_X_START;
    MenuState menuState;

    public static final float SOLDIER_SIZE_MULTIPLIER = 5;
    public static final int SOLDIERS_TO_DRAW = 10;
    public static final int CAVALRY_TO_DRAW = 5;
    public static final float SPEED = 1;
    public static final float GROUND_Y = 100;
    public static final float SOLDIERS_X_START = -60;

    MenuWorld(MenuState menuState){
        this.menuState = menuState;
    }

    public void update(double delta) {
        // Keeping the previous value lets the blend work between ticks; delta is ignored, so the
        // speed is per update call.
        soldiersXlast = soldiersX;
        soldiersX += SPEED;
        // Both fields are reset together so the blend does not sweep from the old position.
        if(menuState.menuStateRender.getLastRenderedMarchingSpriteX() > 1280){
            soldiersX = SOLDIERS_X_START;
            soldiersXlast = SOLDIERS_X_START;
        }
    }

    float getSoldiersXInterpolated(){
        return interpolate(soldiersXlast, soldiersX);
    }

    private float interpolate(float number, float numberNext) {
        // Example: last 10, current 11 and curInterpolation 0.25 give 10.25; while a message box
        // is active, 11 is returned unblended.
        if(!menuState.stateManager.isMessageBoxActive()) {
            return (float) ((number) * (1 - menuState.curInterpolation) + (numberNext * menuState.curInterpolation));
        }

        return numberNext;
    }

}
