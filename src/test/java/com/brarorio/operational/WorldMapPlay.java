package com.brarorio.operational;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.menu.MenuState;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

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

    /**
     * The attack as a player makes it: a tap on the army, one on the enemy's tile, Fight Battle
     * and Fight!; then the battle's boxes are read and deployment is ended.
     */
    static void fightBattle(OpArmy attacker, int enemyX, int enemyY) {
        int[] from = tileOf(attacker);
        GameDriver.tapWorldTile(from[0], from[1]);
        GameDriver.waitFor(() -> world().getArmyList().getSelected() == attacker, 10);
        GameDriver.tapWorldTile(enemyX, enemyY);
        GameDriver.click("Fight Battle");
        GameDriver.waitForState(GameState.class);
        GameDriver.click("Fight!");
        GameDriver.closeBoxesUntilShown("End deployment", () -> { });
        CampaignBattle.endDeployment();
    }

    /**
     * Continue on the battle's stats screen, until the world map is built anew.
     */
    static void continueToWorld(OpWorld before) {
        GameDriver.click("Continue");
        GameDriver.waitFor(() -> world() != before, 60);
        waitForWorld();
    }

    /**
     * The men of each of the army's units, by the unit's id.
     */
    static Map<Integer, Integer> men(OpArmy army) {
        return GameDriver.onGame(() -> {
            Map<Integer, Integer> men = new TreeMap<>();
            for (OpUnit unit : army.getUnits()) {
                men.put(unit.getId(), unit.getHp());
            }
            return men;
        });
    }

    static int[] tileOf(OpMapObject mapObject) {
        return GameDriver.onGame(() -> new int[]{mapObject.getTileObject().getX(), mapObject.getTileObject().getY()});
    }
}
