package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.leadership.LeaderCollection;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The leadership buttons in the first battle, with the 5 leadership points (LP) of a turn: a
 * leader moved for free while deploying, then rush (1 LP), steady (1), recover (1), rally (1)
 * and a free withdrawal through the Nationalists' withdraw zone (bottom left corner). Hold (Space)
 * is in BattleKeysTest.
 */
public class LeaderActionsTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void leadRushSteadyRecoverRallyAndWithdraw() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        Unit legionaries = CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS);
        Unit battery = CampaignBattle.unit("Nationalist Battery", CampaignBattle.NATIONALISTS);

        // the leader of the Legionaries goes to the battery, free while deploying
        GameDriver.tapTile(11, 0);
        GameDriver.click("Lead\n\n0 LP");
        GameDriver.click("Move this leader to the selected unit");
        assertTrue(GameDriver.onGame(battery::isLeaderAttached));
        assertFalse(GameDriver.onGame(legionaries::isLeaderAttached));
        assertEquals(5, lp());

        // the move button follows the leader chosen: off on one who has moved this turn, and on
        // again when going back to one who has not (a second leader, new at the HQ)
        Unit hq = CampaignBattle.unit("Nationalist HQ", CampaignBattle.NATIONALISTS);
        GameDriver.run(() -> leaders().createNewLeaderAtUnit(hq));
        GameDriver.tapTile(11, 1);
        GameDriver.click("Lead\n\n0 LP");
        Leader chosen = GameDriver.onGame(() -> leaders().selected.getSelectedLeader());
        GameDriver.run(() -> leaders().getLeadersForSaving().forEach(leader -> leader.setHasMovedToNewUnitThisTurn(leader != chosen)));
        GameDriver.click("Next\n>\nLeader");
        GameDriver.click("Previous\n<\nLeader");
        assertFalse(GameDriver.onGame(() -> ((TextButtonJP) BattleRulesTest.find("Move this leader to the selected unit")).isDisabled()));
        GameDriver.run(() -> leaders().getLeadersForSaving().forEach(leader -> leader.setHasMovedToNewUnitThisTurn(false)));
        CampaignBattle.endDeployment();

        // rush: half as far again (6 tiles for 4 move points), paid when the move is done
        Unit regulares = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.movementLogic.getUnitAtTile(14, 1));
        GameDriver.tapTile(14, 1);
        assertTrue(GameDriver.isShown("Lead\n\n3 LP"));
        assertFalse(GameDriver.onGame(() -> regulares.isCanMakeNormalMoveToTile(new PointJP(17, 4))));
        GameDriver.click("Rush\n\n1 LP");
        assertTrue(GameDriver.isShown("Risk of disorder 25%"));
        GameDriver.tapTile(17, 4);
        GameDriver.waitFor(() -> regulares.getPosition().x == 17 && regulares.getPosition().y == 4, 10);
        GameDriver.key(Keys.TAB);
        assertEquals(4, lp());
        assertFalse(GameDriver.onGame(regulares::isAbilitiesAvailableThisTurn));

        // steady a unit shaken into disorder
        GameDriver.run(() -> legionaries.unitMorale.setState(1));
        GameDriver.tapTile(11, 1);
        GameDriver.click("Steady\n\n1 LP");
        assertEquals(0, GameDriver.onGame(() -> legionaries.unitMorale.getState()).intValue());
        assertEquals(3, lp());

        // recover: 100 men lost give back 15 to 30 (half to 30% of the losses), the turn spent
        Unit firstRegulares = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.movementLogic.getUnitAtTile(9, 1));
        GameDriver.run(() -> firstRegulares.hp = 500);
        GameDriver.tapTile(9, 1);
        GameDriver.click("Recover\n\n1 LP");
        assertTrue(GameDriver.isShownStartingWith("Sir, these men need to rest and reinforce!"));
        GameDriver.click("Let them recover\n-1 LP");
        GameDriver.waitFor(() -> firstRegulares.hp > 500, 10);
        int hp = GameDriver.onGame(() -> firstRegulares.hp);
        assertTrue(hp + "", hp >= 515 && hp <= 530);
        assertEquals(0, GameDriver.onGame(firstRegulares::getMp).intValue());
        assertEquals(2, lp());

        // rally a routed unit: the LP is spent whatever the roll
        GameDriver.run(() -> {
            hq.unitMorale.setState(2);
            hq.setRoutedAtStartOfTurn(true);
        });
        GameDriver.tapTile(12, 0);
        GameDriver.click("Rally\n\n1 LP");
        assertTrue(GameDriver.isShownStartingWith("Our men are running from the field, sir!"));
        GameDriver.click("I need these men!\n-1 LP");
        GameDriver.waitFor(() -> !hq.isAbilitiesAvailableThisTurn(), 10);
        assertEquals(1, lp());
        boolean rallied = GameDriver.onGame(() -> hq.unitMorale.getState() == 0);
        assertEquals(rallied ? 1 : 0, GameDriver.onGame(hq::getRalliedTimes).intValue());

        // the withdraw zone lets units leave only from turn 5
        Unit cavalry = CampaignBattle.unit("Moroccan Cavalry", CampaignBattle.NATIONALISTS);
        GameDriver.tapTile(4, 2);
        GameDriver.tapTile(1, 1);
        GameDriver.waitFor(() -> cavalry.getPosition().x == 1 && cavalry.getPosition().y == 1, 10);
        GameDriver.sleep(500);
        assertFalse(GameDriver.isShown("Withdraw unit?"));
        GameDriver.key(Keys.TAB);
        GameDriver.run(() -> CampaignBattle.gameState().gameWorld.getTurnManager().setTurnFromSave(5));
        GameDriver.tapTile(1, 1);
        GameDriver.click("Yes");
        assertTrue(GameDriver.onGame(cavalry::isWithdrew));
        assertTrue(GameDriver.onGame(cavalry::isDead));
        assertEquals("a withdrawal is free", 1, lp());
    }

    private static LeaderCollection leaders() {
        return CampaignBattle.gameState().gameWorld.level.getLeaderCollection();
    }

    private static int lp() {
        return GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.leaderShipPoints.getLpRemaining(CampaignBattle.NATIONALISTS));
    }
}
