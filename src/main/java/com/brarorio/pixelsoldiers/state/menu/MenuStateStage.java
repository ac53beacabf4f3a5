/*
 * Holds two scene2d stages for menu widgets: one on a 1280x720 StretchViewport and one on a
 * ScreenViewport using one unit per pixel. Every method applies to both, old stage first, so the
 * screen-viewport stage draws on top. setup must run before any method except dispose, which
 * checks for null.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MenuStateStage {
    protected Stage stageOldStretch;
    protected Stage stageNewScreenViewport;

    /**
     * Mode ids are not contiguous; no constant here uses 3 or 7 to 9.
     */
    public static final int MODE_START = 0;
    public static final int MODE_COUNTRY = 1;
    public static final int MODE_LOAD_SAVE = 2;
    public static final int MODE_SINGLE_BATTLE = 4;
    public static final int MODE_DIFFICULTY = 5;
    public static final int MODE_SANDBOX = 6;
    public static final int MODE_CAMPAIGN = 10;
    public static final int MODE_OPTIONS = 11;

    public void setup(){
        stageOldStretch = new Stage(new StretchViewport(1280, 720));
        stageNewScreenViewport= new Stage(new ScreenViewport());
    }

    public void resize(int width, int height) {
        // The true argument recentres each camera so (0,0) stays at the bottom-left after a
        // resize.
        stageOldStretch.getViewport().update(width, height, true);
        stageNewScreenViewport.getViewport().update(width,height,true);
    }

    public void addInputsFromStages(InputMultiplexer inputMultiplexer){
        // InputMultiplexer offers events in insertion order, so the stretch stage gets the first
        // chance at input even though the other stage draws above it.
        inputMultiplexer.addProcessor(stageOldStretch);
        inputMultiplexer.addProcessor(stageNewScreenViewport);
    }

    public void render(){
        stageOldStretch.draw();
        stageNewScreenViewport.draw();
    }

    public void act(){
        stageOldStretch.act();
        stageNewScreenViewport.act();
    }

    public void clear(){
        stageOldStretch.clear();
        stageNewScreenViewport.clear();
    }

    public void addToNewStage(Actor actor){
        stageNewScreenViewport.addActor(actor);
    }

    public void addToOldStage(Actor actor){
        stageOldStretch.addActor(actor);
    }

    public void dispose() {
        if (stageOldStretch!=null){
            stageOldStretch.dispose();
        }
        if (stageNewScreenViewport!=null){
            stageNewScreenViewport.dispose();
        }
    }

}
