/*
 * Builds the attack forecast overlay. A right-hand panel holds a title and attacker, defender and
 * charge lines, all filled by setSimpleLabelTextFire. Fire and Charge buttons confirm the attack
 * through gameWorld.attackLogic. Cancel also goes through attackLogic, then picks the next mode
 * from the selected unit's remaining movement points. chargePossible enables or disables Charge,
 * and the Fire and Charge listeners skip their action when their button is disabled. A full-screen
 * click catcher returns to the previous mode.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.game.Assets;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.uihelpers.TextButtonJP;

public class GameStateStageAttack {

    public static final float LABEL_PARCHMENT_X_BUFFER = 15;
    public static final float LABEL_W = 300;
    public static final float LABEL_H = 440;
    public static final float LABEL_DEFENDER_X = 665;
    public static final float LABEL_DEFENDER_Y = 140;
    /**
     * Attacker column spans x 315 to 615; the 50 px LABEL_SEPERATION gap puts the defender column
     * at 665.
     */
    public static final float LABEL_ATTACKER_X = 315;
    public static final float LABEL_ATTACKER_Y = LABEL_DEFENDER_Y;
    public static final float LABEL_SEPERATION = 50;

    /**
     * The simple panel covers x 970 to 1270 and y 230 to 600; its parchment buffer insets the text
     * by half the buffer (7.5 px) on each side.
     */
    public static final float LABEL_SIMPLE_X = 970;
    public static final float LABEL_SIMPLE_Y = 230;
    public static final float LABEL_SIMPLE_W = 300;
    public static final float LABEL_SIMPLE_H = 370;
    public static final float LABEL_SIMPLE_PARCHMENT_BUFFER = 15;

    /**
     * Mode values for labelSimpleMode, which starts in fire mode.
     */
    int LABEL_SIMPLE_MODE_MELEE = 0;
    int LABEL_SIMPLE_MODE_FIRE = 1;
    int labelSimpleMode = LABEL_SIMPLE_MODE_FIRE;

    String fireAnalysis = "";

    String meleeAnalysis = "";

    String fireButtonText = "Fire Mode";
    String meleeButtonText = "Melee Mode";

    TextButtonJP meleeToFireSwitchButton;

    GameState gameState;
    Stage stage;
    Label labelSimpleAttcker;
    Label labelSimpleDefender;
    Label labelSimpleCharge;
    Label labelSimpleTitle;
    Label labelDefenders;
    Label labelAttackers;
    Label backGroundInputCollector;
    TextButtonJP attackButton;
    TextButtonJP cancelButton;
    TextButtonJP chargeButton;

    GameStateStageAttack(GameState gameState) {
        this.gameState = gameState;
        stage = new Stage(new StretchViewport(1280, 720));


        labelSimpleTitle = new Label("labelForcast", Assets.labelStyle);
        // Offsetting by half the buffer and shrinking by the whole buffer gives a 285x355 box at
        // (977.5, 237.5), with 7.5 px margin on every side.
        labelSimpleTitle.setPosition(LABEL_SIMPLE_X+LABEL_SIMPLE_PARCHMENT_BUFFER/2,LABEL_SIMPLE_Y+LABEL_SIMPLE_PARCHMENT_BUFFER/2);
        labelSimpleTitle.setSize(LABEL_SIMPLE_W-LABEL_SIMPLE_PARCHMENT_BUFFER, LABEL_SIMPLE_H-LABEL_SIMPLE_PARCHMENT_BUFFER);
        labelSimpleTitle.setAlignment(Align.top, Align.left);
        labelSimpleTitle.setWrap(true);
        stage.addActor(labelSimpleTitle);

        float gap = 20;
        float x_indent = 30;
        // Line height is used to stack the rows below the title, two text lines per row.
        float lineHeight = Assets.labelStyle.font.getLineHeight();

        // Each row has the same box size and top alignment as the title, so lowering its y by one
        // line height plus one gap lowers its text by exactly that much, indented 30 px.
        labelSimpleAttcker = new Label("labelForcast", Assets.labelStyle);
        labelSimpleAttcker.setPosition(LABEL_SIMPLE_X+LABEL_SIMPLE_PARCHMENT_BUFFER/2+x_indent,
                labelSimpleTitle.getY() - 1*lineHeight - 1*gap);
        labelSimpleAttcker.setSize(LABEL_SIMPLE_W-LABEL_SIMPLE_PARCHMENT_BUFFER, LABEL_SIMPLE_H-LABEL_SIMPLE_PARCHMENT_BUFFER);
        labelSimpleAttcker.setAlignment(Align.topLeft, Align.topLeft);
        labelSimpleAttcker.setWrap(true);
        stage.addActor(labelSimpleAttcker);

        labelSimpleDefender = new Label("labelForcast", Assets.labelStyle);
        labelSimpleDefender.setPosition(LABEL_SIMPLE_X+LABEL_SIMPLE_PARCHMENT_BUFFER/2+x_indent,
                labelSimpleTitle.getY() - 3*lineHeight - 2*gap);
        labelSimpleDefender.setSize(LABEL_SIMPLE_W-LABEL_SIMPLE_PARCHMENT_BUFFER, LABEL_SIMPLE_H-LABEL_SIMPLE_PARCHMENT_BUFFER);
        labelSimpleDefender.setAlignment(Align.topLeft, Align.topLeft);
        labelSimpleDefender.setWrap(true);
        stage.addActor(labelSimpleDefender);

        labelSimpleCharge = new Label("labelForcast", Assets.labelStyle);
        labelSimpleCharge.setPosition(LABEL_SIMPLE_X+LABEL_SIMPLE_PARCHMENT_BUFFER/2+x_indent,
                labelSimpleTitle.getY() - 5*lineHeight - 3*gap);
        labelSimpleCharge.setSize(LABEL_SIMPLE_W-LABEL_SIMPLE_PARCHMENT_BUFFER, LABEL_SIMPLE_H-LABEL_SIMPLE_PARCHMENT_BUFFER);
        labelSimpleCharge.setAlignment(Align.topLeft, Align.topLeft);
        labelSimpleCharge.setWrap(true);
        stage.addActor(labelSimpleCharge);




        labelDefenders = new Label("Defenders", Assets.labelStyle);
        labelDefenders.setPosition(LABEL_DEFENDER_X, LABEL_DEFENDER_Y);
        labelDefenders.setSize(LABEL_W, LABEL_H);
        labelDefenders.setAlignment(Align.top, Align.left);
        labelDefenders.setWrap(true);

        labelAttackers = new Label("Attackers", Assets.labelStyle);
        labelAttackers.setPosition(LABEL_ATTACKER_X, LABEL_ATTACKER_Y);
        labelAttackers.setSize(LABEL_W, LABEL_H);
        labelAttackers.setAlignment(Align.top, Align.left);
        labelAttackers.setWrap(true);


        // An empty full-screen label that catches clicks anywhere and returns to the previous
        // mode.
        backGroundInputCollector = new Label("", Assets.labelStyle);
        backGroundInputCollector.setPosition(0, 0);
        backGroundInputCollector.setSize(1280, 720);
        backGroundInputCollector.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameState.changeModePrevious();
            }
        });


        attackButton = new TextButtonJP("Fire!", Assets.textButtonStyleRed);
        attackButton.setSize(300, 100);
        attackButton.setPosition(970, 120);
        stage.addActor(attackButton);
        attackButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Click listeners fire on disabled buttons as well, so the handler checks the
                // disabled state itself.
                if (!attackButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    gameState.gameWorld.attackLogic.fireAttackConfirmed();
                }
            }
        });

        cancelButton = new TextButtonJP("Cancel", Assets.textButtonStyle);
        cancelButton.setSize(300, 100);
        cancelButton.setPosition(970, 10);
        cancelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Assets.playSound(Assets.clickSound);
                gameState.gameWorld.attackLogic.attackCancelled();
                // A unit with movement points left goes to mode 3 after cancelling, otherwise to
                // mode 1; this needs a selected unit, or getMp would be called on null.
                Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
                if (unit.getMp() > 0) {
                    gameState.changeMode(3);
                } else {
                    gameState.changeMode(1);
                }

            }
        });

        chargeButton = new TextButtonJP("CHARGE!!!", Assets.textButtonStyleBurgundy);
        chargeButton.setSize(300, 100);
        chargeButton.setPosition(970, 10);
        stage.addActor(chargeButton);
        chargeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // As with Fire, a disabled Charge button only ignores the click here.
                if (!chargeButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    gameState.gameWorld.attackLogic.chargeAttackConfirmed();
                }
            }
        });

    }

    /**
     * Sets all four panel texts at once; callers supply each line's full text.
     */
    public void setSimpleLabelTextFire(String titleText, String attackerText, String defenderText, String chargeText) {
        labelSimpleTitle.setText(titleText);
        labelSimpleAttcker.setText(attackerText);
        labelSimpleDefender.setText(defenderText);
        labelSimpleCharge.setText(chargeText);
    }

    public void setDefendersLabelText(String text) {
        labelDefenders.setText(text);
    }

    public void setAttackersLabelText(String text) {
        labelAttackers.setText(text);
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Disabling is the only thing that blocks a charge, through the check in the Charge listener.
     */
    public void chargePossible(boolean possible) {
        chargeButton.setDisabled(!possible);
        chargeButton.setStyle(chargeButton.getStyle());
    }
}
