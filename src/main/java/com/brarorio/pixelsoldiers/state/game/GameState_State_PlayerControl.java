/*
 * Drives the on-screen panels while the player controls units. init builds each table, then
 * switchState fills the shared stack with the top-right table, the deployment table while anyone
 * is deploying, bottom-left unit info, terrain info and, if a unit is selected, the abilities
 * container. Selection callbacks rebuild through switchState, while refresh clears the stack and
 * re-adds only the always-visible tables. update runs every frame to poll input and recompute the
 * button styles from the blink flag and unmoved-unit counts. Every callback relies on the tables
 * created in init, so init must run first.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialTriggers;
import com.brarorio.pixelsoldiers.state.game.tableabilities.GameState_State_PlayerControl_TableAbilities;
import com.brarorio.pixelsoldiers.state.game.tablebottomleft.TableBottomLeft;
import com.brarorio.pixelsoldiers.state.game.tabletopright.GameState_State_TopRightTable;
import com.brarorio.pixelsoldiers.state.message.msgboxs.MsgBoxReinforcements;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GameState_State_PlayerControl extends GameState_State {

    /**
     * True only while the colour is blinking and no unmoved units remain, so the next-turn button
     * flashes in step with the blink; recomputed on every update.
     */
    private boolean isNextTurnButtonRed = false;
    private boolean nextUnitDisable = false;
    /**
     * Only rewritten while units remain to move, so once all units have moved it keeps whatever
     * value it last had.
     */
    private boolean nextRoutedUnitButtonStyle = false;

    private GameState_State_PlayerControl_TableDeployment deploymentTable;
    private TableBottomLeft tableBottomLeft;
    private GameState_State_PlayerControl_TableAttackForecast forecastTable;
    private GameState_State_PlayerControl_TableTerrainInfo terrainInfo;
    private GameState_State_PlayerControl_TableAbilities abilities;
    private GameState_State_TopRightTable topRightTable;

    GameState_State_PlayerControl(GameState gameState) {
        super(gameState);
        // Registration happens at construction, before init has built any table, so a delivered
        // post must not reach a table-using method until init has run.
        SortingOffice.getInstance().addPostBox(new GameStateStatePlayerControlPostBox(this));
    }

    @Override
    public void init() {

        deploymentTable = new GameState_State_PlayerControl_TableDeployment(gameState);
        // The abilities table receives this state so it can call back into it.
        abilities = new GameState_State_PlayerControl_TableAbilities(gameState, this);
        abilities.setup();
        terrainInfo = new GameState_State_PlayerControl_TableTerrainInfo(gameState);

        topRightTable = new GameState_State_TopRightTable(gameState);

        // The bottom-left table is given the shared stack and adds its own tables to it, rather
        // than returning them to this class.
        tableBottomLeft = new TableBottomLeft(gameState, stack);

        forecastTable = new GameState_State_PlayerControl_TableAttackForecast(gameState);

        // The reinforcement message box is opened before the stack is first filled.
        checkReinforcements();

        setupInitialState();
    }

    private void checkReinforcements() {
        if (gameState.gameWorld.reinforcements.isNewReinforcements()) {
            MsgBoxReinforcements msgBoxReinforcements = new MsgBoxReinforcements(gameState.gameWorld);
            msgBoxReinforcements.show();
        }
    }

    private void setupInitialState(){
        switchState();
    }

    private boolean isDeploymentInProgress() {
        // While true, the deployment table is kept on the stack and the airplane button stays
        // disabled.
        return gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying();
    }

    @Override
    public void exit() {
        // Leaving this state clears the leader selection, so it does not carry into the next
        // state.
        gameState.gameWorld.level.getLeaderCollection().selected.unSelectedLeader();
    }

    void justUnselected() {
        // refresh rather than switchState, so after unselecting only the top-right table and,
        // while anyone deploys, the deployment table remain.
        refresh();
    }

    public void playerDeploymentFinishConfirmed() {
        // Marks the current player as deployed before refresh, so the deployment table is dropped
        // once no player is still deploying, and the airplane button is enabled in that same case.
        gameState.gameWorld.deploymentStatus.setPlayerDeployed(gameState.gameWorld.getTurnManager().getCurrPlayer(), true);
        refresh();
        topRightTable.setAirplaneButtonDisabled(isDeploymentInProgress());
    }

    public void player_requested_plane_selection_view() {
        gameState.changeMode(18);
    }

    @Override
    public void render() {

    }

    public void tile_just_selected() {
        switchState();
    }

    public void unit_just_selected() {
        Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        // A null selection is ignored: no rebuild, no tutorial trigger, and the abilities table is
        // not notified.
        if (unit == null) { return; }

        switchState();
        TutorialTriggers.newUnitSelectedByPlayerTrigger(gameState, unit);
        abilities.unit_just_selected();
    }

    public void player_just_made_attack_forecast() {
        // The forecast's bottom padding equals the abilities container's preferred height, so the
        // forecast sits just above that container.
        forecastTable.newGroundAttackTable(abilities.tableAbilitiesContainer.getPrefHeight());
        // The forecast is appended to the current stack contents rather than replacing them.
        stack.add(forecastTable.getTable());
        abilities.playerJustMadeForcast();
    }

    private void updateBlinkingButtonStyles() {
        boolean isBlinking = gameState.gameWorld.colour.isAlphaBlinking;
        updateButtonStyles(isBlinking);
        topRightTable.update(isNextTurnButtonRed, nextUnitDisable, nextRoutedUnitButtonStyle);
    }

    @Override
    public void update(double delta) {
        gameState.gameStateInput.update();
        updateBlinkingButtonStyles();
        // While this debug flag is set, a next-turn press is fired on every frame.
        if(GameJP.getDebugJP().isEndTurnOnLevelLoad()) {
            gameState.gameWorld.getTurnManager().nextTurnButtonPressEvent();
        }
    }


    private void refresh() {
        // The stack and the bottom-left table are both emptied before the always-visible tables
        // are re-added, so no unit, terrain or ability table survives a refresh.
        stack.clear();
        tableBottomLeft.clear();
        addAlwaysVisibleTablesToStack();
    }

    private void addAlwaysVisibleTablesToStack() {
        stack.add(topRightTable.getTable());
        if (isDeploymentInProgress()) {
            stack.add(deploymentTable.getTable());
        }
    }

    private void switchState() {
        addAlwaysVisibleTablesToStack();
        addLowerLeftInfoToStack();
        addTerrainInfoToTable();
        // The abilities container is shown only while a unit is selected.
        if (gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected()) {
            stack.add(abilities.tableAbilitiesContainer);
        }
        final boolean isDeploymentInProgress = isDeploymentInProgress();
        // The airplane button stays disabled for as long as any player is deploying.
        topRightTable.setAirplaneButtonDisabled(isDeploymentInProgress);
    }

    private void addTerrainInfoToTable() {
        // Without a selected tile the label keeps its previous text, so the terrain table still
        // appears whenever earlier text exists.
        if (gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.isTileSelected()) {
            PointJP point = gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.getSelectedTile();
            terrainInfo.setTerrainInfoString(point.x, point.y);
        }
        if (terrainInfo.isInfoStringNotEmpty()) {
            stack.add(terrainInfo.getTable());
        }
    }

    private void updateButtonStyles(boolean isBlinking) {
        boolean isRoutedUnits = gameState.gameWorld.unitSelectionLogic.isThereAnotherRoutedUnit();
        final int numUnmovedPlayerUnits = gameState.gameWorld.unitSelectionLogic.getNumUnmovedPlayerUnits();
        final int numUnmovedRoutedPlayerUnits = gameState.gameWorld.unitSelectionLogic.getNumUnmovedRoutedPlayerUnits();
        // For example, 0 unmoved and 0 unmoved routed units gives true; 2 unmoved and 0 routed
        // gives false.
        final boolean isAllUnitsMoved = numUnmovedPlayerUnits < 1 && numUnmovedRoutedPlayerUnits < 1;
        if(isAllUnitsMoved) {
            nextUnitDisable = true;
        } else {
            nextUnitDisable = false;
            nextRoutedUnitButtonStyle = isRoutedUnits;
        }

        // With all units moved, the button is red on blink frames and not red otherwise; while
        // units remain it is never red.
        isNextTurnButtonRed = isBlinking && isAllUnitsMoved;
    }

    public void addLeaderTableToStackForLeadMode() {
        addLowerLeftInfoToStack();
    }

    public void removeAndRebuildLeaderTableToStackForLeadMode() {
        addLowerLeftInfoToStack();
    }

    public void justMovedUnfinalized() {
        switchState();
        abilities.changeState(3);
    }

    private void addLowerLeftInfoToStack() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        // The selected unit may be null; it is passed through unchanged.
        tableBottomLeft.addLowerLeftInfoToStack(selectedUnit);
    }

    public void player_clicked_lead_button() {
        abilities.player_clicked_lead_button();
    }
}
