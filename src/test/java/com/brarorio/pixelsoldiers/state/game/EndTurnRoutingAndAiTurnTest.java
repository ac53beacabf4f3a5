/*
 * Starts a new campaign at Jarama, ends the deployment, moves the Legionaries and puts them into
 * rout on the game thread, then ends turn 1. The test checks that the Republicans stand elsewhere
 * once turn 2's banner (mode 6) is up, and that the Legionaries count as routing from the start of
 * turn 2. It then ends turn 2, waits for them to leave their tile and for turn 3's banner.
 * Positions are compared as lists of name-plus-tile strings built on the game thread.
 */
package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitMorale;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * B6: the player ends the turn; a unit that was routing since the turn began runs first, then the
 * computer's commander plays the Republican turn and the next turn starts.
 */
public class EndTurnRoutingAndAiTurnTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void routersRunThenTheComputerPlaysItsTurnThenTheNextTurnStarts() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();
        // Taken once the deployment is over, so only the computer's turn can change it before the
        // comparison below.
        List<String> republicansAtStart = positions(CampaignBattle.REPUBLICANS);

        // the Legionaries march forward and break before the end of turn 1, so they begin turn 2
        // routing
        Unit legionaries = CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS);
        CampaignBattle.move(legionaries, 11, 3);
        // The rout is set on the game thread after the move has finished, so the move itself is
        // made in good order.
        GameDriver.run(() -> legionaries.unitMorale.setState(UnitMorale.MORALE_STATE_ROUT));

        GameDriver.key(Keys.ENTER);
        // Turn 2 and the banner together mean the computer has played its whole turn; the turn
        // number alone would not show that.
        GameDriver.waitFor(() -> turn() == 2 && CampaignBattle.gameState().getMode() == 6, 120);
        // The lists are compared in order, so any Republican on another tile makes them differ.
        assertNotEquals("the commander moved the Republicans", republicansAtStart, positions(CampaignBattle.REPUBLICANS));

        GameDriver.click("Fight!");
        CampaignBattle.closeTutorials();
        assertTrue(GameDriver.onGame(legionaries::isRoutedAtStartOfTurn));
        // Kept as text so the wait below compares against the tile the unit holds now.
        String routerTile = GameDriver.onGame(() -> legionaries.getPosition().toString());

        GameDriver.key(Keys.ENTER);
        // The router must leave its tile before turn 3's banner is awaited, so its run comes
        // first.
        GameDriver.waitFor(() -> !legionaries.getPosition().toString().equals(routerTile), 30);
        GameDriver.waitFor(() -> turn() == 3 && CampaignBattle.gameState().getMode() == 6, 120);
    }

    /**
     * Reads the turn without onGame, for use inside waitFor conditions.
     */
    private static int turn() {
        return CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn();
    }

    private static List<String> positions(int country) {
        return GameDriver.onGame(() -> {
            List<String> positions = new ArrayList<>();
            for (Unit unit : CampaignBattle.gameState().gameWorld.level.getUnits()) {
                if (unit.getCountry() == country) {
                    positions.add(unit.getName() + unit.getPosition());
                }
            }
            return positions;
        });
    }
}
