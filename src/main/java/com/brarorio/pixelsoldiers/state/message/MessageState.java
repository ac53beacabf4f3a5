/*
 * Shows one MsgBox over a dimmed full-screen backdrop as its own game state. It uses two stages: a
 * 1280x720 stretch-viewport stage holding a white pixel tinted translucent black, and a
 * screen-viewport stage that the MsgBox builds its tables into. setMsgBox must run before execute,
 * because execute reads msgBox without a null check. enter wires input to the message stage and
 * then to a desktop key handler, execute re-applies that input every frame and can close the box,
 * and render draws the backdrop before the box so the box stays on top.
 */
package com.brarorio.pixelsoldiers.state.message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;

public class MessageState implements StateInterface {
    private static final float alphaDarkBackgroundStart = 0.0f;
    private static final float alphaDarkBackgroundEnd = 0.75f;
    private static final float alphaDarkBackgroundChange = 0.05f;
    private static final boolean isUsingFadeToDarkBackground = false;

    private float alphaDarkBackgroundCurrent = alphaDarkBackgroundStart;
    StateManager stateManager;

    private InputMultiplexer inputMultiplexer;
    private final Stage stage;
    private final Stage stageDarkBackground;
    /**
     * Built at field initialisation with Assets.skin, so the skin must already be loaded when a
     * MessageState is constructed.
     */
    TableOp backgroundTable = new TableOp(Assets.skin);
    private ImageActorJp imageActorJp;
    public MsgBox msgBox;
    private UpdateCountDownMsgBox updateCountDownMsgBox;

    public MessageState(StateManager stateManager) {
        this.stateManager = stateManager;
        inputMultiplexer = new InputMultiplexer();
        stage = new Stage(new ScreenViewport());
        // A stretch viewport fixed at 1280x720 makes the single expanded image cover the whole
        // window at any aspect ratio.
        stageDarkBackground = new Stage(new StretchViewport(1280f, 720f));
        addDarkBackgroundToStage();
        updateCountDownMsgBox = new UpdateCountDownMsgBox();
    }

    /**
     * Clears the table first so repeated calls from setMsgBox replace the backdrop image instead
     * of stacking another one.
     */
    private void addDarkBackgroundToStage() {
        alphaDarkBackgroundCurrent = alphaDarkBackgroundEnd;
        backgroundTable.clear();
        Sprite sprite = Assets.whitePixel;
        imageActorJp = new ImageActorJp(sprite);
        backgroundTable.add(imageActorJp).expand().fill();
        backgroundTable.setFillParent(true);
        stageDarkBackground.addActor(backgroundTable);
    }

    private void checkDarkBackGroundAndColourOfSpriteCosItMightHaveBeenChanged() {
        if (imageActorJp != null) {
            // Because addDarkBackgroundToStage starts the alpha at the end value, this clamp holds
            // it at 0.75 every frame: 0.75 + 0.05 = 0.80, which is cut back to 0.75.
            alphaDarkBackgroundCurrent += alphaDarkBackgroundChange;
            if (alphaDarkBackgroundCurrent >= alphaDarkBackgroundEnd) {
                alphaDarkBackgroundCurrent = alphaDarkBackgroundEnd;
            }
            // Colour and alpha are written on every frame, not once, so any tint applied to this
            // sprite elsewhere is overwritten before each draw.
            Sprite sprite = imageActorJp.getSprite();
            sprite.setColor(Color.BLACK);
            sprite.setAlpha(alphaDarkBackgroundCurrent);
        }
    }

    public void setMsgBox(MsgBox msgBox) {
        this.msgBox = msgBox;
        // Both stages are cleared before the new box builds itself, otherwise the previous box's
        // actors would stay visible underneath it.
        stage.clear();
        stageDarkBackground.clear();
        addDarkBackgroundToStage();
        msgBox.buildMsgBox(this);
    }

    @Override
    public void enter(Object object) {
        // Builds a fresh multiplexer on each entry; the stage is first so UI actors get each event
        // before the desktop key handler does.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);

        inputMultiplexer.addProcessor(new MessageBoxDesktopInput(this));

        Gdx.input.setInputProcessor(inputMultiplexer);
        // Catching BACK keeps the Android back key from leaving the app while a box is shown.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Restarts the countdown clock so a countdown box gets its full time from the moment this
        // state is entered.
        updateCountDownMsgBox.reset();
    }

    @Override
    public void exit() {
        // Hides any on-screen keyboard that an input box may have opened.
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    @Override
    public void execute(double delta) {
        // Input is re-applied every tick, so another component cannot keep the input processor
        // while this state is active.
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // With the debug skip flag on, an OK-only box is confirmed and every other type is
        // cancelled, so the box closes without user input.
        if (GameJP.getDebugJP().isSkipMsgBoxs()) {
            if (msgBox.msgBoxType == MsgBox.TYPE_OK_ONLY) {
                msgBox.getOkAndCloseMsgEvent().triggered();
            } else {
                msgBox.getCancelAndCloseMsgEvent().triggered();
            }
        }
        if (msgBox.isCountdown()) {
            updateCountDownMsgBox.update(msgBox);
            // When the countdown runs out, the box is closed through the cancel path, which also
            // runs any no-button callback.
            if (updateCountDownMsgBox.isCountdownComplete()) {
                msgBox.getCancelAndCloseMsgEvent().triggered();
            }
        }
    }

    @Override
    public void render(double alpha, double delta) {
        checkDarkBackGroundAndColourOfSpriteCosItMightHaveBeenChanged();
        renderStage(stageDarkBackground);
        renderStage(stage);
    }

    /**
     * Each stage's viewport is applied before drawing, because the two stages use different
     * viewports and the GL viewport would otherwise stay set to the last one.
     */
    private void renderStage(Stage stage) {
        stage.getViewport().apply();

        stage.getBatch().setProjectionMatrix(stage.getCamera().combined);
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
        stageDarkBackground.dispose();
    }

    /**
     * Both resume callbacks restore the same input setup as execute, so input returns to the box
     * after another overlay ends.
     */
    @Override
    public void resumeFromMessageBox() {
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resumeFromFadeIn() {
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resize(int width, int height) {
        if (stage != null) {
            // Passing true re-centres each camera on the new size.
            stage.getViewport().update(width, height, true);
        }
        if (stageDarkBackground != null) {
            stageDarkBackground.getViewport().update(width, height, true);
        }
    }

    @Override
    public String getStateName() {
        return "MessageState";
    }

    public Stage getStage() {
        return stage;
    }

}
