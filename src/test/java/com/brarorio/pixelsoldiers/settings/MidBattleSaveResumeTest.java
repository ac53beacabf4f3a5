/*
 * Plays the first campaign battle into its second turn, moves the Regulares and records one text
 * line per unit. It then quits to the menu, uses Continue, and checks the turn and the same lines.
 * The snapshot from units() is compared as an ordered list, so the units must come back in the
 * same order as well as the same state.
 */
package com.brarorio.pixelsoldiers.settings;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * B10: a battle left in its second turn, after a move, comes back from the main menu's Continue
 * with the same turn and every unit as it was.
 */
public class MidBattleSaveResumeTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void aQuitBattleResumesWithTheSameTurnAndUnits() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();
        // Ending turn one brings up a briefing that Fight! dismisses before any move can be made.
        CampaignBattle.endTurn();
        GameDriver.click("Fight!");
        CampaignBattle.closeTutorials();

        Unit regulares = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        CampaignBattle.move(regulares, 9, 3);
        List<String> units = units();

        GameDriver.key(Keys.ESCAPE);
        GameDriver.click("Quit");
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("Continue");
        GameDriver.waitForState(GameState.class);
        // Continue only reopens the game state; the battle is started again before its turn and
        // units are read.
        CampaignBattle.startBattle();

        assertEquals(2, (int) GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn()));
        assertEquals(units, units());
    }

    private static List<String> units() {
        return GameDriver.onGame(() -> {
            List<String> units = new ArrayList<>();
            for (Unit unit : CampaignBattle.gameState().gameWorld.level.getUnits()) {
                // Side, name, position, hp, death, morale state and move points are joined per
                // unit, so a change in any of them fails the comparison and shows in its message.
                units.add(unit.getCountry() + " " + unit.getName() + " " + unit.getPosition() + " hp " + unit.getHp()
                        + " dead " + unit.isDead() + " morale " + unit.unitMorale.getState() + " mp " + unit.getMp());
            }
            return units;
        });
    }
}
