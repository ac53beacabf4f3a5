package com.brarorio.operational;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.MenuState;

import java.lang.reflect.Field;

/**
 * Ways into the world map for the tests of this package: a new game from the main menu, the world
 * the OpState holds, and armies found by name.
 */
final class WorldMapPlay {

    static final int NATIONALISTS = 0;
    static final int REPUBLICANS = 1;

    private WorldMapPlay() {
    }

    /**
     * From the main menu: Operational, then the country's flag button (in the order the campaign
     * lists its countries), then the world map. The player is given a name first, as a returning
     * player has one, so no greeting boxes come up.
     */
    static void newGame(int countryButton) {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.run(() -> Settings.setPlayerName("Tester"));
        GameDriver.click("Operational");
        waitShown("Select your side", 30);
        GameDriver.run(() -> {
            Actor button = countryButton(countryButton);
            Vector2 point = button.localToScreenCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
            GameDriver.clickAt((int) point.x, (int) point.y);
        });
        waitForWorld();
    }

    static void waitForWorld() {
        GameDriver.waitForState(OpState.class);
        GameDriver.waitFor(() -> world() != null && Gdx.input.getInputProcessor() instanceof InputMultiplexer
                && ((InputMultiplexer) Gdx.input.getInputProcessor()).size() == 3, 60);
    }

    /**
     * Waits until the text is shown; GameDriver.isShown itself runs on the game's thread, so it is
     * asked from here between waits.
     */
    static void waitShown(String text, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!GameDriver.isShown(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown within " + seconds + " s: " + text);
            }
            GameDriver.sleep(100);
        }
    }

    static OpWorld world() {
        try {
            Field field = OpState.class.getDeclaredField("opWorld");
            field.setAccessible(true);
            return (OpWorld) field.get(GameDriver.stateManager().opState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static OpArmy army(String name) {
        return GameDriver.onGame(() -> {
            for (OpMapObject army : world().getArmyList().getObjects()) {
                if (name.equals(army.getName())) {
                    return (OpArmy) army;
                }
            }
            return null;
        });
    }

    static int[] tileOf(OpMapObject mapObject) {
        return GameDriver.onGame(() -> new int[]{mapObject.getTileObject().getX(), mapObject.getTileObject().getY()});
    }

    private static Actor countryButton(int index) {
        int[] count = {0};
        return nthImageButton(Gdx.input.getInputProcessor(), index, count);
    }

    private static Actor nthImageButton(InputProcessor processor, int index, int[] count) {
        if (processor instanceof Stage) {
            return nthImageButton(((Stage) processor).getRoot(), index, count);
        }
        if (processor instanceof InputMultiplexer) {
            for (InputProcessor child : ((InputMultiplexer) processor).getProcessors()) {
                Actor found = nthImageButton(child, index, count);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Actor nthImageButton(Actor actor, int index, int[] count) {
        if (!actor.isVisible()) {
            return null;
        }
        if (actor instanceof ImageButton && count[0]++ == index) {
            return actor;
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = nthImageButton(child, index, count);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
