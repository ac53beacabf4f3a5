package com.brarorio.pixelsoldiers.level.custommap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Custom maps the player keeps in the storage of the desktop (maps/custom/ under the user's home,
 * a new folder here), next to the game's own maps/custom/: the sandbox lists the good ones and
 * plays them, and tells of the ones whose map properties are missing or wrong.
 */
public class CustomMapsInSandboxTest {

    private static Path home;

    @BeforeClass
    public static void startGame() throws Exception {
        home = Files.createTempDirectory("home");
        System.setProperty("user.home", home.toString());
        Path custom = Files.createDirectories(home.resolve("maps/custom"));
        Files.createDirectories(home.resolve("maps/tiles"));
        Files.copy(Paths.get("maps/tiles/tactical.png"), home.resolve("maps/tiles/tactical.png"));
        String map = new String(Files.readAllBytes(Paths.get("maps/custom/Teruel.tmx")), StandardCharsets.UTF_8);
        write(custom.resolve("Belchite.tmx"), map.replace("Winter 1937. Player 1 attacks the town on the heights.", "Summer 1937. Player 1 attacks the town."));
        write(custom.resolve("NoTurns.tmx"), map.replace("<property name=\"Turns\" type=\"int\" value=\"10\"/>", ""));
        write(custom.resolve("BadTurns.tmx"), map.replace("<property name=\"Turns\" type=\"int\" value=\"10\"/>", "<property name=\"Turns\" value=\"many\"/>"));
        write(custom.resolve("notes.txt"), "not a map");
        GameDriver.start();
    }

    private static void write(Path path, String text) throws Exception {
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void playerMapsAreListedAndPlayedAndBadOnesAreReported() throws Exception {
        GameDriver.waitForState(MenuState.class);
        // the start shows what's new and one message for each rejected map, in any order
        String missingTurns = "Errors found in custom map: NoTurns\n\nCannot find property: Turns\n";
        String badTurns = "Error Code: 5113. Error found with custom map: BadTurns.tmx";
        Set<String> reported = new HashSet<>();
        for (int box = 0; box < 3; box++) {
            GameDriver.waitUntilShown("OK", 10);
            for (String message : new String[]{missingTurns, badTurns}) {
                if (GameDriver.isShown(message)) {
                    reported.add(message);
                }
            }
            GameDriver.click("OK");
            GameDriver.sleep(300);
        }
        assertEquals(new HashSet<>(Arrays.asList(missingTurns, badTurns)), reported);

        List<String> sandboxMaps = Arrays.asList(GameDriver.onGame(() -> LevelXmlCollection.getSandboxOrder().getAsArrayOfStrings()));
        assertTrue(sandboxMaps.toString(), sandboxMaps.contains("Belchite"));
        assertTrue(sandboxMaps.toString(), sandboxMaps.contains("Teruel"));
        assertFalse(sandboxMaps.toString(), sandboxMaps.contains("NoTurns"));
        assertFalse(sandboxMaps.toString(), sandboxMaps.contains("BadTurns"));

        // the player's map is chosen, its armies are filled at random within its force limits, and it is fought
        GameDriver.waitFor(() -> !GameDriver.stateManager().isMessageBoxActive(), 10);
        GameDriver.click("Sandbox");
        for (int map = 0; map < sandboxMaps.size() && !GameDriver.isShown("Belchite"); map++) {
            GameDriver.clickIn("Switch sides", ">");
        }
        GameDriver.waitUntilShown("Summer 1937. Player 1 attacks the town.", 10);
        GameDriver.clickLast(">");
        GameDriver.closeMessageBox("Ok");
        assertTrue(GameDriver.onGame(() -> GameDriver.stateManager().menuState.getSandboxUnitList(1).basicUnitsLimit) > 0);
        GameDriver.click(Strings.nextPlayer());
        GameDriver.closeMessageBox("Ok");
        GameDriver.click(Strings.Fight());
        CampaignBattle.waitForBattleLoaded();
        assertEquals("Belchite", GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelName()));
        assertEquals(10, (int) GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.getTurnManager().getTotalTurns()));

        // once the player's map is gone, its saved battle can't be resumed and the sandbox says why
        GameDriver.click(Strings.Fight());
        // the first-turn tutorials come up, then Esc opens the menu
        GameDriver.closeBoxesUntilShown(Strings.Quit(), () -> GameDriver.key(Input.Keys.ESCAPE));
        GameDriver.click(Strings.Quit());
        GameDriver.waitForState(MenuState.class);
        Files.delete(home.resolve("maps/custom/Belchite.tmx"));
        GameDriver.click("Sandbox");
        GameDriver.click(Strings.Yes());
        GameDriver.waitUntilShown("Couldn't find map: Belchite", 10);
        GameDriver.click("OK");
        GameDriver.sleep(1000);
        assertTrue(GameDriver.state() instanceof MenuState);
    }
}
