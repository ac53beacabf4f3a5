package com.brarorio.pixelsoldiers.state.menu.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A custom battle as a player sets it up: map, options, player 1's army bought box by box,
 * player 2's left empty; then the fight, leaving it, and resuming the save from the sandbox menu.
 */
public class SandboxBattleTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    private static MenuState menu() {
        return GameDriver.stateManager().menuState;
    }

    private static String levelChosen() {
        return GameDriver.onGame(() -> menu().optionsChosenSandboxGetter().getLevelChosen().getLevelName());
    }

    /**
     * Each unit on the battle map as "country:unit xml id", sorted, air units included.
     */
    private static List<String> unitsOnMap() {
        return GameDriver.onGame(() -> {
            List<Unit> units = new ArrayList<>(GameDriver.stateManager().gameState.gameWorld.level.getUnits());
            units.addAll(GameDriver.stateManager().gameState.gameWorld.level.getAirUnits());
            List<String> found = new ArrayList<>();
            for (Unit unit : units) {
                found.add(unit.getCountry() + ":" + unit.getXmlId());
            }
            Collections.sort(found);
            return found;
        });
    }

    @Test
    public void customBattleIsSetUpFoughtAndResumedFromItsSave() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.closeMessageBox("OK");
        GameDriver.click("Sandbox");

        // map choice
        GameDriver.waitUntilShown("Guadalajara", 10);
        GameDriver.clickIn("Switch sides", ">");
        GameDriver.waitUntilShown("Teruel", 10);
        assertEquals("Teruel", levelChosen());
        GameDriver.clickIn("Switch sides", "<");
        GameDriver.waitUntilShown("Guadalajara", 10);
        assertEquals("Guadalajara", levelChosen());

        // options: 3500 points for player 1, 8 turns, two players, company scale, hardest difficulty
        GameDriver.clickIn(Strings.playerOne() + " " + Strings.Points(), ">");
        GameDriver.waitUntilShown("3500", 10);
        for (String option : new String[]{"Turns", "Players", "Unit size", "Difficulty"}) {
            GameDriver.scrollTo(option);
            GameDriver.clickIn(option, ">");
        }

        // player 1 buys five of the first unit, sells one back, and reads its card
        GameDriver.clickLast(">");
        GameDriver.closeMessageBox("Ok");
        GameDriver.clickNamed("0");
        GameDriver.click("+5");
        GameDriver.click("-");
        UnitXml firstUnit = GameDriver.onGame(() -> UnitXml.getSandboxOrder(0).get(0));
        assertEquals(4, (int) GameDriver.onGame(() -> menu().getSandboxUnitList(1).size()));
        assertEquals(3500 - 4 * firstUnit.sandboxPoints, (int) GameDriver.onGame(() -> menu().getSandboxUnitList(1).getPointsLeft()));
        GameDriver.click("i");
        GameDriver.closeMessageBox(Strings.CloseWindow());

        // player 2 leaves the army empty and fights
        GameDriver.click(Strings.nextPlayer());
        GameDriver.closeMessageBox("Ok");
        GameDriver.click(Strings.Fight());
        CampaignBattle.waitForBattleLoaded();

        assertEquals("Guadalajara", GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelName()));
        assertEquals(8, (int) GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.getTurnManager().getTotalTurns()));
        assertEquals(1, (int) GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getScale()));
        assertEquals(2, SettingsSkirmishSave.difficulty);
        assertTrue(SettingsSkirmishSave.twoPlayers);

        List<String> units = unitsOnMap();
        List<String> player1 = new ArrayList<>();
        int player2Points = 0;
        for (String unit : units) {
            String[] countryAndId = unit.split(":");
            if (countryAndId[0].equals("0")) {
                player1.add(unit);
            } else {
                player2Points += UnitXml.getUnitXmlFromXmlId(Integer.parseInt(countryAndId[1])).sandboxPoints;
            }
        }
        assertEquals(Collections.nCopies(4, "0:" + firstUnit.unitXmlId), player1);
        assertTrue("an empty army is filled", units.size() > 4);
        assertTrue("within player 2's 2000 points", player2Points <= 2000);

        // quit (which saves), then the sandbox menu offers the save and resumes the same battle
        GameDriver.click("Ready");
        GameDriver.click(Strings.Fight());
        // the first-turn tutorials come up, then Esc opens the menu
        GameDriver.closeBoxesUntilShown(Strings.Quit(), () -> GameDriver.key(Input.Keys.ESCAPE));
        GameDriver.click(Strings.Quit());
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("Sandbox");
        GameDriver.closeMessageBox(Strings.Yes());
        CampaignBattle.waitForBattleLoaded();
        assertEquals(units, unitsOnMap());
        assertEquals(8, (int) GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.getTurnManager().getTotalTurns()));
    }
}
