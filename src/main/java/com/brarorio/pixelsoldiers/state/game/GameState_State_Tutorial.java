/*
 * Draws the tutorial overlay: a darkened layer holding a wrapped text panel beside a picture and a
 * column of next, previous and OK buttons. The text, the picture and the button state are read
 * from TutorialLogic's static state, and button clicks call back into TutorialLogic. Whenever
 * TutorialLogic reports it was just updated, update rebuilds the whole overlay and then clears
 * that flag. Each rebuild first clears the stack, so only one copy of the overlay is shown at a
 * time.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialLogic;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_Tutorial extends GameState_State {
    /**
     * A wrapping label needs a set width to work out its line breaks, so the text column is fixed
     * at this width.
     */
    public static final float TUTORIAL_TEXT_LABEL_WIDTH = 700;

    GameState_State_Tutorial(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {
        buildTable();
    }

    @Override
    public void update(double delta) {
        // Resetting the flag after the rebuild keeps later updates from rebuilding the overlay
        // every frame until TutorialLogic changes again.
        if (TutorialLogic.isJustUpdated()) {
            buildTable();
            TutorialLogic.setJustUpdatedBackToFalse();
        }
    }

    private void buildTable() {
        stack.clear();

        // The constructor text is replaced at once by TutorialLogic's message. Disabling touch
        // keeps the label from catching clicks.
        Label labelTutorialMessage = new Label("TutorialLogic", Styles.labelStyles.getLabelStyle());
        labelTutorialMessage.setAlignment(Align.topLeft);
        labelTutorialMessage.setText(TutorialLogic.getTextToDisplay());
        labelTutorialMessage.setTouchable(Touchable.disabled);
        labelTutorialMessage.setWrap(true);

        Sprite spriteToDisplay = TutorialLogic.getSpriteToDisplay();
        // Falls back to the plain parchment sprite when the current tutorial step supplies no
        // picture.
        if (spriteToDisplay == null) spriteToDisplay = Assets.parchment;

        ImageActorJp actorSpriteToDisplay = new ImageActorJp(spriteToDisplay);
        TextButtonJP okButton = new TextButtonJP(Strings.Ok(), Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP previousButton = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP nextButton = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyle());

        previousButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A listener added to a button still receives clicks while the button is disabled,
                // so each listener checks the flag itself before playing a sound or changing the
                // message.
                if (!previousButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    TutorialLogic.previousMessage();
                }
            }
        });
        nextButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!nextButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    TutorialLogic.nextMessage();
                }
            }
        });
        okButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!okButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    TutorialLogic.closedMessage(gameState);
                }
            }
        });

        // Only previous and next follow TutorialLogic's disabled flag; OK is never disabled here,
        // so the player can always close the message.
        boolean buttonsDisabled = TutorialLogic.isButtonsDisabled();
        previousButton.setDisabled(buttonsDisabled);
        nextButton.setDisabled(buttonsDisabled);

        Table tableFlagAndNextButtons = new Table(Assets.skin);
        tableFlagAndNextButtons.add(actorSpriteToDisplay).width(300).height(185);
        tableFlagAndNextButtons.setBackground(Assets.parchmentButtonPatch);

        Table tableNextAndShowPreviousMessage = new Table(Assets.skin);
        tableNextAndShowPreviousMessage.defaults().width(300);

        tableNextAndShowPreviousMessage.add(nextButton).height(100).fill();
        tableNextAndShowPreviousMessage.row();

        tableNextAndShowPreviousMessage.add(previousButton).height(100).fill();

        tableNextAndShowPreviousMessage.row();
        tableNextAndShowPreviousMessage.add(okButton).height(100).fill();


        tableNextAndShowPreviousMessage.setBackground(Assets.parchmentButtonPatch);

        Table tableWithFlagAndOk = new Table(Assets.skin);
        tableWithFlagAndOk.add(tableFlagAndNextButtons);
        tableWithFlagAndOk.row();
        tableWithFlagAndOk.add(tableNextAndShowPreviousMessage);

        Table tableWithText = new Table(Assets.skin);
        tableWithText.add(labelTutorialMessage).width(TUTORIAL_TEXT_LABEL_WIDTH).fill().expand().pad(10);
        tableWithText.setBackground(Assets.parchmentPatch);

        Table tableMain = new Table(Assets.skin);
        // minHeight makes the text panel at least as tall as the right column, which stacks the
        // 185-high picture over three 100-high buttons, plus any padding from the background
        // patches.
        tableMain.add(tableWithText).minHeight(tableWithFlagAndOk.getPrefHeight());
        tableMain.add(tableWithFlagAndOk);

        Table table_DarkenBackground = new Table(Assets.skin);
        table_DarkenBackground.add(tableMain);
        table_DarkenBackground.setBackground(Assets.darkBackGround);
        stack.add(table_DarkenBackground);
    }

    @Override
    public void render() {

    }

    @Override
    public void exit() {

    }
}
