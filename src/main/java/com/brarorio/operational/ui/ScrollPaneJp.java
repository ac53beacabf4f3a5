/*
 * A ScrollPane that takes the stage's scroll focus while the pointer is over it, so wheel
 * scrolling reaches it without a click. It releases that focus when the pointer leaves. Every
 * constructor installs the same listener.
 */
package com.brarorio.operational.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScrollPaneJp extends ScrollPane {
    public ScrollPaneJp() {
        // A null widget is accepted here, and the contents can be set later.
        super(null);
        addListener();
    }

    public ScrollPaneJp(Actor widget) {
        super(widget);
        addListener();
    }

    public ScrollPaneJp(Actor widget, Skin skin) {
        super(widget, skin);
        addListener();
    }

    public ScrollPaneJp(Actor widget, Skin skin, String styleName) {
        super(widget, skin, styleName);
        addListener();
    }

    public ScrollPaneJp(Actor widget, ScrollPane.ScrollPaneStyle style) {
        super(widget, style);
        addListener();
    }

    private void addListener() {
        addListener(new InputListener() {
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                // If the mouse entered this ScrollPane, request scroll focus
                if (getStage() != null) {
                    getStage().setScrollFocus(ScrollPaneJp.this);
                }
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                // If the mouse isn't simply transitioning between children, release focus
                if (getStage() != null && !isActorMovingToSameAsActorAssociatedWithScrollPane(toActor)) {
                    getStage().setScrollFocus(null);
                }
            }
        });
    }

    /**
     * isAscendantOf also returns true for the widget itself, so moving onto the widget or anything
     * inside it counts.
     */
    private boolean isActorMovingToSameAsActorAssociatedWithScrollPane(Actor toActor) {
        return getActor() != null && toActor != null && getActor().isAscendantOf(toActor);
    }
}
