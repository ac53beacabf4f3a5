/*
 * Runs a computer player's turn as a small state machine over four sub-steps: thinking and zooming
 * out, start of turn, air-to-air attack, and actions. Each sub-step lives in a helper object that
 * holds a reference back to this class. update sends each frame to the helper for the current
 * step, and the helpers call changeState to move on. changeState clears the game stage, exits the
 * old helper, initialises the new one, puts this stack back and rebuilds the labels. When the
 * debug "AI plays all" flag is on, the labels are replaced by a results table and the fast-forward
 * controls are left out.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.air.GameState_State_Air;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_AiTurn extends GameState_State {
    final static float TIME_TO_SHOW_NEW_TURN = 0.3f;

    /**
     * These strings are read once, when the class loads, not each time a turn starts.
     */
    private static final String LABEL_PLEASE_WAIT_TEXT = Strings.PleaseWaitForAi();
    private static final String LABEL_THINKING_TEXT = Strings.AiGeneralThinking();
    private static final String LABEL_FAST_FORWARD_TEXT = Strings.FastForwardInstruction();

    static final int STATE_AI_START_TURN = 1;
    static final int STATE_AI_AIR_TO_AIR_ATTACK = 2;
    static final int STATE_AI_ACTIONS = 3;
    /**
     * Thinking is state 0, which is the default value of the int field below. So a new object
     * starts out in this state.
     */
    private static final int STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT = 0;
    private int state;

    private Label labelAiThinking;
    private Label labelAiPleaseWait;
    private Label labelAiFastForwardText;

    private Table tableAiLabelsContainer;
    private Table tableTopBar;
    private Table tableThinking;
    private Table tableIconContainer;
    private Label overlayInputCollector;
    private ImageActorJp iconFastForward;

    double startTime = 0;
    GameState_State_Air gameState_state_air;
    /**
     * Each helper is built along with this object and gets this instance, so it can call
     * changeState and reach the shared fields.
     */
    private final GameState_State_AiTurn_ThinkingAndZoom gameState_state_aiTurn_thinkingAndZoom = new GameState_State_AiTurn_ThinkingAndZoom(this);
    private final GameState_State_AiTurn_StartTurn gameState_state_aiTurn_startTurn = new GameState_State_AiTurn_StartTurn(this);
    private final GameState_State_AiTurn_AirToAirAttack gameState_state_aiTurn_airToAirAttack = new GameState_State_AiTurn_AirToAirAttack(this);
    private final GameState_State_AiTurn_AiActions gameState_state_aiTurn_aiActions = new GameState_State_AiTurn_AiActions(this);
    private final GameState_State_AiTurn_AiPlaysAll gameState_state_aiTurn_aiPlaysAll = new GameState_State_AiTurn_AiPlaysAll(this);

    GameState_State_AiTurn(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {
        // The two containers must exist before buildTable, because buildTable adds them to the
        // stack.
        tableAiLabelsContainer = new Table(Assets.skin);
        tableIconContainer = new Table(Assets.skin);

        buildTable();
        gameState_state_aiTurn_aiPlaysAll.buildNewAiPlaysAllTable();
        tableAiLabelsContainer.setFillParent(true);
        tableIconContainer.setFillParent(true);

        // The first call finds state already at 0, so it calls the thinking helper's exit before
        // its init.
        changeState(STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT);
    }

    private String getLabelThinkingText() {
        String labelString;
        if (GameJP.getDebugJP().isAiPlaysAll()) {
            // The turn count shown is one less than the current turn. For example, turn 12 shows
            // "Turns Played: 11", followed by the helper's VP text.
            labelString = "Game Over. Turns Played: " + (gameState.gameWorld.getTurnManager().getCurrTurn() - 1) + gameState_state_aiTurn_aiPlaysAll.getVpText();
        } else {
            labelString = LABEL_THINKING_TEXT;
        }
        return labelString;
    }

    public void buildTable() {
        tableTopBar = new Table(Assets.skin);
        labelAiThinking = new Label(getLabelThinkingText(), Styles.labelStyles.getLabelStyle());
        labelAiPleaseWait = new Label(LABEL_PLEASE_WAIT_TEXT, Styles.labelStyles.getLabelStyle());
        labelAiFastForwardText = new Label(LABEL_FAST_FORWARD_TEXT, Styles.labelStyles.getLabelTinyStyle());

        iconFastForward = new ImageActorJp(Assets.fastForwardAiIconFalse);

        // The icon is set from the saved setting right away, so it matches before any click.
        setFastForwardIcon();

        overlayInputCollector = new Label("", Styles.labelStyles.getLabelStyle());
        overlayInputCollector.addListener(new ClickListener() {
                                              public void clicked(InputEvent event, float x, float y) {
                                                  // Each click anywhere on the overlay flips the saved
                                                  // fast-forward setting and then redraws the icon to
                                                  // match.
                                                  Settings.fastForwardAi.switchAIFastForwardEnabled();
                                                  setFastForwardIcon();
                                              }
                                          }
        );

        tableThinking = new Table(Assets.skin);
        tableThinking.add(labelAiThinking).pad(10);
        tableThinking.setBackground(Assets.parchmentPatch);

        // In "AI plays all" mode the top bar stays empty and has no background, and the icon and
        // overlay are never added.
        if (!GameJP.getDebugJP().isAiPlaysAll()) {
            tableTopBar.defaults().pad(10);
            tableTopBar.add(labelAiPleaseWait);
            tableTopBar.row();
            tableTopBar.add(labelAiFastForwardText);
            tableTopBar.setBackground(Assets.parchmentPatch);
        }
        if (!GameJP.getDebugJP().isAiPlaysAll()) {
            iconFastForward.setBounds(0, 0, 30, 30);
            tableIconContainer.add(iconFastForward).expand().pad(10).top().left();
        }
        // The stack order sets what is drawn on top: labels, then the icon, then the click
        // overlay. The overlay is above everything, so it gets clicks anywhere on the screen.
        stack.add(tableAiLabelsContainer);
        stack.add(tableIconContainer);

        if (!GameJP.getDebugJP().isAiPlaysAll()) {
            stack.add(overlayInputCollector);
        }
    }

    private void setFastForwardIcon() {
        if (Settings.fastForwardAi.getFastForwardAIEnabled()) {
            iconFastForward.setSprite(Assets.fastForwardAiIconTrue);
        } else {
            iconFastForward.setSprite(Assets.fastForwardAiIconFalse);
        }
    }

    /**
     * The "AI plays all" update runs every frame, before and on top of the normal dispatch for the
     * current step.
     */
    public void update(double delta) {
        if (GameJP.getDebugJP().isAiPlaysAll()) {
            gameState_state_aiTurn_aiPlaysAll.updateAiPlaysAll();
        }

        switch (state) {
            case STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT:
                gameState_state_aiTurn_thinkingAndZoom.updateAiThinkingMessageState(delta);
                break;
            case STATE_AI_START_TURN:
                gameState_state_aiTurn_startTurn.update(delta);
                break;
            case STATE_AI_AIR_TO_AIR_ATTACK:
                gameState_state_aiTurn_airToAirAttack.updateAirToAirAttack();
                break;
            case STATE_AI_ACTIONS:
                gameState_state_aiTurn_aiActions.updateAiActions();
                break;
        }
    }

    /**
     * this.state still holds the old step while the first switch runs, so the right helper's exit
     * is called. It is assigned only after the new helper's init. So inits see the previous value.
     */
    void changeState(int state) {
        // Clearing the stage first lets the new helper's init put its own actors on it before this
        // stack is added back.
        gameState.gameStateStage.clear();

        switch (this.state) {
            case STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT:
                gameState_state_aiTurn_thinkingAndZoom.exit();
                break;
            case STATE_AI_START_TURN:
                gameState_state_aiTurn_startTurn.exit();
                break;
            case STATE_AI_AIR_TO_AIR_ATTACK:
                gameState_state_aiTurn_airToAirAttack.exit();
                break;
            case STATE_AI_ACTIONS:
                gameState_state_aiTurn_aiActions.exit();
                break;
        }

        switch (state) {
            case STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT:
                gameState_state_aiTurn_thinkingAndZoom.initAiThinkingMessageState(gameState);
                break;
            case STATE_AI_START_TURN:
                gameState_state_aiTurn_startTurn.initStartTurnState();
                break;
            case STATE_AI_AIR_TO_AIR_ATTACK:
                gameState_state_aiTurn_airToAirAttack.initAirToAirAttack();
                break;
            case STATE_AI_ACTIONS:
                gameState_state_aiTurn_aiActions.initAiActions();
                break;
        }

        gameState.gameStateStage.addToOldStage(getStack());
        this.state = state;

        rebuildTable();
    }

    /**
     * The container is cleared and filled again on each step change, so only the table for the
     * current step is shown.
     */
    private void rebuildTable() {
        tableAiLabelsContainer.clear();
        tableAiLabelsContainer.setFillParent(true);

        if (GameJP.getDebugJP().isAiPlaysAll()) {
            tableAiLabelsContainer.add(gameState_state_aiTurn_aiPlaysAll.getAiPlaysAllTable()).fill().expand();
            if (state == STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT) {
                tableAiLabelsContainer.add(tableThinking).bottom().pad(10);
            }
        } else {
            // The air-to-air step adds nothing here, so no label is shown while it runs.
            switch (state) {
                case STATE_AI_ACTIONS:
                case STATE_AI_START_TURN:
                    tableAiLabelsContainer.add(tableTopBar).expand().top().padTop(10);
                    break;
                case STATE_AI_THINKING_MESSAGE_AND_ZOOM_OUT:
                    tableAiLabelsContainer.add(tableThinking);
                    break;
            }
        }
    }

    public void render() {

    }

    public void exit() {

    }

}
