/*
 * Drives the running game through its sandbox menu and checks that buying units stops at the
 * points limit and at each of the land, sea and air limits. The game starts once before the test.
 * The test then clicks through the menu to player 1's army screen and buys with the +5, + and -
 * buttons. After each step it reads the army's counts and points on the game thread through the
 * helpers. The checks run in a fixed order: points, then land, sea and air, each building on the
 * army the step before left.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The army screen of the sandbox holds an army within its points and within the land, sea and air
 * places the map gives each side.
 */
public class SandboxArmyLimitsTest {

    /**
     * Side index passed to getSandboxOrder; the boxes on the army screen follow that side's order.
     */
    private static final int NATIONALISTS = 0;

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    private static SandboxUnitList army() {
        // Reads player 1's list on the game thread, the player whose points the test raises; each
        // call gives the list's current state.
        return GameDriver.onGame(() -> GameDriver.stateManager().menuState.getSandboxUnitList(1));
    }

    private static List<Integer> limits() {
        SandboxUnitList list = army();
        // Limits in the order land, sea, air, rail, so subList(1, 3) is the sea and air pair.
        return Arrays.asList(list.basicUnitsLimit, list.shipUnitsLimit, list.airUnitsLimit, list.railUnitsLimit);
    }

    private static List<Integer> inArmy() {
        SandboxUnitList list = army();
        // Counts in the same order as limits, except that the last entry is the whole army's size,
        // so land plus 1 ship and 2 aircraft reads land + 3.
        return Arrays.asList(list.basicUnitsInArmy, list.shipUnitsInArmy, list.airUnitsInArmy, list.size());
    }

    /**
     * Selects the box of the Nationalist unit that the test picks.
     */
    private static UnitXml selectBox(Predicate<UnitXml> unit) {
        int box = GameDriver.onGame(() -> {
            ArrayList<UnitXml> order = UnitXml.getSandboxOrder(NATIONALISTS);
            int index = 0;
            // Takes the first matching unit; if none matches, get runs past the end and throws.
            while (!unit.test(order.get(index))) {
                index++;
            }
            return index;
        });
        // Boxes are named by their index in the sandbox order.
        GameDriver.clickNamed("" + box);
        return GameDriver.onGame(() -> UnitXml.getSandboxOrder(NATIONALISTS).get(box));
    }

    private static void refusedWith(String message) {
        GameDriver.waitUntilShown(message, 10);
        GameDriver.closeMessageBox("OK");
    }

    private static void buyUntilRefused() {
        // Stops only when a message box shows, so this never ends if no limit refuses.
        while (!GameDriver.onGame(() -> GameDriver.stateManager().isMessageBoxActive())) {
            GameDriver.click("+5");
        }
    }

    @Test
    public void pointsAndTheMapsLandSeaAndAirPlacesHoldTheArmy() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.click("Sandbox");
        GameDriver.waitUntilShown("Guadalajara", 10);
        GameDriver.clickIn(Strings.playerOne() + " " + Strings.Points(), ">");
        GameDriver.clickLast(">");
        GameDriver.closeMessageBox("Ok");
        List<Integer> limits = limits();
        int land = limits.get(0);
        // Sea and air limits are fixed for this map, but the land limit is read, not assumed.
        assertEquals(Arrays.asList(1, 2), limits.subList(1, 3));
        assertEquals(3500, army().getPointsLeft());

        // points: a tank is bought until the points run out, then all sold back
        UnitXml dear = selectBox(unit -> unit.unitName.equals("Panzer I"));
        // Integer division: at 300 points a tank, 3500 / 300 gives 11 tanks and leaves 200 points.
        int affordable = 3500 / dear.sandboxPoints;
        // Points must run out before the land places do, or the refusal would be the land one.
        assertTrue(affordable < land);
        buyUntilRefused();
        refusedWith(Strings.NotEnoughPointsRemaining());
        assertEquals(Arrays.asList(affordable, 0, 0, affordable), inArmy());
        assertEquals(3500 - affordable * dear.sandboxPoints, army().getPointsLeft());
        GameDriver.click("-");
        assertEquals(3500 - (affordable - 1) * dear.sandboxPoints, army().getPointsLeft());
        // At 11 bought, 10 remain after the "-"; steps 0, 5 and 10 click -5 three times, selling
        // up to 15, so the empty army below means -5 stops at zero.
        for (int sold = 0; sold < affordable; sold += 5) {
            GameDriver.click("-5");
        }
        assertEquals(Arrays.asList(0, 0, 0, 0), inArmy());
        assertEquals(3500, army().getPointsLeft());

        // land: the cheapest infantry fills the land places
        UnitXml militia = selectBox(unit -> unit.unitName.equals("Falange Militia"));
        buyUntilRefused();
        refusedWith(Strings.ReachedLimitForUnitType());
        int points = 3500 - land * militia.sandboxPoints;
        assertEquals(Arrays.asList(land, 0, 0, land), inArmy());

        // sea: the one place, then none
        UnitXml warship = selectBox(unit -> unit.mainType == 3);
        // The second + must be refused, because the sea limit is 1.
        GameDriver.click("+");
        GameDriver.click("+");
        refusedWith(Strings.ReachedLimitForUnitType());
        points -= warship.sandboxPoints;
        assertEquals(Arrays.asList(land, 1, 0, land + 1), inArmy());

        // air: the two places, then none
        UnitXml aircraft = selectBox(unit -> unit.mainType == 5);
        buyUntilRefused();
        refusedWith(Strings.ReachedLimitForUnitType());
        // buyUntilRefused ends with exactly two aircraft, so a +5 press buys up to the air limit
        // before refusing.
        points -= 2 * aircraft.sandboxPoints;
        assertEquals(Arrays.asList(land, 1, 2, land + 3), inArmy());
        assertEquals(points, army().getPointsLeft());
    }
}
