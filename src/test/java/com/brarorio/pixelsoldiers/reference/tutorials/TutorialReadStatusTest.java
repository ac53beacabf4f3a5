/*
 * Drives the running game through GameDriver to check when tutorials appear and stay read. It
 * starts a campaign, ends deployment, dismisses the tutorials that come up, and selects a unit so
 * the leaders tutorial appears. It then reloads the read flags, restarts the battle and collects
 * whatever tutorials show, and finally browses them from the battle menu. It is one sequence in
 * one game, so each step relies on the screen and the read flags the step before left.
 */
package com.brarorio.pixelsoldiers.reference.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.settings.SettingsTutorialsRead;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * B12: a tutorial comes up when its trigger fires (turn start, selecting a unit with a leader),
 * is kept as read in the preferences and not shown again, and all of them can be browsed from the
 * battle menu.
 */
public class TutorialReadStatusTest {

    private static final String VICTORY_LOCATIONS = "Victory locations";
    private static final String LEADERS = "Leaders";

    @BeforeClass
    public static void startGame() throws Exception {
        // Started once for the class; every step below talks to this one running game.
        GameDriver.start();
    }

    @Test
    public void triggeredTutorialsShowOnceAndStayReadAndTheMenuBrowsesThem() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();

        GameDriver.key(Keys.TAB);
        CampaignBattle.closeTutorials();
        CampaignBattle.waitForCamera();
        // Tile 11,1 holds the Legionaries, who start with a leader, and mode 9 is the mode in
        // which a tutorial text is on screen.
        GameDriver.tapTile(11, 1);
        CampaignBattle.waitForMode(9, 5);
        assertTrue(GameDriver.onGame(() -> TutorialLogic.getTextToDisplay().startsWith(LEADERS)));
        GameDriver.click("OK");

        // as read back at the next start of the program
        GameDriver.run(SettingsTutorialsRead::load);
        // Victory locations and leadership were shown and dismissed, so they are stored as read;
        // the night tutorial never came up and stays unread.
        assertFalse(GameDriver.onGame(() -> SettingsTutorialsRead.isUnread(TutorialKeys.TUTORIAL_VICTORY_LOCATION)));
        assertFalse(GameDriver.onGame(() -> SettingsTutorialsRead.isUnread(TutorialKeys.TUTORIAL_LEADERSHIP)));
        assertTrue(GameDriver.onGame(() -> SettingsTutorialsRead.isUnread(TutorialKeys.TUTORIAL_NIGHT)));

        GameDriver.key(Keys.ESCAPE);
        GameDriver.click("Restart battle");
        GameDriver.click("OK");
        CampaignBattle.readBriefing();
        GameDriver.click("Fight!");
        List<String> shown = new ArrayList<>();
        // Polls every 200 ms until five rounds pass with no tutorial on screen; each tutorial
        // found is recorded, dismissed and resets the count, so a chain of them is all collected.
        for (int quiet = 0; quiet < 5; quiet++) {
            if (CampaignBattle.mode() == 9) {
                shown.add(GameDriver.onGame(TutorialLogic::getTextToDisplay));
                GameDriver.click("OK");
                quiet = 0;
            }
            GameDriver.sleep(200);
        }
        // The victory-locations tutorial was already read and must not come up again after the
        // restart.
        for (String text : shown) {
            assertFalse(text, text.startsWith(VICTORY_LOCATIONS));
        }

        GameDriver.key(Keys.ESCAPE);
        // The menu opens the browser at the first tutorial; > steps to the next one and < back.
        GameDriver.click("Tutorials");
        assertTrue(GameDriver.onGame(() -> TutorialLogic.getTextToDisplay().startsWith(VICTORY_LOCATIONS)));
        GameDriver.click(">");
        assertTrue(GameDriver.onGame(() -> TutorialLogic.getTextToDisplay().startsWith("Selecting units")));
        GameDriver.click("<");
        assertTrue(GameDriver.onGame(() -> TutorialLogic.getTextToDisplay().startsWith(VICTORY_LOCATIONS)));
        GameDriver.click("OK");
        // OK closes the browser and leaves the battle in mode 1.
        assertEquals(1, CampaignBattle.mode());
    }
}
