package com.brarorio.pixelsoldiers.state.menu.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.game.games.GreatWar;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.dlc.CampaignsPurchased;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A game with several campaigns, three of them paid, on a desktop where nothing is bought: a paid
 * card shows its campaign's purchase message, and buying, refusing or restoring leaves it locked
 * (C2, and D1 for a paid campaign).
 */
public class CampaignSelectTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start(new GreatWar());
    }

    @Test
    public void aCardPerCampaignAndPaidOnesOnlyShowTheirPurchaseInfoAndStayLocked() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.run(() -> Settings.setPlayerName("Tester"));
        GameDriver.click("Campaign");
        for (String title : new String[]{"Invasion", "Russian Civil War", "Forgotten Fronts", "Select", "Get"}) {
            GameDriver.waitUntilShown(title, 10);
        }

        // the first "Get" is the second card's
        GameDriver.click("Get");
        GameDriver.waitUntilShown("Invasion: a new campaign of landings and breakthroughs.", 10);
        GameDriver.closeMessageBox("Buy now");

        // a price from the store replaces "Get"
        GameDriver.run(() -> GameJP.getDlcHelper().setPriceOfDlcForSku("russian_civil_war", "$2.99"));
        GameDriver.click("$2.99");
        GameDriver.waitUntilShown("Russian Civil War: a new campaign for the Whites and the Reds.", 10);
        GameDriver.click("No thanks");
        GameDriver.waitUntilShown("The purchase did not go through.", 10);
        GameDriver.click("OK");

        // the title shows the information without a way to buy
        GameDriver.click("Invasion");
        GameDriver.waitUntilShown("Invasion: a new campaign of landings and breakthroughs.", 10);
        assertFalse(GameDriver.isShown("Buy now"));
        GameDriver.key(Keys.ESCAPE);
        GameDriver.waitFor(() -> !GameDriver.stateManager().isMessageBoxActive(), 10);

        // the click is taken at once; a frame later the cards are still up, the paid ones locked
        GameDriver.click("Restore purchases");
        assertEquals(10, (int) GameDriver.onGame(() -> GameDriver.stateManager().menuState.menu_state_machine.getMode()));
        for (int paid = 1; paid <= 3; paid++) {
            int campaign = paid;
            assertFalse(GameDriver.onGame(() -> CampaignsPurchased.isCampaignActivated(campaign)));
        }
        assertTrue(GameDriver.isShown("Get"));

        GameDriver.click("Select");
        GameDriver.waitUntilShown("Select your side", 10);
        assertEquals(0, (int) GameDriver.onGame(CampaignActive::getCampaign));
    }
}
