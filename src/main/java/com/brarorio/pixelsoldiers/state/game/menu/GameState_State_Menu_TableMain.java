/*
 * Builds the menu panel of turn label and six buttons, and keeps the end-turn button's enabled
 * state and colour in step with the world. The owning menu state calls updateNextTurnButton on
 * each update, which reads deployment status, unmoved unit counts and the world colour blink flag.
 * Button presses call back into the menu state to change mode, or into the game state to save,
 * restart or advance the turn.
 */
package com.brarorio.pixelsoldiers.state.game.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialLogic;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

/**
 * Class to build the Table that contains the general menu elements for the Game Menu.
 * E.g Next turn button, Tutorials button, quit button etc.
 */
public class GameState_State_Menu_TableMain {

    private GameState_State_Menu gameStateState_menu;
    private TextButtonJP nextTurnButton;
    private Label turnLabel;

    /**
     * This is the last blink value recorded while no player units were left to move; it keeps that
     * value while units remain.
     */
    private boolean isShouldNextTurnButtonGoRed = false;
    /**
     * Tracks the style currently applied, so the style is only swapped when the wanted colour
     * changes, not on every update.
     */
    boolean isNextTurnButtonRed = false;

    TableOp tableContainer;

    GameState_State_Menu_TableMain(GameState_State_Menu gameStateState_menu) {
        this.gameStateState_menu = gameStateState_menu;

        tableContainer = new TableOp(Assets.skin);
        Table table = buildTable();
        tableContainer.add(table);

    }



    /**
     * While any player is deploying, the button is disabled and its colour is left as it is.
     * Otherwise it is enabled and its colour follows the recorded blink value.
     */
    void updateNextTurnButton() {
        boolean isAnyPlayerDeploying = gameStateState_menu.gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying();
        if (isAnyPlayerDeploying) {
            if (!nextTurnButton.isDisabled()) {
                nextTurnButton.setDisabled(true);
            }
        } else {
            nextTurnButton.setDisabled(false);
        }

        if (!isAnyPlayerDeploying) {
            updateButtonStyles(gameStateState_menu.gameState.gameWorld.colour.isAlphaBlinking);
            setNextTurnButtonRed(isShouldNextTurnButtonGoRed);
        }
    }

    private void updateButtonStyles(boolean isShouldNextTurnButtonGoRed) {
        int numUnmovedPlayerUnits = gameStateState_menu.gameState.gameWorld.unitSelectionLogic.getNumUnmovedPlayerUnits();
        int numUnmovedRoutedPlayerUnits = gameStateState_menu.gameState.gameWorld.unitSelectionLogic.getNumUnmovedRoutedPlayerUnits();

        // The blink value is only taken once every player unit, routed ones included, has moved.
        // For example, with 0 unmoved units and 1 unmoved routed unit the recorded value stays
        // unchanged.
        if (numUnmovedPlayerUnits < 1 && numUnmovedRoutedPlayerUnits < 1) {
            this.isShouldNextTurnButtonGoRed = isShouldNextTurnButtonGoRed;
        }
    }





    private void setNextTurnButtonRed(boolean isGoRed) {
        // Both branches check the current colour, so repeated calls with the same value do
        // nothing.
        if (isGoRed && !isNextTurnButtonRed) {
            nextTurnButton.setStyle(getTextButtonStyleRed());
            isNextTurnButtonRed = true;
        } else if (!isGoRed && isNextTurnButtonRed){
            nextTurnButton.setStyle(getTextButtonStyle());
            isNextTurnButtonRed = false;
        }
    }

    private static TextButton.TextButtonStyle getTextButtonStyleRed() {
        return Styles.textButtonStyles.getTextButtonStyleRedOp();
    }



    public TableOp buildTable() {
        TableOp table = new TableOp(Assets.skin);

        // The label starts empty; the menu state fills it through setTurnLabelText after
        // construction, which needs buildTable to have run.
        turnLabel = new Label("", Styles.labelStyles.getLabelStyleOp());
        turnLabel.setAlignment(Align.center);

        TextButton.TextButtonStyle textButtonStyle = getTextButtonStyle();

        nextTurnButton = new TextButtonJP(Strings.EndTurn(), textButtonStyle);
        TextButtonJP quitButton = new TextButtonJP(Strings.Quit(), textButtonStyle);
        TextButtonJP resumeButton = new TextButtonJP(Strings.Resume(), textButtonStyle);
        TextButtonJP tutorialButton = new TextButtonJP(Strings.Tutorials(), textButtonStyle);
        TextButtonJP restartBattleButton = new TextButtonJP(Strings.RestartBattle(), textButtonStyle);
        // Wrapping lets the longer restart caption break over lines within its cell.
        restartBattleButton.setWrap(true);
        TextButtonJP optionsButton = new TextButtonJP(Strings.Options(), textButtonStyle);

        /* Listeners */
        tutorialButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                TutorialLogic.openTutorialFromMenu(gameStateState_menu.gameState);
            }
        });

        quitButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);

                // Saving happens before switching to the menu state.
                gameStateState_menu.gameState.saveGame();
                gameStateState_menu.gameState.gotoMenuState();
            }
        });

        restartBattleButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                MsgBox msgBox = new MsgBox(Strings.RestartBattleConfirmation());
                // The restart only runs from the OK action of the confirmation box, not directly
                // on press.
                msgBox.setOkButtonEvent(() -> gameStateState_menu.gameState.restartGameState());
                msgBox.setMsgBoxType(2);
                MsgBox.addStaticMessageBox(msgBox);
            }
        });

        resumeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                gameStateState_menu.setMode(GameState_State_Menu.MODE_BACK_TO_GAME);
            }
        });

        nextTurnButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The listener checks the disabled flag itself, so a press during deployment
                // neither leaves the menu nor advances the turn.
                if (!nextTurnButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    // The menu is left through the back-to-game mode before the turn manager is
                    // told about the press.
                    gameStateState_menu.setMode(GameState_State_Menu.MODE_BACK_TO_GAME);
                    gameStateState_menu.gameState.gameWorld.getTurnManager().nextTurnButtonPressEvent();
                }
            }
        });

        optionsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                gameStateState_menu.setMode(GameState_State_Menu.MODE_OPTIONS);
            }
        });

        /* Add the buttons to the table */
        table.add(turnLabel).pad(10f).colspan(2);
        table.row();
        table.addWiderSized(resumeButton);
        table.addWiderSized(nextTurnButton);
        table.row();
        table.addWiderSized(tutorialButton);
        table.addWiderSized(optionsButton);
        table.row();
        table.addWiderSized(restartBattleButton);
        table.addWiderSized(quitButton);

        table.setBackground(Assets.parchmentPatch);

        return table;
    }

    private static TextButton.TextButtonStyle getTextButtonStyle() {
        return Styles.textButtonStyles.getTextButtonStyleOp();
    }

    /**
     * This is only valid after buildTable has created the label, which the constructor does.
     */
    public void setTurnLabelText(String newTurnLabel) {
        turnLabel.setText(newTurnLabel);
    }

    public Table getTable() {
        return tableContainer;
    }
}
