/*
 * Builds and lays out a modal message dialog on a 1280x720 scene2d stage: a wrapped label plus Ok
 * and Cancel buttons, whose clicks play a sound and pass 0 (Ok) or 1 (Cancel) with the owner's
 * messageInt to endMessageBox. The constructor only creates the actors; setText does the layout,
 * first resetting everything through setDefaults and then adjusting it for the message code. The
 * parchment vectors record the backdrop rectangle worked out alongside the label, so other code
 * can draw behind the text.
 */
package com.brarorio.pixelsoldiers.state.message;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.game.Assets;
import com.brarorio.pixelsoldiers.uihelpers.TextButtonJP;

public class MessageStateStage {

    MessageState messageState;
    Stage stage;

    /**
     * Backdrop rectangle in stage coordinates; it is rebuilt on every setText call and is never
     * drawn by this class.
     */
    public Vector2 parchmentSize;
    public Vector2 parchmentPosition;

    public Label label;
    public TextButtonJP okButton;
    public TextButtonJP cancelButton;

    public static final float LABEL_W = 600;
    public static final float LABEL_H = 200;

    public static final float LABEL_H_LARGE = 300;

    /**
     * Width trimmed from the label so the text sits inside the parchment, with half of it, 25
     * units, as a margin on each side.
     */
    public static final float LABEL_W_BUFFER_DECREASE = 50;

    public static final float LABEL_X = 150;
    public static final float LABEL_Y = 150;

    public static final float BUTTONS_W = 300;
    public static final float BUTTONS_H = 100;

    /**
     * Creates the actors once; none of them has a usable size or position until setText runs.
     */
    MessageStateStage(final MessageState messageState){
        this.messageState = messageState;
        // StretchViewport keeps a fixed 1280x720 virtual space, so the hard-coded 640 and 360 used
        // for layout are the horizontal and vertical centres.
        stage = new Stage(new StretchViewport(1280, 720));

        parchmentSize = new Vector2();
        parchmentPosition = new Vector2();

        label = new Label(""+messageState.message, Assets.labelStyle);
        stage.addActor(label);

        okButton=new TextButtonJP("Ok",Assets.textButtonStyle);
        stage.addActor(okButton);
        okButton.addListener(
                new ClickListener(){
                    @Override
                    public void clicked (InputEvent event, float x, float y) {
                        Assets.playSound(Assets.clickSound);
                        // Ok always reports 0 whatever its caption, and Cancel reports 1, so
                        // "Yes", "Next" and "How much is it?" report 0 as well.
                        messageState.stateManager.endMessageBox(0, messageState.messageInt);
                    }
                }
        );

        cancelButton=new TextButtonJP("Cancel",Assets.textButtonStyle);
        stage.addActor(cancelButton);
        cancelButton.addListener(
                new ClickListener(){
                    @Override
                    public void clicked (InputEvent event, float x, float y) {
                        Assets.playSound(Assets.clickSound);
                        messageState.stateManager.endMessageBox(1, messageState.messageInt);
                    }
                }
        );
    }

    /**
     * Restores sizes, positions, captions and visibility before each layout, so a hidden Cancel
     * button, a changed caption or a tall label from an earlier message does not carry over.
     */
    void setDefaults(){
        // Worked example: the label is 550 wide and x = 640 - 275 = 365; the parchment is 600x200
        // at (340, 310), so the label has a 25-unit margin on each side.
        label.setSize(LABEL_W - LABEL_W_BUFFER_DECREASE, LABEL_H);
        label.setPosition(640-label.getWidth()/2, 310);
        label.setAlignment(Align.top, Align.left);
        label.setWrap(true);

        parchmentSize.set(LABEL_W, LABEL_H);
        parchmentPosition.set(label.getX()-LABEL_W_BUFFER_DECREASE/2, label.getY());

        okButton.setSize(BUTTONS_W, BUTTONS_H);
        // The buttons hang directly below the label: Ok at (340, 210) and Cancel at x = 340 + 300
        // = 640, so together they cover the parchment's full 600-unit width.
        okButton.setPosition(parchmentPosition.x, label.getY() - okButton.getHeight());
        okButton.setVisible(true);
        okButton.setText("Ok");

        cancelButton.setSize(BUTTONS_W, BUTTONS_H);
        cancelButton.setPosition(parchmentPosition.x + okButton.getWidth(), label.getY() - okButton.getHeight());
        cancelButton.setVisible(true);
        cancelButton.setText("Cancel");
    }

    /**
     * setDefaults must run before the switch, because each case changes only part of the layout
     * and relies on the reset values for the rest.
     */
    public void setText(String message, int messageInt){
        setDefaults();
        switch(messageInt){
            case 0: // single wide Ok button
                cancelButton.setVisible(false);
                // With Cancel hidden, Ok is widened to the full 600-unit parchment width.
                okButton.setWidth(LABEL_W);
                break;
            case 2: // large label, Ok and Cancel
                label.setHeight(LABEL_H_LARGE);
                // 720/2 is integer division (360), so y = 360 - 150 + 50 = 260; the 300-tall label
                // then reaches 560 and the buttons drop to y = 160.
                label.setY((720/2 - label.getHeight()/2 + 50));
                parchmentSize.y = label.getHeight();
                parchmentPosition.y=label.getY();
                okButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setY(label.getY() - okButton.getHeight());
                break;
            case 3: // Yes and No
                okButton.setText("Yes");
                cancelButton.setText("No");
                break;
            case 4: // large label, single wide Ok button
                label.setHeight(LABEL_H_LARGE);
                label.setY((720 / 2 - label.getHeight() / 2 + 50));
                parchmentSize.y = label.getHeight();
                parchmentPosition.y=label.getY();
                okButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setVisible(false);
                okButton.setWidth(LABEL_W);
                break;
            case 5: // large label, single wide Next button
                label.setHeight(LABEL_H_LARGE);
                label.setY((720 / 2 - label.getHeight() / 2 + 50));
                parchmentSize.y = label.getHeight();
                parchmentPosition.y = label.getY();
                okButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setVisible(false);
                okButton.setWidth(LABEL_W);
                okButton.setText("Next");
                break;
            case 6: // large label, purchase prompt
                label.setHeight(LABEL_H_LARGE);
                label.setY((720 / 2 - label.getHeight() / 2 + 50));
                parchmentSize.y = label.getHeight();
                parchmentPosition.y = label.getY();
                okButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setY(label.getY() - okButton.getHeight());
                cancelButton.setText("Not now, thanks");
                okButton.setText("How much is it?");
                break;
            // Codes 1 and any other value keep the default layout, with Ok and Cancel side by
            // side.
            default:
                break;
        }
        // The text is set last, after the label has its final size, so wrapping uses the width and
        // height chosen above.
        label.setText(message);
    }

    public Stage getStage(){
        return stage;
    }
}
