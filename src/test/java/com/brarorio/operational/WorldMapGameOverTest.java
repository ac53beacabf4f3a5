package com.brarorio.operational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.endcampaign.EndCampaignState;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * O6: the Republicans' last army is wiped out in battle; at the end of the turn the victory
 * condition (one country has no armies left) holds and the end-of-campaign screen names the
 * player the winner.
 */
public class WorldMapGameOverTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void destroyingTheLastEnemyArmyEndsTheCampaignInVictory() throws Exception {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        OpArmy centre = WorldMapPlay.army("Army of the Centre");
        OpArmy east = WorldMapPlay.army("Army of the East");
        // the Republicans are down to a remnant of one army, next to Africa
        GameDriver.run(() -> {
            world.getArmyList().destroy(centre);
            OpUnit remnant = east.getUnits().get(0);
            east.getUnits().clear();
            east.addUnit(remnant);
            remnant.setHp(40);
            east.setTile(world.getTileObject(5, 9));
        });

        GameDriver.tapWorldTile(4, 9);
        GameDriver.waitFor(() -> world.getArmyList().isAnySelected(), 10);
        GameDriver.tapWorldTile(5, 9);
        GameDriver.click("Auto");
        GameDriver.waitFor(() -> east.isDestroyed(), 10);
        GameDriver.click("OK");

        GameDriver.click("End Turn");
        GameDriver.waitForState(EndCampaignState.class);
        Field winner = EndCampaignState.class.getDeclaredField("countryWinnerId");
        winner.setAccessible(true);
        assertEquals(WorldMapPlay.NATIONALISTS, winner.getInt(GameDriver.stateManager().endCampaignState));
        assertTrue(SettingsOperationSave.operationCompleted);

        GameDriver.click("Tap when ready to continue");
        GameDriver.waitForState(MenuState.class);
    }
}
