/*
 * Builds and runs the sandbox unit-buying screen for one player side. It lays out one box per unit
 * of the chosen country, twenty to a page, and tracks which box is selected. It adds units to or
 * removes them from that side's army while checking points and per-type force limits. setUp must
 * run before update or the button handlers, because it creates tableUi and the box list they read.
 * Every purchase or removal writes straight into the SandboxUnitList that menuState returns for
 * player1Or2, so its points, type counters and chosen-unit list are shared state. update slides
 * the box table toward the current page's offset and turns the buttons on or off depending on
 * whether a box is selected.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnitFactory;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.StackJp;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.state.menu.sandbox.box.BoxEvent;
import com.brarorio.pixelsoldiers.state.menu.sandbox.box.SandboxUnitBox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class MenuState_State_Sandbox_Units {

    public Table tableSandboxUnitBoxes;
    public MenuState_State_Sandbox_TableUnitsUi tableUi;
    public Stack stack;
    /**
     * Zero-based page index; changeUnitBoxPage keeps it between 0 and the last page.
     */
    int unitPage = 0;
    public int country_; // which country we are looking at
    int player;
    /**
     * -1 means nothing is selected. Otherwise it is an index into sandboxUnitBoxArrayList and also
     * the box ID passed to UnitXml lookups.
     */
    public int selectedBoxID = -1;
    public int selectedUnitXmlID = -1;
    /**
     * Page n gives a target of -n*1280; update moves the table's real X toward this value.
     */
    private float tableSandboxUnitsTopRow_DestX = 0f; // used for smoothly sliding from page 1 to 2 for example
    private ArrayList<SandboxUnitBox> sandboxUnitBoxArrayList;
    /**
     * Number of boxes laid out so far. newUnitBox reads it for placement before incrementing it,
     * and changeUnitBoxPage derives the last page from it.
     */
    private int numUnitBoxes = 0;
    private final SandboxUnitFactory sandboxUnitFactory = new SandboxUnitFactory();
    public MenuState menuState;
    private final int player1Or2;
    MenuState_State_Sandbox menuState_state_sandbox;
    private final BoxEvent boxEvent;

    public MenuState_State_Sandbox_Units(MenuState menuState, int player1Or2, MenuState_State_Sandbox menuState_state_sandbox) {
        this.menuState = menuState;
        this.player1Or2 = player1Or2;
        this.menuState_state_sandbox = menuState_state_sandbox;
        this.boxEvent = new BoxEvent(this);
    }

    /**
     * Recomputes the limits on the shared list from this.player and the options chosen in the
     * sandbox state, so setUp must have stored the player first.
     */
    public void setForceLimits() {
        menuState.getSandboxUnitList(player1Or2).setForceLimits(this.player, menuState_state_sandbox.optionsChosenSandbox);
    }

    /**
     * Each force label shows remaining slots over the limit; for example, a ship limit of 10 with
     * 3 ships in the army shows 7 of 10.
     */
    public void updatePointsAndForceLimitsLabel() {
        SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(player1Or2);
        tableUi.setPointsLeftText(sandboxUnitList.getPointsLeft());
        tableUi.setForceLimitsLandText(sandboxUnitList.basicUnitsLimit - sandboxUnitList.basicUnitsInArmy, sandboxUnitList.basicUnitsLimit);
        tableUi.setForceLimitsSeaText(sandboxUnitList.shipUnitsLimit - sandboxUnitList.shipUnitsInArmy, sandboxUnitList.shipUnitsLimit);
        tableUi.setForceLimitsAirText(sandboxUnitList.airUnitsLimit - sandboxUnitList.airUnitsInArmy, sandboxUnitList.airUnitsLimit);
        tableUi.setForceLimitsRailText(sandboxUnitList.railUnitsLimit - sandboxUnitList.railUnitsInArmy, sandboxUnitList.railUnitsLimit);
    }

    /**
     * Stores player and country, then rebuilds every table and box from scratch.
     */
    public void setUp(int player, int country, Filter filter) {
        this.country_ = country;
        this.player = player;
        resetUp(filter);
    }

    private void resetUp(Filter filter) {
        // tableUi has to exist before setupUnitBoxes, because changeUnitBoxPage(0) at the end of
        // it sets the page buttons' visibility.
        tableUi = new MenuState_State_Sandbox_TableUnitsUi(this, filter);
        // A fresh table on each rebuild, so boxes from an earlier country or filter are not kept.
        tableSandboxUnitBoxes = new Table(Assets.skin);
        tableSandboxUnitBoxes.setFillParent(true);
        setupUnitBoxes(country_, filter);

        stack = new StackJp();
        stack.setFillParent(true);
        stack.addActor(tableUi.getTable());
    }

    void changeUnitBoxPage(int unitPageNew) {
        // Returns early if setUp has not yet created the UI.
        if (tableUi == null) return;
        unitPage = unitPageNew;
        // Twenty boxes per page: 45 boxes gives 44/20 = 2, so pages 0 to 2. With no boxes, -1/20
        // is 0 in Java integer division, so there is one page.
        int maxPage = (numUnitBoxes - 1) / 20;
        if (unitPage > maxPage) {
            unitPage = maxPage;
        }
        if (unitPage < 0) {
            unitPage = 0;
        }
        // Page 2, for example, targets X -2560; update then slides the table there.
        tableSandboxUnitsTopRow_DestX = -(unitPage * 1280);
        if (unitPage == 0)
            tableUi.pageBackTopperButton.setVisible(false);
        else
            tableUi.pageBackTopperButton.setVisible(true);

        // With a single page both the back and forward buttons end up hidden.
        if (unitPage == maxPage)
            tableUi.pageForwardTopperButton.setVisible(false);
        else
            tableUi.pageForwardTopperButton.setVisible(true);
    }

    private void setupUnitBoxes(int country, Filter filter) {
        // Orders are rebuilt with the filter before counting, so the number and order of boxes
        // follow the filter.
        UnitXml.buildSandboxUnitOrders(filter);
        sandboxUnitBoxArrayList = new ArrayList<>();
        numUnitBoxes = 0;
        // Loop index i is both the box ID resolved by getUnitXmlIdFromBoxId and the box's position
        // in sandboxUnitBoxArrayList, which setSelectedBox relies on.
        for (int i = 0; i < UnitXml.getSandboxOrder(country).size(); i++) {
            newUnitBox(i, country);
        }
        changeUnitBoxPage(0);
    }

    private void newUnitBox(int boxID, int countryID) {
        UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(UnitXml.getUnitXmlIdFromBoxId(boxID, countryID));
        SandboxUnitBox box = new SandboxUnitBox(CountryXml.getCountryColour(countryID), unitXml);
        float boxX;
        float boxY;
        // Slots 0–9 of a page go on the row at y 500 and slots 10–19 on the row at y 395, 105
        // apart starting at x 117.5. For example, box 23 is page 1, slot 3: x = 117.5 + 300 + 15 +
        // 1280 = 1712.5, y 500.
        int page = numUnitBoxes / 20;
        int inPageNumber = numUnitBoxes % 20;
        if (inPageNumber >= 10) {
            int topOrderNumber = inPageNumber - 10;
            boxX = 117.5f + (topOrderNumber * (100)) + (topOrderNumber * 5) + (page * 1280);
            boxY = 395f;
        } else {
            boxX = 117.5f + (inPageNumber * (100)) + (inPageNumber * 5) + (page * 1280);
            boxY = 500f;
        }
        // Incremented before SetupActorsInBox, so the box receives a number that starts at 1.
        numUnitBoxes++;

        int boxWidth = 100;
        int boxHeight = 100;
        box.setBoxBoundsWithBorder(boxX, boxY, boxWidth, boxHeight);

        box.SetupActorsInBox(numUnitBoxes);
        box.boxGroupSetup();

        final Group boxGroup = box.boxGroup;

        tableSandboxUnitBoxes.addActor(boxGroup);

        // Shows how many of this unit the shared list already holds, so earlier picks reappear
        // after a rebuild.
        box.setNumberToShowFromIdsInGame(menuState.getSandboxUnitList(player1Or2));

        box.setToNeutralBoxColour();

        // The listener comes from the one BoxEvent built with this screen.
        box.setClickedListener(boxEvent.getNewBoxListener(box.colouredBackgroundImage));

        sandboxUnitBoxArrayList.add(box);
    }

    // Shows the unit info popup for the selected unit
    void showUnitInfoPopUpMode(int viewHpOrNot) {
        // Does nothing when no box is selected.
        if (selectedBoxID != - 1) {
            final UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(selectedUnitXmlID);
            int hp = getHp(unitXml, viewHpOrNot);
            UnitInfoTableGlobal unitInfoTableGlobal = new UnitInfoTableGlobal();
            unitInfoTableGlobal.buildNewTableAndShowMsgBox(unitXml, hp);
        }
    }

    private int getHp(UnitXml unitXml, int viewHpOrNot) {
        // 1 selects the company HP; any other value selects the plain HP.
        if (viewHpOrNot == 1) {
            return unitXml.hpCompany;
        } else {
            return unitXml.hp;
        }
    }

    private SandboxUnitBox getSelectedSandboxUnitBox() {
        // Needs a selection; with selectedBoxID at -1 the list lookup throws.
        return sandboxUnitBoxArrayList.get(selectedBoxID);
    }

    /**
     * Changes the army one unit at a time and stops at the first refusal. For example, +5 with
     * points for only two units adds two and shows one message. A negative value stops once no
     * copy is left, and zero does nothing.
     */
    public void changeNumberOfSelectedUnitInArmy(int plusOrMinusChange) {
        SandboxUnitBox selectedSandboxUnitBox = getSelectedSandboxUnitBox();
        // Add unit to Army
        if (plusOrMinusChange > 0) {
            while (plusOrMinusChange > 0) {
                if (addUnitToArmy(selectedBoxID, country_)) {
                    selectedSandboxUnitBox.setNumberToShow(selectedSandboxUnitBox.getNumberShowing() + 1);
                    plusOrMinusChange--;
                } else {
                    plusOrMinusChange = 0;
                }
            }
        }
        // Remove unit from Army
        else if (plusOrMinusChange < 0) {
            while (plusOrMinusChange < 0) {
                if (removeSelectedUnitFromArmy()) {
                    selectedSandboxUnitBox.setNumberToShow(selectedSandboxUnitBox.getNumberShowing() - 1);
                    plusOrMinusChange++;
                } else {
                    plusOrMinusChange = 0;
                }
            }
        }
    }

    /**
     * Points are checked before the type limit. The category is tested in order: mainType 3 counts
     * as ship, mainType 5 as air, then trains, and everything else as basic. On any refusal a
     * message is shown and nothing changes. For example, 50 points left and a cost of 20 leaves
     * 30, which passes.
     */
    private boolean addUnitToArmy(int unitBoxID, int country) {
        int unitXmlID = UnitXml.getUnitXmlIdFromBoxId(unitBoxID, country);
        UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(unitXmlID);
        int pointsCost = (UnitXml.getUnitXmlFromXmlId(unitXmlID).sandboxPoints);
        SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(player1Or2);
        int pointsLeftAfterPurchase = sandboxUnitList.getPointsLeft() - pointsCost;

        if (pointsLeftAfterPurchase >= 0) {
            // Check if under limit
            SandboxUnitList armyUnitList = menuState.getSandboxUnitList(player1Or2);
            if (unitXml.mainType == 3) {
                if ((armyUnitList.shipUnitsInArmy + 1) > armyUnitList.shipUnitsLimit) {
                    MsgBox.addStaticMessageBox(Strings.ReachedLimitForUnitType());
                    return false;
                } else {
                    armyUnitList.shipUnitsInArmy++;
                }

            } else if (unitXml.mainType == 5) {
                if ((armyUnitList.airUnitsInArmy + 1) > armyUnitList.airUnitsLimit) {
                    MsgBox.addStaticMessageBox(Strings.ReachedLimitForUnitType());
                    return false;
                } else {
                    armyUnitList.airUnitsInArmy++;
                }

            } else if (unitXml.isTrain()) {
                if ((armyUnitList.railUnitsInArmy + 1) > armyUnitList.railUnitsLimit) {
                    MsgBox.addStaticMessageBox(Strings.ReachedLimitForUnitType());
                    return false;
                } else {
                    armyUnitList.railUnitsInArmy++;
                }

            } else {
                if ((armyUnitList.basicUnitsInArmy + 1) > armyUnitList.basicUnitsLimit) {
                    MsgBox.addStaticMessageBox(Strings.ReachedLimitForUnitType());
                    return false;
                } else {
                    armyUnitList.basicUnitsInArmy++;
                }
            }

            // Points, type counter and chosen list are all updated only after both checks pass,
            // which keeps them consistent with each other.
            sandboxUnitList.reducePointsLeft(pointsCost);
            updatePointsAndForceLimitsLabel();
            getChosenUnitList().add(sandboxUnitFactory.makeSandboxUnit(unitXmlID));
            return true;
        } else {
            MsgBox.addStaticMessageBox(Strings.NotEnoughPointsRemaining());
            return false;
        }
    }

    private ArrayList<SandboxUnit> getChosenUnitList() {
        return menuState.getSandboxUnitList(player1Or2).getChosenUnits();
    }

    boolean isOnlyAirUnitsInArmy() {
        SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(player1Or2);
        int sandboxListSize = sandboxUnitList.size();
        // An empty army gives false; for example, 3 units with 3 counted as air gives true.
        return sandboxListSize > 0 && sandboxListSize == sandboxUnitList.airUnitsInArmy;
    }

    private boolean removeSelectedUnitFromArmy() {
        // Goes by the selected unit's XML ID, not by a box ID.
        int unitXmlIdToRemove = this.selectedUnitXmlID;
        ArrayList<SandboxUnit> chosenUnitList = getChosenUnitList();
        int countIntegerToRemove = 0;
        int matchIntegerToRemove = 0;
        // The scan covers the whole list and keeps the last matching index, so the most recently
        // matching copy is the one removed.
        for (int i = 0; i < chosenUnitList.size(); i++) {
            if (unitXmlIdToRemove == chosenUnitList.get(i).getXmlId()) {
                countIntegerToRemove++;
                matchIntegerToRemove = i;
            }
        }
        // When no copy is found it returns false, which ends the removal loop in
        // changeNumberOfSelectedUnitInArmy.
        if (countIntegerToRemove > 0) {
            int pointsCost = (UnitXml.getUnitXmlFromXmlId(unitXmlIdToRemove).sandboxPoints);
            SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(player1Or2);
            sandboxUnitList.addToPointsLeft(pointsCost);
            chosenUnitList.remove(matchIntegerToRemove);

            // Uses the same category order as addUnitToArmy, so the counter decremented here
            // matches the one that was incremented.
            if (UnitXml.getUnitXmlFromXmlId(unitXmlIdToRemove).mainType == 3) {
                sandboxUnitList.shipUnitsInArmy--;
            } else if (UnitXml.getUnitXmlFromXmlId(unitXmlIdToRemove).mainType == 5) {
                sandboxUnitList.airUnitsInArmy--;
            } else if (UnitXml.getUnitXmlFromXmlId(unitXmlIdToRemove).isTrain()) {
                sandboxUnitList.railUnitsInArmy--;
            } else {
                sandboxUnitList.basicUnitsInArmy--;
            }

            updatePointsAndForceLimitsLabel();
            return true;

        } else {
            return false;
        }
    }

    // Set the selected box ID from the user selecting a unit image box
    public void setSelectedBox(String boxID) {
        // All boxes are cleared to neutral first, so only one stays highlighted. A boxID that is
        // not an integer makes parseInt throw.
        resetBoxSelection();
        selectedBoxID = Integer.parseInt(boxID);
        getSelectedSandboxUnitBox().setToSelectedBoxColour();
        selectedUnitXmlID = UnitXml.getUnitXmlIdFromBoxId(selectedBoxID, country_);
    }

    private void resetBoxSelection() {
        selectedBoxID = - 1;
        selectedUnitXmlID = -1;
        for (int i = 0; i < sandboxUnitBoxArrayList.size(); i++) {
            sandboxUnitBoxArrayList.get(i).setToNeutralBoxColour();
        }
    }

    private boolean isBoxSelected() {
        return (selectedBoxID > -1);
    }

    /**
     * Called each frame. The table moves 200 per call and is clamped at the target. For example,
     * going from 0 to -1280 takes seven calls: -200 up to -1200, then -1400 clamped to -1280.
     */
    public void update(double dt) {
        if (!isBoxSelected()) {
            tableUi.plusButton.setDisabled(true);
            tableUi.plusFiveButton.setDisabled(true);
            tableUi.minusButton.setDisabled(true);
            tableUi.minusFiveButton.setDisabled(true);
            tableUi.infoButton.setDisabled(true);
        } else {
            tableUi.plusButton.setDisabled(false);
            tableUi.plusFiveButton.setDisabled(false);
            tableUi.minusButton.setDisabled(false);
            tableUi.minusFiveButton.setDisabled(false);
            tableUi.infoButton.setDisabled(false);
        }

        // If table is further right than we want it, move left
        if (tableSandboxUnitBoxes.getX() > tableSandboxUnitsTopRow_DestX) {
            tableSandboxUnitBoxes.setX(tableSandboxUnitBoxes.getX() - 200F);
            // The clamp stops an overshoot, which would otherwise make the next branch push the
            // table back and forth.
            if (tableSandboxUnitBoxes.getX() < tableSandboxUnitsTopRow_DestX)
                tableSandboxUnitBoxes.setX(tableSandboxUnitsTopRow_DestX);
        }
        // If table is further left than we want it, move right
        if (tableSandboxUnitBoxes.getX() < tableSandboxUnitsTopRow_DestX) {
            tableSandboxUnitBoxes.setX(tableSandboxUnitBoxes.getX() + 200F);
            if (tableSandboxUnitBoxes.getX() > tableSandboxUnitsTopRow_DestX)
                tableSandboxUnitBoxes.setX(tableSandboxUnitsTopRow_DestX);
        }
    }

    public int getPlayer1Or2() {
        return player1Or2;
    }

}
