package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The battle's UI stages: the old one stretches a fixed 1280x720 world to the window, the new one
 * maps one unit per screen pixel. The battle modes add their stacks to one of them.
 */
public class GameStateStage {
    private final GameState gameState;
    private final Stage stageOldStretch;
    private final Stage stageNewScreenViewport;

    GameStateStage(GameState gameState) {
        this.gameState = gameState;
        stageOldStretch = new Stage(new StretchViewport(1280, 720));
        stageNewScreenViewport = new Stage(new ScreenViewport());
    }

    public void resize(int width, int height) {
        // Passing true recentres each camera so (0,0) is the bottom-left corner.
        stageOldStretch.getViewport().update(width, height, true);
        stageNewScreenViewport.getViewport().update(width, height, true);
    }

    /**
     * The old stage is added first, so it gets input before the new one.
     */
    public void addInputsFromStages(InputMultiplexer inputMultiplexer) {
        inputMultiplexer.addProcessor(stageOldStretch);
        inputMultiplexer.addProcessor(stageNewScreenViewport);
    }

    public void render() {
        stageOldStretch.draw();
        // Drawn second, so new-stage actors appear above old-stage ones.
        stageNewScreenViewport.draw();
    }

    public void act() {
        stageOldStretch.act();
        stageNewScreenViewport.act();
    }

    public void clear() {
        stageOldStretch.clear();
        stageNewScreenViewport.clear();
    }

    public void addToNewStage(Actor actor) {
        stageNewScreenViewport.addActor(actor);
    }

    public void addToOldStage(Actor actor) {
        stageOldStretch.addActor(actor);
    }

    public Stage getOldStage() {
        return stageOldStretch;
    }

    /**
     * Returns the root of whichever stage holds an actor with this name, the old stage first, so
     * the caller can look that actor and its neighbours up by name. Null if neither holds it.
     */
    public Group getActorGroup(String name) {
        if (stageOldStretch.getRoot().findActor(name) != null) {
            return stageOldStretch.getRoot();
        }
        if (stageNewScreenViewport.getRoot().findActor(name) != null) {
            return stageNewScreenViewport.getRoot();
        }
        return null;
    }

    public void dispose() {
        stageOldStretch.dispose();
        stageNewScreenViewport.dispose();
    }
}
