/*
 * Builds the scene2d overlay for the progress screen: a centred title, Victory and Defeat labels
 * over the two ends of the track, and a Done button. The stage uses a 1280 by 720 stretch
 * viewport, the same coordinate space as the track drawn by ProgressStateLine, so the labels line
 * up with the track ends at any window size.
 */
package com.brarorio.pixelsoldiers.endgameprogress;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;

public class ProgressStateStage {

    public static final float LABEL_W = 300f;
    public static final float LABEL_H = 100f;
    public static final float LABEL_TITLE_Y = 450f;
    public static final float LABEL_Y = 400f;

    private Stage stage;

    ProgressStateStage(final ProgressState progressState) {

        stage = new Stage(new StretchViewport(1280f, 720f));

        float currentY = LABEL_TITLE_Y + 170f;
        Label labelTitle = new Label("Campaign Progress", Styles.labelStyles.getLabelStyleGameProgress());
        // Centres the title by measuring its rendered text width with GlyphLayout and subtracting
        // half of it from the screen centre 640; it sits at y 620.
        labelTitle.setPosition(640f - (new GlyphLayout(labelTitle.getStyle().font, labelTitle.getText()).width / 2f), currentY);
        stage.addActor(labelTitle);

        // prepare text for end of campaign
        // victory
        float currentX = ProgressStateLine.LINE_X + ProgressStateLine.LINE_W - LABEL_W / 2f;

        Label labelEndCampaignVictory = new Label("Victory", Styles.labelStyles.getLabelStyleGameProgress());
        labelEndCampaignVictory.setBounds(currentX, LABEL_Y, LABEL_W, LABEL_H);
        labelEndCampaignVictory.setAlignment(Align.center);
        stage.addActor(labelEndCampaignVictory);

        // defeat
        currentX = ProgressStateLine.LINE_X - LABEL_W / 2f;

        Label labelEndCampaignDefeat = new Label("Defeat", Styles.labelStyles.getLabelStyleGameProgress());
        labelEndCampaignDefeat.setBounds(currentX, LABEL_Y, LABEL_W, LABEL_H);
        labelEndCampaignDefeat.setAlignment(Align.center);
        stage.addActor(labelEndCampaignDefeat);

        final TextButtonJP doneButton = new TextButtonJP("Done", Styles.textButtonStyles.getTextButtonStyle());
        doneButton.setSize(300f, 100f);
        doneButton.setPosition(640f - (doneButton.getWidth() / 2f), 20f);
        // The button joins the stage only when the one-turn-levels debug option is on; the
        // listener is attached either way.
        if (GameJP.getDebugJP().isOneTurnLevels()) stage.addActor(doneButton);
        doneButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicking plays the click sound first, then queues the same state change that the
                // soldier's arrival would.
                Assets.playSound(Assets.clickSound);
                progressState.goToNextState();
            }
        });
    }

    public Stage getStage() {

        return stage;
    }

}
