package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.brarorio.pixelsoldiers.state.menu.MenuStateStage;

/**
 * The battle's UI stages, the same pair as the menu's: the old one stretches a fixed 1280x720
 * world to the window, the new one maps one unit per screen pixel. The battle modes add their
 * stacks to one of them.
 */
public class GameStateStage extends MenuStateStage {

    GameStateStage(GameState gameState) {
        setup();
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
}
