package com.brarorio.operational;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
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
        GameDriver.waitUntilShown("Select your side", 30);
        GameDriver.clickImageButton(countryButton);
        waitForWorld();
    }

    static void waitForWorld() {
        GameDriver.waitForState(OpState.class);
        GameDriver.waitFor(() -> world() != null && Gdx.input.getInputProcessor() instanceof InputMultiplexer
                && ((InputMultiplexer) Gdx.input.getInputProcessor()).size() == 3, 60);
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
}
