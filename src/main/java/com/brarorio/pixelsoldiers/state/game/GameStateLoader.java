/*
 * Draws a loading screen that fades away: a black full-screen backdrop, a still infantry sprite
 * and a bottom-right label naming the kind of battle being loaded. The constructor picks the label
 * text from the skirmish settings and right-aligns it. render draws all three at the opacity held
 * in alphaFade. Each fadeOut call lowers that opacity, and once it reaches 0, render draws
 * nothing.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;

public class GameStateLoader {

    /**
     * Shared opacity for backdrop, sprite and label; from 1 it reaches exactly 0 on the twelfth
     * fadeOut call (after eleven calls about 0.01 is left, then the twelfth clamps).
     */
    float alphaFade = 1;

    SpriteBatch batch = new SpriteBatch();
    OrthographicCamera cam = new OrthographicCamera(1280, 720);
    Stage stage;
    Label label;

    public GameStateLoader() {
        // Centering the 1280x720 camera at (640, 360) puts world (0,0) at the bottom-left corner,
        // so the sprite bounds below are plain virtual-screen pixels.
        cam.position.set(1280/2, 720/2, 0);
        stage = new Stage(new StretchViewport(1280, 720));
        label = new Label("Loading Campaign Battle...", Assets.labelWhiteStyle);
        // Text starts as the campaign message; skirmish games replace it with sandbox or
        // stand-alone wording.
        if (Settings.isSkirmish) {
            if (SettingsSkirmishSave.isSandboxGame()) {
                label.setText("Loading Sandbox Battle...");
            } else {
                label.setText("Loading Stand Alone Battle...");
            }
        }
        // The text width is measured so the label's right edge sits 20 px from the screen edge,
        // e.g. width 400 gives x = 1280 - 400 - 20 = 860.
        GlyphLayout layout = new GlyphLayout();
        layout.setText(label.getStyle().font, label.getText());
        final int buffer = 20;
        label.setPosition(1280 - layout.width - buffer, buffer);
        stage.addActor(label);
    }

    public void render(float stateTime) {

        // The exact comparison works because fadeOut clamps to exactly 0.
        if (alphaFade != 0) {
            cam.update();
            batch.setProjectionMatrix(cam.combined);

            label.setColor(1, 1, 1, alphaFade);

            batch.begin();
            // The whitePixel sprite object is resized and tinted in place, so its new bounds and
            // colour stay on it after this call.
            Sprite spriteBackground = Assets.whitePixel;
            spriteBackground.setBounds(0, 0, 1280, 720);
            spriteBackground.setColor(0, 0, 0, alphaFade);
            spriteBackground.draw(batch);
            batch.end();

            // Frame 0 gives a still pose, drawn at half size (25x70) 10 px left of the label and 5
            // px below its bottom.
            Sprite sprite = GameJP.COUNTRY.getLoadingInfantrySprite().getKeyFrame(0, 0);
            sprite.setColor(1, 1, 1, alphaFade);
            float w = 50/2;
            float h = 140/2;
            float x = label.getX() - w - 10;
            float y = label.getY() - 5;
            sprite.setBounds(x, y, w, h);
            batch.begin();
            sprite.draw(batch);
            batch.end();


            stage.draw();
        }
    }

    /**
     * Each call lowers opacity by 0.09 and clamps at 0 so render's check stops drawing.
     */
    public void fadeOut() {
        alphaFade -= 0.09f;
        if (alphaFade < 0) {
            alphaFade = 0;
        }
    }
}
