/*
 * Runs the sandbox setup screen, which has a menu mode and one unit-picking screen per player. The
 * mode number comes from SandboxMenuStateMachine: mode 0 is the menu, and modes 1 and 2 pick units
 * for player 1 and player 2, as getSandboxUnitListFromCurrentMode maps them. init resets the
 * options, loads the sandbox save, may offer to resume a mid-level save, sets the default
 * countries, builds both menu tables and enters mode 0. Country choices live in
 * OptionsChosen_Sandbox_Op and are copied into the save settings on each change. Only one unit
 * screen exists at a time, and it is rebuilt rather than reused whenever the team, country or
 * filter changes.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.post.PostsMenu;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_State;
import com.brarorio.pixelsoldiers.state.menu.PostBoxSandboxMenu;
import com.brarorio.pixelsoldiers.state.menu.continuegame.CheckIfSavedSandboxMapIsAvailable;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterListTeams;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.MenuState_State_Sandbox_CountryChooserTableMenu;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.MenuState_State_Sandbox_TableMenu;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect.SandboxFactionSelectMsgBox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen.MenuState_State_Sandbox_Units;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen.SandboxMenuToUnitsButtonEvent;
import com.brarorio.pixelsoldiers.state.menu.sandbox.state.SandboxMenuStateMachine;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_Sandbox extends MenuState_State {

    /**
     * Every mode change goes through this machine, and getCurMode reads the current mode back from
     * it.
     */
    public final SandboxMenuStateMachine sandboxMenuStateMachine = new SandboxMenuStateMachine(this);
    /**
     * Null until resetSandboxUnitsUi first builds a unit screen, so update, resetSandboxUnitsArmy,
     * getTeam1Or2 and removeSandboxUnitsFromStage all check for null.
     */
    private MenuState_State_Sandbox_Units menuStateStageSandboxUnits;

    public MenuState_State_Sandbox_TableMenu menuTable;
    public MenuState_State_Sandbox_CountryChooserTableMenu menuTableCountryChooser;
    /**
     * One filter list per team; the faction selection box picks the list by getTeam1Or2.
     */
    final public NationFilterListTeams nationFilterLists = new NationFilterListTeams(2);

    SandboxMenuToUnitsButtonEvent sandboxMenuToUnitsButtonEvent;

    public OptionsChosen_Sandbox_Op optionsChosenSandbox;

    public MenuState_State_Sandbox(MenuState menuState) {
        super(menuState);
        this.sandboxMenuToUnitsButtonEvent = new SandboxMenuToUnitsButtonEvent(this);
        this.optionsChosenSandbox = menuState.optionsChosenSandboxGetter();
        nullifyStack();
    }

    @Override
    public void init() {
        // Registers a sandbox post box that holds this state, so posts sent through SortingOffice
        // can reach it.
        SortingOffice.getInstance().addSingleInstancePostBox(new PostBoxSandboxMenu(this));

        // set options:
        optionsChosenSandbox.reset();
        GameMode.getInstance().setGameModeType(new GameModeTypeSandbox());
        // Loading must come before sandboxLoadSaveMessage, which reads
        // SettingsSkirmishSave.isMidLevelSave.
        SettingsSkirmishSave.loadSandbox();

        // msgbox:
        sandboxLoadSaveMessage();

        // Starts the players on countries 0 and 1 so they differ. Because setPlayerCountry writes
        // back into SettingsSkirmishSave, any country values from the load just above are
        // overwritten.
        setPlayerCountry(1, 0);
        setPlayerCountry(2, 1);

        // The tables are only created here, so clearUi, which uses both of them, needs init to
        // have run first.
        menuTable = new MenuState_State_Sandbox_TableMenu(menuState, this);
        menuTableCountryChooser = new MenuState_State_Sandbox_CountryChooserTableMenu(menuState, this);

        optionsChosenSandbox.resetLevel();

        changeSandboxState(0);
    }

    private void sandboxLoadSaveMessage() {
        // Offers the resume prompt only for a mid-level save. OK sends the load post only when the
        // map check returns false. No switches the outer menu machine to state 6. The debug
        // skip-to-units flag suppresses the box.
        if (SettingsSkirmishSave.isMidLevelSave) {
            MsgBox loadSaveMsg = new MsgBox(Strings.LoadSaveFile());
            loadSaveMsg.setMsgBoxType(1);
            loadSaveMsg.setOkButtonEvent(() -> {
                if (!new CheckIfSavedSandboxMapIsAvailable().showCouldNotFindMapMsgIfMissing()) {
                    SortingOffice.getInstance().sendPost(new PostsMenu.LoadSavedSandboxGame());
                }
            });
            loadSaveMsg.setNoButtonEvent(() -> menuState.menu_state_machine.changeState(6));
            if (!GameJP.getDebugJP().isSkipToSandboxUnits()) {
                MsgBox.addStaticMessageBox(loadSaveMsg);
            }
        }
    }

    /**
     * Builds a full-screen parchment background with its alpha set to 0.85, so the screen behind
     * shows through slightly.
     */
    public Table buildParchmentBackGroundTable() {
        Table backgroundTable = new Table(Assets.skin);
        backgroundTable.setFillParent(true);
        backgroundTable.setBackground(Assets.parchmentPatchFullScreen);
        backgroundTable.setColor(1,1,1, .85f);
        return backgroundTable;
    }

    @Override
    public void render() {
    }

    @Override
    public void update(double delta) {
        // When the debug level checker is on, this presses forward on every update.
        if (GameJP.getDebugJP().isLevelCheckerActivated()) {
            forwardButtonPressed();
        }
        if (menuStateStageSandboxUnits != null) {
            menuStateStageSandboxUnits.update(delta);
        }
        // The debug shortcut fires only from mode 0 and clears its flag straight away, so the
        // forward press happens once.
        if (GameJP.getDebugJP().isSkipToSandboxUnits() && getCurMode() == 0) {
            forwardButtonPressed();
            GameJP.getDebugJP().setSkipToSandboxUnitsToDefault();
        }
    }

    public void forwardButtonPressed() {
        sandboxMenuToUnitsButtonEvent.triggered();
    }

    @Override
    public void backButtonPressed() {
        // Mode 0 leaves for menu state 0, mode 1 asks for confirmation, and mode 2 steps back to
        // player 1's screen. Any other mode ignores the press.
        switch (getCurMode()) {
            case 0:
                menuState.menu_state_machine.changeState(0);
                break;
            case 1:
                backButtonPressedInSandboxUnits1();
                break;
            case 2:
                changeSandboxState(1);
                break;
        }
    }

    /**
     * OK only sends UserConfirmedGoingBackToSandboxMenu, so the actual return and the clearing of
     * armies happen wherever that post is handled.
     */
    private void backButtonPressedInSandboxUnits1() {
        MsgBox msgBox = new MsgBox(Strings.GoBackToSandboxMenu() + "\n\n" + Strings.AllArmiesWillBeCleared());
        msgBox.setMsgBoxType(1);
        msgBox.setOkButtonEvent(() -> SortingOffice.getInstance().
                sendPost(new PostsMenu.UserConfirmedGoingBackToSandboxMenu()));
        MsgBox.addStaticMessageBox(msgBox);
    }

    public void changeSandboxState(int state) {
        sandboxMenuStateMachine.changeSandboxState(state, this);
    }

    /**
     * Detaches the unit screen and both tables before clearing the stage.
     */
    public void clearUi() {
        removeSandboxUnitsFromStage();
        menuTable.removeSelfFromStage();
        menuTableCountryChooser.removeSelfFromStage();
        menuState.menuStateStage.clear();
    }

    /**
     * Saves both players' lists and player 1's country, but only when player 1 has chosen at least
     * one unit. Player 2's count is never checked.
     */
    public void saveChosenUnitXmlIdsList() {
        if (isAnyUnitsChosen()) {
            SettingsSkirmishSave.saveSandboxUnitLists(menuState.getSandboxUnitList(1).getChosenUnits(),
                    menuState.getSandboxUnitList(2).getChosenUnits(),
                    getPlayerCountry(1));
        }
    }

    private boolean isAnyUnitsChosen() {
        int amountOfUnitsChosenPlayer1 = menuState.getSandboxUnitList(1).getChosenUnits().size();
        return amountOfUnitsChosenPlayer1 > 0;
    }

    /**
     * With the faction selection screen on, clicking opens that box. Otherwise, a non-empty
     * current army needs confirmation before the country cycles, and an empty one cycles
     * immediately.
     */
    public void countryButtonClickedOnSandboxUnitScreen() {
        if (Filter.isShouldShowNewFactionSelectionScreen()) {
            showNationalFilterMsgBoxIfUsedThisGame();
        } else {
            if (isShouldShowMsgBoxOnSandboxCountryClicked()) {
                showCountryChangeConfirmationMsgBox();
            } else {
                changeSandboxCountry();
            }
        }
    }

    public void showNationalFilterMsgBoxIfUsedThisGame() {
        // Checks the flag again, so a direct call does nothing when the selection screen is off.
        // The team falls back to 1 when no unit screen exists.
        if (Filter.isShouldShowNewFactionSelectionScreen()) {
            NationFilterList nationFilterList = nationFilterLists.getNationalFilterList(getTeam1Or2());
            nationFilterList.setupUnitNationFilterList();
            MsgBox.addStaticMessageBox(new SandboxFactionSelectMsgBox(this,
                    getPlayerCountry(getTeam1Or2()),
                    getTeam1Or2(),
                    nationFilterList).getMsgBox());
        }
    }

    public void changeSandboxCountryClickedFromFilterMsg() {
        // Closes the faction box first, so the confirmation or the new faction box is not stacked
        // on top of it.
        MsgBox.closeAnyRunningMsgBoxes();
        if (isShouldShowMsgBoxOnSandboxCountryClicked()) {
            showCountryChangeConfirmationMsgBox();
        } else {
            resetFiltersAndSwapCountries();
        }
    }

    /**
     * Clears both teams' filters before the country changes. If the selection screen is on, it
     * then reopens the faction box through countryButtonClickedOnSandboxUnitScreen, this time for
     * the new country.
     */
    private void resetFiltersAndSwapCountries() {
        nationFilterLists.resetFilters();
        changeSandboxCountry();
        if (Filter.isShouldShowNewFactionSelectionScreen()) {
            countryButtonClickedOnSandboxUnitScreen();
        }
    }

    private void showCountryChangeConfirmationMsgBox() {
        MsgBox msgBox = new MsgBox(Strings.sandboxChangeCountryConfirmation());
        msgBox.setMsgBoxType(2);
        // A confirmed change takes the same path as an unconfirmed one.
        msgBox.setOkButtonEvent(this::resetFiltersAndSwapCountries);
        MsgBox.addStaticMessageBox(msgBox);
    }

    private boolean isShouldShowMsgBoxOnSandboxCountryClicked() {
        return isCurrentSandboxUnitsStateNonEmptyOfUnits();
    }
    /**
     * In mode 0 there is no list, so the result is false and no confirmation is shown on the menu.
     */
    private boolean isCurrentSandboxUnitsStateNonEmptyOfUnits() {
        SandboxUnitList sandboxUnitList = getSandboxUnitListFromCurrentMode();
        if (sandboxUnitList != null) {
            return isUnitListNonEmpty(sandboxUnitList);
        } else {
            return false;
        }
    }

    private static boolean isUnitListNonEmpty(SandboxUnitList sandboxUnitList) {
        return sandboxUnitList.size() > 0;
    }

    private SandboxUnitList getSandboxUnitListFromCurrentMode() {
        SandboxUnitList sandboxUnitList = null;
        if (getCurMode() == 1) {
            sandboxUnitList = menuState.getSandboxUnitList(1);
        }
        if (getCurMode() == 2) {
            sandboxUnitList = menuState.getSandboxUnitList(2);
        }
        return sandboxUnitList;
    }

    /**
     * Cycles one player's country and wraps past the last country to 0, keeping the two players
     * apart. In mode 1, with 3 countries, p1=2 and p2=0: p1 becomes 3, wraps to 0 and collides
     * with p2, so p2 moves to 1 and its army is reset too. In any other mode, p2 advances and
     * skips p1. For example, p1=2 and p2=1 gives t2=2, which equals p1, so it becomes 3, which is
     * out of range, so 0.
     */
    public void changeSandboxCountry() {
        if (getCurMode() == 1) {
            resetSandboxUnitsArmy(1);
            int t1 = getPlayerCountry(1);
            t1 = t1 + 1;
            if (t1 >= CountryXml.getNumCountries()) t1 = 0;

            setPlayerCountry(1, t1);

            if (t1 == getPlayerCountry(2)) {
                resetSandboxUnitsArmy(2);
                int t2 = getPlayerCountry(2) + 1;
                if (t2 < CountryXml.getNumCountries()) {
                    setPlayerCountry(2, t2);
                } else {
                    setPlayerCountry(2, 0);
                }
            }
        } else {
            // team 2:
            int t2 = getPlayerCountry(2) + 1;
            if (t2 >= CountryXml.getNumCountries()) t2 = 0;

            if (t2 == getPlayerCountry(1)) t2++;

            if (t2 < CountryXml.getNumCountries()) {
                setPlayerCountry(2, t2);
            } else {
                setPlayerCountry(2, 0);
            }
            resetSandboxUnitsArmy(2);
        }
        // Rebuilds the unit screen with a default filter. Any mode other than 1 rebuilds it for
        // player 2.
        refreshSandboxUnitsDependingOnWhichTeamItsOn();
    }

    // -----------------
    // Sandbox units
    // -----------------
    private void setupSandboxUnitStage(MenuState menuState, int tempPlayer, Filter filter) {
        // Player 1's done button moves on to the next player in the normal style. Player 2's
        // button starts the fight in the red style.
        menuStateStageSandboxUnits = new MenuState_State_Sandbox_Units(menuState, tempPlayer, this);
        menuStateStageSandboxUnits.setUp(tempPlayer, getPlayerCountry(tempPlayer), filter);
        menuStateStageSandboxUnits.tableUi.doneButton.setWrap(true);
        if (tempPlayer == 1) {
            menuStateStageSandboxUnits.tableUi.doneButton.setText(Strings.nextPlayer());
            menuStateStageSandboxUnits.tableUi.doneButton.setStyle(Styles.textButtonStyles.getTextButtonStyle());
        } else {
            menuStateStageSandboxUnits.tableUi.doneButton.setText(Strings.Fight());
            menuStateStageSandboxUnits.tableUi.doneButton.setStyle(Styles.textButtonStyles.getTextButtonStyleRed());
        }
    }

    /**
     * Use when changing countries. EG user has sandbox units on stage and changes country. Reset the army.
     * Still needs menuStateStageSandboxUnits
     * that has been setup with setupSandboxUnitStage
     */
    private void resetSandboxUnitsArmy(int tempPlayer) {
        // Does nothing without a unit screen, which is why resetSandboxUnitsAll builds the UI
        // first.
        if (menuStateStageSandboxUnits == null) {
            return;
        }

        // Empties the army and its category counts, recomputes the force limits and restarts the
        // points from the budget chosen in the options for that player.
        if (tempPlayer == 1) {
            menuState.getSandboxUnitList(1).resetChosenArmy();
            menuStateStageSandboxUnits.setForceLimits();
            int pointsSet = optionsChosenSandbox.points.getPointsChosen(1);
            menuState.getSandboxUnitList(1).setPointsStart(pointsSet);
            menuStateStageSandboxUnits.updatePointsAndForceLimitsLabel();
        } else {
            menuState.getSandboxUnitList(2).resetChosenArmy();
            menuStateStageSandboxUnits.setForceLimits();
            int pointsSet = optionsChosenSandbox.points.getPointsChosen(2);
            menuState.getSandboxUnitList(2).setPointsStart(pointsSet);
            menuStateStageSandboxUnits.updatePointsAndForceLimitsLabel();
        }
    }

    public void refreshSandboxUnitsDependingOnWhichTeamItsOn() {
        if (getCurMode() == 1) {
            resetSandboxUnitsUi(1, NationFilterList.getNewDefaultFilter());
        } else {
            resetSandboxUnitsUi(2, NationFilterList.getNewDefaultFilter());
        }
    }

    /**
     * Resets both the units UI and the army.
     * No menuStateStageSandboxUnits is needed, will make one.
     */
    public void resetSandboxUnitsAll(int tempPlayer) {
        // The UI must be rebuilt first, because resetSandboxUnitsArmy returns early when no unit
        // screen exists.
        resetSandboxUnitsUi(tempPlayer, NationFilterList.getNewDefaultFilter());
        resetSandboxUnitsArmy(tempPlayer);
    }

    private void removeSandboxUnitsFromStage() {
        // Removes the old screen's two actors but keeps the field pointing at it until a new
        // screen replaces it.
        if (menuStateStageSandboxUnits != null) {
            menuStateStageSandboxUnits.tableSandboxUnitBoxes.remove();
            menuStateStageSandboxUnits.stack.remove();
        }
    }

    public void resetSandboxUnitsUi(int tempPlayer, Filter filter) {
        // The filter is stored on the list before the new screen is set up with it. The old actors
        // are removed first so the stage never holds two unit screens. After the new actors are
        // added, the current mode is re-entered.
        menuState.getSandboxUnitList(tempPlayer).setFilter(filter);
        removeSandboxUnitsFromStage();
        setupSandboxUnitStage(menuState, tempPlayer, filter);
        menuState.menuStateStage.addToOldStage(menuStateStageSandboxUnits.tableSandboxUnitBoxes);
        menuState.menuStateStage.addToOldStage(menuStateStageSandboxUnits.stack);
        changeSandboxState(getCurMode());
        menuStateStageSandboxUnits.updatePointsAndForceLimitsLabel();
    }

    // -----------------
    // Getters and setters:
    // -----------------
    public String getLevelName() {
        return optionsChosenSandbox.getLevelChosen().getLevelName();
    }

    private int getTeam1Or2() {
        int team = 1;
        if (menuStateStageSandboxUnits != null) {
            // Asks the unit screen which player it was built for. Without one, the answer is
            // player 1.
            team = menuStateStageSandboxUnits.getPlayer1Or2();
        }

        return team;
    }

    /**
     * Any value other than 1 is treated as player 2.
     */
    public int getPlayerCountry(int tempPlayer) {
        if (tempPlayer == 1) {
            return optionsChosenSandbox.getCountryPlayer_1();
        } else {
            return optionsChosenSandbox.getCountryPlayer_2();
        }
    }

    private void setPlayerCountry(int tempPlayer, int country) {
        if (tempPlayer == 1) {
            optionsChosenSandbox.setCountryPlayer_1(country);
        } else {
            optionsChosenSandbox.setCountryPlayer_2(country);
        }

        // Every change mirrors both countries into SettingsSkirmishSave and player 1's country
        // into Settings.playerCurrentCountry, so these stay in step with the options.
        SettingsSkirmishSave.playerCountry = optionsChosenSandbox.getCountryPlayer_1();
        SettingsSkirmishSave.playerCountry_2 = optionsChosenSandbox.getCountryPlayer_2();
        Settings.playerCurrentCountry = SettingsSkirmishSave.playerCountry;
    }

    public int getCurMode() {
        return sandboxMenuStateMachine.getCurMode();
    }
}
