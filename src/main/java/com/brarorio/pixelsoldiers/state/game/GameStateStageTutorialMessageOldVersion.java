/*
 * Shows a tutorial message panel on its own 1280x720 stage, with a wrapped text label and a column
 * of three buttons. The constructor builds the label and the buttons. setLabel then fills in the
 * text and places the label, and setSetArrowButtonsDisabled turns the arrow buttons on or off
 * together. The buttons pass clicks to TutorialLogic to close the message or move between
 * messages.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialLogic;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameStateStageTutorialMessageOldVersion {
    /**
     * The parchment is a square 500 units on a side at (290,110). The label starts 20 units inside
     * it, so LABEL_X is 310, and it spans 460 units.
     */
    public final static float PARCHMENT_W = 500;
    public final static float PARCHMENT_H = PARCHMENT_W;
    public final static float PARCHMENT_BUFFER = 20;
    public final static float PARCHMENT_X = 290;
    public final static float PARCHMENT_Y = 110;
    public final static float LABEL_W = 460;
    public final static float LABEL_H = PARCHMENT_H;
    public final static float LABEL_X = PARCHMENT_X + PARCHMENT_BUFFER;
    public final static float LABEL_Y = PARCHMENT_Y;
    /**
     * The sprite X and width also set where the button column sits and how wide it is.
     */
    public final static float SPRITE_X = 795;
    public final static float SPRITE_Y = 425;
    public final static float SPRITE_W = 300;
    public final static float SPRITE_H = 185;
    public final static float BUTTON_BUFFER = 5;
    public final static float LOWEST_BUTTON_Y = 110;

    Stage stage;
    Label label;
    Sprite sprite;

    GameState gameState;

    TextButtonJP doneButton;
    TextButtonJP previousButton;
    TextButtonJP nextButton;

    GameStateStageTutorialMessageOldVersion(GameState gameState){
        this.gameState = gameState;

        // StretchViewport scales the fixed 1280x720 layout to any screen, so all the constants
        // below are in these virtual units.
        stage = new Stage(new StretchViewport(1280, 720));
        label = new Label("TutorialLogic", Styles.labelStyles.getLabelStyle());
        stage.addActor(label);

        doneButton = new TextButtonJP(Strings.Ok(), Styles.textButtonStyles.getTextButtonStyle());
        // Each button is 300 by 100, because SPRITE_W / 3 is 100.
        doneButton.setSize(SPRITE_W, SPRITE_W / 3);
        doneButton.setPosition(SPRITE_X, LOWEST_BUTTON_Y);
        stage.addActor(doneButton);

        doneButton.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y){
                Assets.playSound(Assets.clickSound);
                // Closing goes through TutorialLogic with the owning game state, not through this
                // class.
                TutorialLogic.closedMessage(gameState);
            }
        });

        previousButton = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyle());
        previousButton.setSize(SPRITE_W, SPRITE_W / 3);
        // The previous button sits one button height plus a 5 unit gap above the done button: 110
        // + 100 + 5 = 215.
        previousButton.setPosition(doneButton.getX(), doneButton.getY() + doneButton.getHeight() + BUTTON_BUFFER);
        stage.addActor(previousButton);

        previousButton.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y){
                if(!nextButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    TutorialLogic.previousMessage();
                }
            }
        });

        nextButton = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyle());
        nextButton.setSize(SPRITE_W, SPRITE_W / 3);
        // The next button stacks above the previous one: 110 + 100 + 100 + 2*5 = 320.
        nextButton.setPosition(doneButton.getX(), doneButton.getY() + doneButton.getHeight() + previousButton.getHeight() + BUTTON_BUFFER * 2);
        stage.addActor(nextButton);

        nextButton.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y){
                // The listener checks the disabled flag itself before it plays a sound or advances
                // the message.
                if(!nextButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    TutorialLogic.nextMessage();
                }
            }
        });
    }

    /**
     * The label is laid out here on every call, not in the constructor, so it has no fixed size
     * until the first message is set. The sprite is only stored in a field.
     */
    public void setLabel(String text, Sprite sprite){
        label.setPosition(410, PARCHMENT_Y);
        label.setPosition(LABEL_X, LABEL_Y);
        label.setSize(LABEL_W, LABEL_H);
        label.setAlignment(Align.topLeft, Align.left);
        label.setWrap(true);

        label.setText(text);
        this.sprite = sprite;
    }

    /**
     * Both arrow buttons always share one disabled state.
     */
    public void setSetArrowButtonsDisabled(boolean setDisabled){
        previousButton.setDisabled(setDisabled);
        nextButton.setDisabled(setDisabled);
    }

    public Stage getStage() {
        return stage;
    }
}
