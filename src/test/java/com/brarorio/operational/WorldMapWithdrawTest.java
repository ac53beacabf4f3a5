package com.brarorio.operational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O4 with B5, withdrawal in a world-map battle: an attack on an army in the woods is fought on
 * the trees op-battle map; from turn 5 a unit that reaches its side's withdraw zone may leave
 * the field, and its army on the world map has it as the battle left it.
 */
public class WorldMapWithdrawTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void unitWithdrawsFromTurnFiveAndItsArmyKeepsIt() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        OpArmy africa = WorldMapPlay.army("Army of Africa");
        OpArmy centre = WorldMapPlay.army("Army of the Centre");
        // the Army of the Centre stands in the pine woods, Africa next to it
        GameDriver.run(() -> {
            centre.setTile(world.getTileObject(15, 4));
            africa.setTile(world.getTileObject(14, 4));
        });
        WorldMapPlay.fightBattle(africa, 15, 4);
        assertEquals("02_Pinar.trees.opb", GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getLevelXml().getFileName()));

        // the Nationalists hold the south edge: its withdraw tiles are the bottom left corner
        Unit cavalry = CampaignBattle.unit("Moroccan Cavalry", WorldMapPlay.NATIONALISTS);
        CampaignBattle.move(cavalry, 1, 0);
        GameDriver.sleep(500);
        assertFalse(GameDriver.isShown("Withdraw unit?"));
        GameDriver.click("Undo\n\nMove");
        GameDriver.waitFor(() -> cavalry.getPosition().y == 1, 10);
        GameDriver.run(() -> CampaignBattle.gameState().gameWorld.getTurnManager().setTurnFromSave(5));
        CampaignBattle.move(cavalry, 1, 0);
        GameDriver.waitUntilShown("Withdraw unit?", 10);
        GameDriver.click("Yes");
        assertTrue(GameDriver.onGame(cavalry::isWithdrew));
        int opId = cavalry.getOpId();
        int men = GameDriver.onGame(cavalry::getHp);

        CampaignBattle.winBattle();
        WorldMapPlay.continueToWorld(world);
        // a withdrawn regiment has left the field, not the army: it is back with its men
        assertEquals(men, (int) WorldMapPlay.men(WorldMapPlay.army("Army of Africa")).get(opId));
    }
}
