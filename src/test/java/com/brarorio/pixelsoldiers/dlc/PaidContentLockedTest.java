package com.brarorio.pixelsoldiers.dlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brarorio.desktop.GameDriver;
import com.brarorio.game.games.GreatWar;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs a game of the series that has paid campaigns (the data marks the Guadalajara sandbox map
 * and the Legionaries unit as part of the paid "Invasion" campaign) with nothing bought. (A paid
 * campaign's own card, CampaignSelectTest plays.)
 */
public class PaidContentLockedTest {

    private static final int INVASION = 1;

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start(new GreatWar());
    }

    private static MenuState menu() {
        return GameDriver.stateManager().menuState;
    }

    private static boolean isInvasionActivated() {
        return GameDriver.onGame(() -> CampaignsPurchased.isCampaignActivated(INVASION));
    }

    @Test
    public void paidSandboxMapAndUnitShowTheLockedMessageAndStayLocked() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.closeMessageBox("OK");
        String lockedMessage = Strings.DLCLockedContent() + "\n\nInvasion";

        // the paid sandbox map: forward shows the locked message, whose Yes leads to the campaigns
        GameDriver.click("Sandbox");
        GameDriver.waitUntilShown("Guadalajara", 10);
        GameDriver.clickLast(">");
        GameDriver.waitUntilShown(lockedMessage, 10);
        GameDriver.closeMessageBox(Strings.Yes());
        GameDriver.waitFor(() -> menu().menu_state_machine.getMode() == 10, 10);
        assertFalse(isInvasionActivated());

        // the paid unit of a free map: its box shows the locked message and adds nothing
        GameDriver.clickLast("<");
        GameDriver.click("Sandbox");
        GameDriver.waitUntilShown("Guadalajara", 10);
        GameDriver.click(">");
        GameDriver.waitUntilShown("Teruel", 10);
        GameDriver.clickLast(">");
        GameDriver.closeMessageBox("Ok");
        int legionariesBox = GameDriver.onGame(() -> {
            int box = 0;
            while (!UnitXml.getSandboxOrder(0).get(box).unitName.equals("Legionaries")) {
                box++;
            }
            return box;
        });
        GameDriver.clickNamed("" + legionariesBox);
        GameDriver.waitUntilShown(lockedMessage, 10);
        GameDriver.closeMessageBox(Strings.No());
        GameDriver.clickNamed("" + legionariesBox);
        GameDriver.waitUntilShown(lockedMessage, 10);
        GameDriver.closeMessageBox(Strings.No());
        assertEquals(0, (int) GameDriver.onGame(() -> menu().getSandboxUnitList(1).size()));
        assertFalse(isInvasionActivated());
    }
}
