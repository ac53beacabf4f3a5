/*
 * Builds and rebuilds the abilities panel shown while the player controls units: a parchment table
 * holding a leadership-point label above two rows of buttons chosen by the current panel state.
 * Every state change goes through changeState. It refreshes the label and the button captions,
 * re-enables every button, disables those the selected unit cannot use, and then lays out the
 * buttons for the new state. Button listeners act on the game world through gameState and the
 * selected unit, then call changeState or updateLpLabel to keep the panel in step. The lead button
 * posts a PlayerClickedLeadButton message rather than acting directly.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.leadership.LeaderCollection;
import com.brarorio.pixelsoldiers.leadership.LeaderShipActions;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.leadership.Rush;
import com.brarorio.pixelsoldiers.leadership.rally.Rally;
import com.brarorio.pixelsoldiers.leadership.rally.RallyMessage;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialTriggers;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameState_State_PlayerControl;
import com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.RushButton;
import com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.recover.RecoverButton;
import com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.withdraw.WithdrawButton;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_PlayerControl_TableAbilities {

    /**
     * Panel states passed to changeState. JUST_INSPIRED and SETUP share the JUST_SELECTED layout,
     * and ATTACK_JUST_INSPIRED shares the ATTACK layout.
     */
    public static final int STATE_JUST_INSPIRED = 0;
    public static final int STATE_JUST_SELECTED = 1;
    public static final int STATE_SETUP = 2;
    public static final int STATE_JUST_MOVED = 3;
    public static final int STATE_ATTACK = 4;
    public static final int STATE_ATTACK_JUST_INSPIRED = 5;
    public static final int STATE_QUICK_MARCH_ACTIVATED = 6;
    public static final int STATE_LEADER_ATTACH_MODE = 7;

    /**
     * Starts at -1, which matches no layout case, so the panel has no buttons until setup or
     * another state change runs changeState.
     */
    private int state = -1;
    /**
     * Holds the state left by the last changeState. It is read only to tell whether leader attach
     * mode is being left, so the selected leader can be cleared.
     */
    private int previousStatePlayerControl = -1;

    GameState gameState;

    GameState_State_PlayerControl gameState_state_playerControl;

    /**
     * These three leader buttons appear only in STATE_LEADER_ATTACH_MODE.
     */
    ButtonMoveLeaderToSelectedUnit buttonMoveLeaderToSelectedUnit;
    ButtonSelectNextLeader buttonSelectNextLeader;
    ButtonSelectPreviousLeader buttonSelectPreviousLeader;

    private final TextButtonJP rallyButton;
    private final RecoverButton recoverButton;
    private final WithdrawButton withdrawButton;
    private final TextButtonJP steadyButton;
    private final TextButtonJP holdButton;
    private final TextButtonJP attachButton;
    private final TextButtonJP undoMoveButton;
    private final TextButtonJP rushButton;
    private final TextButtonJP undoQuickButton;
    private final TextButtonJP attackButton;
    private final TextButtonJP chargeButton;
    private final TextButtonJP cancelAttackButton;
    private final Label lpLabel;


    /**
     * Fills its parent and pins tableAbilities to the bottom-right corner. Both tables are emptied
     * and refilled on every changeState.
     */
    public Table tableAbilitiesContainer;

    public Table tableAbilities;

    /**
     * Each button and its listener is built once here. Most captions start empty and are filled by
     * setButtonLabels once a unit is selected, and nothing is laid out until changeState runs.
     */
    public GameState_State_PlayerControl_TableAbilities(final GameState gameState,
                                                        final GameState_State_PlayerControl gameState_state_playerControl) {

        this.gameState = gameState;
        this.gameState_state_playerControl = gameState_state_playerControl;
        buttonMoveLeaderToSelectedUnit = new ButtonMoveLeaderToSelectedUnit(gameState);
        buttonSelectNextLeader = new ButtonSelectNextLeader(this);
        buttonSelectPreviousLeader = new ButtonSelectPreviousLeader(this);

        rallyButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        rallyButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Scene2d click listeners still fire on a disabled button, so each handler checks
                // isDisabled itself before doing anything.
                if (!rallyButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

                    if (selectedUnit != null) {
                        Rally rally = gameState.gameWorld.leaderShipActions.rally;
                        // Rally asks for confirmation. The LP cost is worked out now so it can
                        // appear on the yes button, but the OK action reads the selected unit
                        // again when it runs.
                        if (rally.canUnitRally(selectedUnit)) {
                            int lpCostRally = gameState.gameWorld.leaderShipPoints.lpCostFromUnitAction(selectedUnit, LeaderShipPoints.LEADERSHIP_ACTION.RALLY);
                            gameState.getStateManager();
                            MsgBox msgBox = new MsgBox(rally.rallyMessage.messageRallyText(selectedUnit));
                            msgBox.setOkButtonEvent(() -> {
                                rally.rallyUnit(gameState.gameWorld.unitSelectionLogic.getSelectedUnit());
                                gameState.gameWorld.unitSelectionLogic.unselectUnits();
                            });
                            msgBox.setMsgBoxType(2);
                            msgBox.setOkButtonText(RallyMessage.yesButtonText(lpCostRally));
                            msgBox.setNoButtonText(RallyMessage.noButtonText());
                            MsgBox.addStaticMessageBox(msgBox);
                        }
                    }
                    updateLpLabel();
                }
            }
        });
        rallyButton.setImage(new ImageActorJp(Assets.rallyIcon));

        recoverButton = new RecoverButton(gameState, this);
        withdrawButton = new WithdrawButton(gameState, this);

        steadyButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        steadyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!steadyButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
                    if (selectedUnit != null) {
                        // Steady reforms the unit at once, with no confirmation, and then clears
                        // the selection.
                        gameState.gameWorld.leaderShipActions.steady.reformUnit(selectedUnit);
                        gameState.gameWorld.unitSelectionLogic.unselectUnits();
                    }
                    updateLpLabel();
                }
            }
        });
        steadyButton.setImage(new ImageActorJp(Assets.steadyIcon));

        holdButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        holdButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!holdButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    gameState.gameWorld.unitSelectionLogic.holdSelectedUnitAndFindNextUnitButtonMethod();
                    updateLpLabel();
                }
            }
        });
        holdButton.setImage(new ImageActorJp(Assets.holdIcon));

        attachButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        attachButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!attachButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    // Marks a tutorial trigger as read before posting the lead message.
                    TutorialTriggers.triggerAndMarkAsRead(gameState, 25);
                    SortingOffice.getInstance().sendPost(new PostsBattle.PlayerClickedLeadButton());
                }
            }
        });
        attachButton.setImage(new ImageActorJp(Assets.leadIcon));

        undoMoveButton = new TextButtonJP(Strings.Undo() + "\n\n" + Strings.Move(), Styles.textButtonStyles.getTextButtonStyle());
        undoMoveButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!undoMoveButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    gameState.gameWorld.movementLogic.undoMovement.undoSelectedUnitMove();
                    // Going back to JUST_SELECTED swaps the undo-move button back out for the rush
                    // button.
                    changeState(STATE_JUST_SELECTED);
                }
            }
        });
        undoMoveButton.setImage(new ImageActorJp(Assets.undoIcon));

        rushButton = new RushButton("", Styles.textButtonStyles.getTextButtonStyle(), gameState, this);

        undoQuickButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        undoQuickButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!undoQuickButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    Rush rush = gameState.gameWorld.leaderShipActions.rush;
                    Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

                    // The rush is undone only for a unit that is quick marching; otherwise the
                    // click just refreshes the label.
                    if (selectedUnit != null) {
                        if (selectedUnit.isQuickMarch()) {
                            rush.quickMarchUndoUnit(selectedUnit);
                            changeState(STATE_JUST_SELECTED);
                        }
                    }
                    updateLpLabel();
                }
            }
        });
        undoQuickButton.setImage(new ImageActorJp(Assets.cancelIcon));

        attackButton = new TextButtonJP(Strings.FIRE() + "\n\n" + Strings.Attack(),Styles.textButtonStyles.getTextButtonStyleRed());
        attackButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!attackButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    // fire attack
                    gameState.gameWorld.attackLogic.attackConfirmedByPlayer(2);
                }
            }
        });
        attackButton.setImage(new ImageActorJp(Assets.fireIcon));

        chargeButton = new TextButtonJP(Strings.charge() + "\n\n" + Strings.Attack(),Styles.textButtonStyles.getTextButtonStyleRed());
        // From era 3 onward, the charge button is captioned Assault instead of charge.
        if (Era.getEra() >= 3) chargeButton.setText(Strings.Assault()  + "\n\n" + Strings.Attack());
        chargeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!chargeButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    // melee attack
                    gameState.gameWorld.attackLogic.attackConfirmedByPlayer(1);

                }
            }
        });
        chargeButton.setImage(new ImageActorJp(Assets.meleeIcon));


        cancelAttackButton = new TextButtonJP(Strings.Cancel() + "\n\n" + Strings.Attack(), Styles.textButtonStyles.getTextButtonStyle());
        cancelAttackButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!cancelAttackButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    SortingOffice.getInstance().sendPost(new PostsBattle.UnitJustSelected());
                    changeState(STATE_JUST_SELECTED);
                }
            }
        });
        cancelAttackButton.setImage(new ImageActorJp(Assets.cancelIcon));

        lpLabel = new Label("LP", Styles.labelStyles.getLabelStyle());
        lpLabel.setAlignment(Align.center, Align.center);
        // Plain label click, so no click sound is played and there is no disabled check.
        lpLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // centre camera on a selected unit when they click the lp display
                Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
                if (selectedUnit != null) {
                    gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(selectedUnit);
                }
            }
        });


        tableAbilitiesContainer = new Table(Assets.skin);
        tableAbilities = new Table(Assets.skin);
    }

    /**
     * Shows the JUST_SELECTED layout; with no unit selected, the buttons keep whatever captions
     * they already had.
     */
    public void setup() {
        changeState(STATE_SETUP);
    }

    /**
     * Moves to the attack layout, but keeps STATE_ATTACK_JUST_INSPIRED if that is the current
     * state. Both states lay out the same buttons, so only the distinct state value is preserved.
     */
    public void playerJustMadeForcast() {
        if (state != STATE_ATTACK_JUST_INSPIRED) changeState(STATE_ATTACK);
    }

    public void unit_just_selected() {
        changeState(STATE_JUST_SELECTED);
    }

    /**
     * Picks the current country's next leader and centres the camera on it, then enters attach
     * mode. The move-leader check must come after changeState, because changeState re-enables that
     * button.
     */
    public void player_clicked_lead_button() {
        LeaderCollection leaderCollection = gameState.gameWorld.level.getLeaderCollection();
        leaderCollection.selected.selectNextLeader(gameState.gameWorld.getTurnManager().getCurrCountry());
        gameState.gameStateRender.centreCamHelper.centreCamOnSelectedLeader();

        gameState_state_playerControl.addLeaderTableToStackForLeadMode();
        changeState(STATE_LEADER_ATTACH_MODE);

        disableMoveLeaderButtonIfLeaderMoved(leaderCollection.selected.getSelectedLeader());
    }

    /**
     * Each caption is the localised action name, a blank line, then the unit's cost for that
     * action. A rush cost of 2, for example, gives the Rush word, two newlines and "2 LP". Hold
     * and cancel-rush show no cost.
     */
    private void setButtonLabels(Unit selectedUnit) {
        LeaderShipPoints lp = gameState.gameWorld.leaderShipPoints;

        steadyButton.setText(Strings.Steady() + "\n\n" + lp.lpCostFromUnitAction(selectedUnit, LeaderShipPoints.LEADERSHIP_ACTION.REFORM) + " LP");
        attachButton.setText(Strings.Lead() + "\n\n" + lp.lpCostFromUnitAction(selectedUnit, LeaderShipPoints.LEADERSHIP_ACTION.LEAD) + " LP");
        holdButton.setText(Strings.Hold() + "\n\n" + Strings.Next());
        rushButton.setText(Strings.Rush() + "\n\n" + lp.lpCostFromUnitAction(selectedUnit, LeaderShipPoints.LEADERSHIP_ACTION.RUSH) + " LP");
        rallyButton.setText(Strings.Rally() + "\n\n" + lp.lpCostFromUnitAction(selectedUnit, LeaderShipPoints.LEADERSHIP_ACTION.RALLY) + " LP");
        recoverButton.setLpButtonText(lp, selectedUnit);
        withdrawButton.setLpButtonTextNoLp();
        undoQuickButton.setText(Strings.Cancel() + "\n\n" + Strings.Rush());
    }

    private void updateButtonLabels() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

        // With no selected unit there is no cost to show, so the captions keep their previous
        // text.
        if (selectedUnit == null) return;
        setButtonLabels(selectedUnit);

    }

    /**
     * In quick-march state with a unit selected, the label shows the rush disorder risk as a whole
     * percent, truncated: a risk of 0.257 gives 25%. Otherwise it shows the current country's
     * remaining and per-turn LP.
     */
    public void updateLpLabel() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

        if (state == STATE_QUICK_MARCH_ACTIVATED && selectedUnit != null) {
            LeaderShipActions actions = gameState.gameWorld.leaderShipActions;
            int disorderRiskPercent = (int) (actions.disorderRiskFromUnitAction(selectedUnit, LeaderShipPoints.LEADERSHIP_ACTION.RUSH) * 100);

            lpLabel.setText(Strings.DisorderRisk() + " " + disorderRiskPercent + "%");
        } else {
            LeaderShipPoints leaderShipPoints = gameState.gameWorld.leaderShipPoints;
            int lpRemainingThisTurn = leaderShipPoints.getLpRemaining(gameState.gameWorld.getTurnManager().getCurrCountry());
            int lpPerTurn = leaderShipPoints.getLpPerTurn(gameState.gameWorld.getTurnManager().getCurrCountry());
            lpLabel.setText("LP: " + lpRemainingThisTurn + " " + Strings.of() + " " + lpPerTurn);

            // Any value below 1 replaces the count with the no-points text.
            if (lpRemainingThisTurn < 1) lpLabel.setText(Strings.NoPointsRemaining());
        }

    }

    /**
     * The state must be stored before updateLpLabel, because the label reads it. Every button is
     * re-enabled first and then only disabled by the checks below, so no restriction carries over
     * from the previous state.
     */
    public void changeState(final int newState) {

        // Leaving leader attach mode clears the selected leader. Because only the previous state
        // is tested, this also runs when attach mode is entered again from attach mode.
        if (previousStatePlayerControl == STATE_LEADER_ATTACH_MODE) {
            LeaderCollection leaderCollection = gameState.gameWorld.level.getLeaderCollection();
            leaderCollection.selected.unSelectedLeader();
        }

        state = newState;

        updateLpLabel();
        updateButtonLabels();
        attachButton.setDisabled(false);
        rushButton.setDisabled(false);
        holdButton.setDisabled(false);
        steadyButton.setDisabled(false);
        rallyButton.setDisabled(false);
        recoverButton.setDisabled(false);
        withdrawButton.setDisabled(false);

        buttonSelectNextLeader.setDisabled(false);
        buttonSelectPreviousLeader.setDisabled(false);
        buttonMoveLeaderToSelectedUnit.setDisabled(false);

        tableAbilities.clear();

        // Every cell defaults to 100 high and 145 wide. The LP label row spans both columns at
        // half that height.
        tableAbilities.defaults().height(100).width(145);
        tableAbilities.add(lpLabel).colspan(2).height(50);
        tableAbilities.row();

        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

        // With no unit selected, the morale slot shows the steady button.
        TextButtonJP morale_button = steadyButton;

        if (selectedUnit != null) {

            morale_button = getMoraleButtonForUnitMoraleState(selectedUnit);

            // A unit with no abilities left this turn loses every leadership action; hold is not
            // affected here.
            if (!gameState.gameWorld.unitSelectionLogic.getSelectedUnit().isAbilitiesAvailableThisTurn()) {
                rushButton.setDisabled(true);
                attachButton.setDisabled(true);
                recoverButton.setDisabled(true);
                rallyButton.setDisabled(true);
                steadyButton.setDisabled(true);
                withdrawButton.setDisabled(true);
            }

            // morale state 0 is good order
            if (gameState.gameWorld.unitSelectionLogic.getSelectedUnit().unitMorale.getState() != 0) {
                // Units that are not in good order cannot rush or recover.
                rushButton.setDisabled(true);
                recoverButton.setDisabled(true);
            }

            LeaderShipPoints lpPoints = gameState.gameWorld.leaderShipPoints;
            LeaderShipActions lpActions = gameState.gameWorld.leaderShipActions;

            // These per-action checks can only disable further; none of them re-enables a button
            // turned off above.
            if (!lpActions.rush.canUnitQuickMarch(selectedUnit)) rushButton.setDisabled(true);
            if (!lpPoints.leaderAttach.canUnitAttachAnyLeader(selectedUnit)) attachButton.setDisabled(true);
            if (!selectedUnit.actions.recovery.canUnitRecover(lpPoints)) recoverButton.setDisabled(true);
            if (!lpActions.rally.canUnitRally(selectedUnit)) rallyButton.setDisabled(true);
            if (!lpActions.steady.canUnitReform(selectedUnit)) steadyButton.setDisabled(true);
            if (!isCanUnitWithdraw(selectedUnit)) withdrawButton.setDisabled(true);
            if (!isCanUseHoldButton(selectedUnit)) holdButton.setDisabled(true);
        }

        int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();
        // Cycling leaders needs at least two living leaders for the current country.
        if (gameState.gameWorld.level.getLeaderCollection().getNumLivingLeadersForCountry(currCountry) < 2) {
            buttonSelectNextLeader.setDisabled(true);
            buttonSelectPreviousLeader.setDisabled(true);
        }

        // Charge availability is worked out only in the attack states, from the attack logic's
        // current attacker and defender. In other states the charge button keeps its last flag but
        // is not shown.
        if (state == STATE_ATTACK || state == STATE_ATTACK_JUST_INSPIRED)
            setChargePossible(gameState.gameWorld.attackLogic.isChargePossible(gameState.gameWorld.attackLogic.attacker, gameState.gameWorld.attackLogic.defender));

        // Each layout is two rows of two buttons under the label. In the attack layout, cancel
        // takes the place of hold. A state with no case, such as the initial -1, shows only the
        // label.
        switch (state) {
            case STATE_SETUP:
            case STATE_JUST_SELECTED:
            case STATE_JUST_INSPIRED:
                tableAbilities.add(rushButton);
                tableAbilities.add(morale_button);
                tableAbilities.row();
                tableAbilities.add(attachButton);
                tableAbilities.add(holdButton);
                break;
            case STATE_JUST_MOVED:
                tableAbilities.add(undoMoveButton);
                tableAbilities.add(morale_button);
                tableAbilities.row();
                tableAbilities.add(attachButton);
                tableAbilities.add(holdButton);
                break;
            case STATE_QUICK_MARCH_ACTIVATED:
                tableAbilities.add(undoQuickButton);
                tableAbilities.add(morale_button);
                tableAbilities.row();
                tableAbilities.add(attachButton);
                tableAbilities.add(holdButton);
                break;
            case STATE_ATTACK:
            case STATE_ATTACK_JUST_INSPIRED:
                tableAbilities.add(attackButton);
                tableAbilities.add(chargeButton);
                tableAbilities.row();
                tableAbilities.add(attachButton);
                tableAbilities.add(cancelAttackButton);
                break;
            case STATE_LEADER_ATTACH_MODE:
                // Only the width default is reset here, so the 100 height still applies. The
                // move-leader button spans both columns of the 290-wide row.
                tableAbilities.defaults().width(145);
                tableAbilities.add(buttonSelectPreviousLeader);
                tableAbilities.add(buttonSelectNextLeader);
                tableAbilities.row().width(290);
                tableAbilities.add(buttonMoveLeaderToSelectedUnit).colspan(2);
                break;

        }

        if (selectedUnit != null) {
            // Units whose main type is 5 never get hold. This runs after the layout and overrides
            // the earlier enabling.
            if (selectedUnit.getMainType() == 5) holdButton.setDisabled(true);
        }

        // The container is rebuilt each time, so tableAbilities is never added to it twice.
        tableAbilitiesContainer.clear();
        tableAbilitiesContainer.setFillParent(true);
        tableAbilities.setBackground(Assets.parchmentPatch);
        tableAbilitiesContainer.add(tableAbilities).expand().right().bottom().pad(10).width(300);

        // Recorded last, so the next changeState can tell whether this call entered attach mode.
        previousStatePlayerControl = state;
    }

    /**
     * The unit is ignored; hold depends only on whether the current player has finished
     * deployment.
     */
    private boolean isCanUseHoldButton(Unit unit) {
        return gameState.gameWorld.deploymentStatus.isCurrentPlayerDeployed();
    }

    private boolean isCanUnitWithdraw(Unit unit) {
        return isUnitInWithdrawZone(unit);
    }

    /**
     * Checks the unit's tile against the withdraw zones of the unit's own country.
     */
    private boolean isUnitInWithdrawZone(Unit unit) {
        return gameState.gameWorld.level.getWithdrawZoneCollection().isTileInZone(unit.getPosition().x, unit.getPosition().y, unit.getCountry());
    }

    /**
     * Disordered (1) maps to steady and routing (2) to rally. Good order (0) and any other value
     * get the good-order button.
     */
    private TextButtonJP getMoraleButtonForUnitMoraleState(Unit unit) {
        TextButtonJP morale_button = steadyButton;

        switch (unit.unitMorale.getState()) {
            case 1:
                // disordered units can be steadied
                morale_button = steadyButton;
                break;
            case 2:
                // routing units can be rallied
                morale_button = rallyButton;
                break;
            case 0:
                morale_button = getMoraleIsOkButton();
                break;
            default:
                morale_button = getMoraleIsOkButton();
                break;
        }
        return morale_button;
    }

    /**
     * In operational game mode the good-order slot holds steady; otherwise it holds recover, so
     * recover appears only outside operational mode.
     */
    private TextButtonJP getMoraleIsOkButton() {
        TextButtonJP morale_button;
        if (isOp()) {
            morale_button = steadyButton;
        } else {
            morale_button = recoverButton;
        }
        return morale_button;
    }

    private boolean isOp() {
        return GameMode.getInstance().isOperational();
    }

    private void setChargePossible(boolean chargePossible) {
        chargeButton.setDisabled(!chargePossible);
    }

    /**
     * A null leader leaves the button's current enabled state unchanged.
     */
    public void disableMoveLeaderButtonIfLeaderMoved(Leader leader) {
        if (leader != null) {
            if (leader.isHasMovedToNewUnitThisTurn()) {
                buttonMoveLeaderToSelectedUnit.setDisabled(true);
            } else {
                buttonMoveLeaderToSelectedUnit.setDisabled(false);
            }
        }
    }

}
