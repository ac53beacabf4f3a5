package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.logic.forcasting.AttackLogicCasualtyLog;
import com.brarorio.pixelsoldiers.logic.forcasting.FireForecaster;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Attacks in the first battle, once two Republican units have come close (set on the map here):
 * the forecast, a volley of fire, a cavalry charge that wins, takes prisoners and the tile, and
 * the plane sent to the sky and, the next turn, from the air view onto a target on the field.
 */
public class AttackTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void fireChargeAndAirAttack() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        CampaignBattle.endDeployment();
        // right after deploying, the plane goes up; it attacks from the air view next turn
        Unit plane = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getAirUnits().get(0));
        GameDriver.clickPicture(Assets.airIcon);
        CampaignBattle.waitForMode(18, 10);
        GameDriver.clickNamed(plane.getId() + "");
        GameDriver.clickNamed("skyImageOverlay");
        assertEquals(2, GameDriver.onGame(plane::getAirLocation).intValue());
        GameDriver.run(() -> GameDriver.clickAt(5, 5));
        CampaignBattle.waitForMode(1, 10);
        Unit regulares = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        Unit cavalry = CampaignBattle.unit("Moroccan Cavalry", CampaignBattle.NATIONALISTS);
        Unit popularArmy = CampaignBattle.unit("Popular Army", CampaignBattle.REPUBLICANS);
        Unit hq = CampaignBattle.unit("Republican HQ", CampaignBattle.REPUBLICANS);
        GameDriver.run(() -> {
            popularArmy.setPositionFromSaveFile(9, 4);
            hq.setPositionFromSaveFile(4, 3);
            CampaignBattle.gameState().gameWorld.lineOfSightManager.resetLOSRequest();
        });
        GameDriver.waitFor(() -> CampaignBattle.gameState().gameWorld.lineOfSightManager.isTileVisibleToCountry(CampaignBattle.NATIONALISTS, 9, 4), 10);

        // fire at three tiles: the forecast, then losses within the dice (0.85 to 1.15) of it
        GameDriver.tapTile(9, 1);
        GameDriver.tapTile(9, 4);
        assertTrue(GameDriver.isShown("Fire forecast"));
        assertTrue(GameDriver.isShown("Charge success:\nn/a"));
        int forecastDefender = GameDriver.onGame(() -> Integer.parseInt(attackLogic().getDefenderLossForecastString()));
        assertTrue(GameDriver.isShown("-" + forecastDefender));
        GameDriver.click("Fire!\n\nAttack");
        CampaignBattle.waitForMode(1, 30);
        int lost = 600 - GameDriver.onGame(() -> popularArmy.hp);
        assertTrue(lost + " of " + forecastDefender, lost >= (int) (forecastDefender * 0.85f) && lost <= forecastDefender * 1.15f);
        // the return fire is forecast at the men the defender has left after the volley
        int returnFire = 600 - GameDriver.onGame(() -> regulares.hp);
        int forecastReturnFire = GameDriver.onGame(() -> new FireForecaster(CampaignBattle.gameState()).getFireForecastLossesForAttacker(regulares, popularArmy));
        assertTrue(returnFire + " of " + forecastReturnFire, returnFire >= (int) (forecastReturnFire * 0.85f) && returnFire <= forecastReturnFire * 1.15f);
        assertEquals(0, GameDriver.onGame(regulares::getAttacksPerTurnRemaining).intValue());

        // the cavalry charges the headquarters next to it: far better in melee, it must win
        GameDriver.tapTile(4, 2);
        GameDriver.tapTile(4, 3);
        assertTrue(GameDriver.isShown("Charge success:\n> 80%"));
        GameDriver.click("Assault\n\nAttack");
        GameDriver.waitUntilShown("Very good", 30);
        assertTrue(GameDriver.isShownStartingWith("The charge was successful!"));
        AttackLogicCasualtyLog log = GameDriver.onGame(() -> attackLogic().getCasualtyLog());
        // a headquarters in good order gives up 5% of its men
        assertEquals(10, log.getDefendersCaptured());
        assertEquals(200 - log.getMeleeLossesDefender() - log.getDefendersCaptured(), GameDriver.onGame(() -> hq.hp).intValue());
        assertEquals(400 - log.getTotalAttackerLosses(), GameDriver.onGame(() -> cavalry.hp).intValue());
        GameDriver.click("Very good");
        CampaignBattle.waitForMode(1, 30);
        assertEquals("4,3", GameDriver.onGame(() -> cavalry.getPosition().x + "," + cavalry.getPosition().y));
        assertNotEquals("4,3", GameDriver.onGame(() -> hq.getPosition().x + "," + hq.getPosition().y));

        CampaignBattle.endTurn();
        GameDriver.click("Fight!");
        CampaignBattle.waitForMode(1, 10);

        GameDriver.clickPicture(Assets.airIcon);
        CampaignBattle.waitForMode(18, 10);
        GameDriver.clickNamed(plane.getId() + "");
        GameDriver.clickNamed("battlefieldOverlay");
        CampaignBattle.waitForMode(1, 10);
        assertEquals(plane, CampaignBattle.selectedUnit());
        Unit target = GameDriver.onGame(() -> {
            for (Unit unit : CampaignBattle.gameState().gameWorld.level.getUnits()) {
                if (plane.targets.isTarget(unit)) {
                    return unit;
                }
            }
            throw new AssertionError("the plane has no target");
        });
        int targetHp = GameDriver.onGame(() -> target.hp);
        GameDriver.tapTile(target.getPosition().x, target.getPosition().y);
        GameDriver.click("Fire!\n\nAttack");
        // the attack flies over the battlefield and ends back in the air view
        CampaignBattle.waitForMode(18, 30);
        assertTrue(GameDriver.onGame(() -> target.hp) < targetHp);
        assertEquals(0, GameDriver.onGame(plane::getAttacksPerTurnRemaining).intValue());
    }

    private static AttackLogic attackLogic() {
        return CampaignBattle.gameState().gameWorld.attackLogic;
    }
}
