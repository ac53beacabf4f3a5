/*
 * Builds the scene2d interface for the end screen: a victory or defeat logo above a hidden prompt
 * label, and a second full-screen table holding an empty label that catches taps. The logo is
 * chosen once, at construction, from the state's winner. readyForInput reveals the prompt and
 * attaches a click listener that queues a change to the menu state.
 */
package com.brarorio.pixelsoldiers.endcampaign;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class EndCampaignStage {

    private final Stage stage;
    private final EndCampaignState endCampaignState;
    private final Label labelTapWhenReady;
    private boolean tapWhenReadyShown;
    private final Label inputCollectorLabel;


    EndCampaignStage(EndCampaignState endCampaignState) {

        this.endCampaignState = endCampaignState;

        // A ScreenViewport, which EndCampaignState.resize updates so the layout follows the window
        // size.
        stage = new Stage(new ScreenViewport());

        // The winner is read here, so the state must set it before building this stage.
        Image logoImage = new Image(getDefeatVictoryLogo());
        logoImage.setScaling(Scaling.fit);
        labelTapWhenReady = new Label("", Styles.labelStyles.getLabelWhiteStyle());
        labelTapWhenReady.setText(Strings.TapWhenReadyToContinue());
        labelTapWhenReady.setAlignment(Align.bottom);
        labelTapWhenReady.setVisible(false);
        tapWhenReadyShown = false;


        TableOp table = new TableOp(Assets.skin);
        table.setFillParent(true);
        stage.addActor(table);

        // grow and uniform make the logo row and the prompt row share the screen height equally.
        table.defaults().grow().uniform();
        table.add(logoImage);
        table.row();
        table.add(labelTapWhenReady).padBottom(10);


        // Added after the main table, so scene2d hit-tests it first; its growing empty label
        // covers the whole screen and receives a tap anywhere.
        TableOp inputCollectorTable = new TableOp(Assets.skin);
        inputCollectorLabel = new Label("", Styles.labelStyles.getLabelStyle());
        inputCollectorTable.add(inputCollectorLabel).grow();
        inputCollectorTable.setFillParent(true);
        stage.addActor(inputCollectorTable);

    }

    private Sprite getDefeatVictoryLogo() {
        Sprite victorySprite = Assets.victory;
        Sprite defeatSprite = Assets.defeat;
        return isPlayerWinner() ? victorySprite : defeatSprite;
    }

    private boolean isPlayerWinner() {
        return endCampaignState.isPlayerWinner();
    }

    public Stage getStage() {
        return stage;
    }

    // Show Tap to Continue label and listen for tap to finish:
    public void readyForInput() {
        // The flag makes repeat calls do nothing, so the state can call this on every tick without
        // stacking listeners.
        if (!tapWhenReadyShown) {
            inputCollectorLabel.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    StateChanger.addStateChangeEvent(new StateChangeEvent(0, endCampaignState.stateManager.menuState, null));
                }
            });
            labelTapWhenReady.setVisible(true);
            tapWhenReadyShown = true;
        }
    }
}
