/*
 * Clears the screen to black, then draws the track and then the marching soldier, so the soldier
 * appears over the line.
 */
package com.brarorio.pixelsoldiers.endgameprogress;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ProgressStateRender {

    private SpriteBatch batch;
    private OrthographicCamera cam;

    private ProgressState progressState;

    ProgressStateRender(ProgressState progressState) {
        this.progressState = progressState;
        batch = new SpriteBatch();
        // A 1280 by 720 camera centred at 640, 360 maps world units one-to-one onto the
        // coordinates used by the track and soldier positions, with the origin at the bottom left.
        cam = new OrthographicCamera(1280f, 720f);
        cam.position.set(640f, 360f, 0);
    }

    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        cam.update();
        batch.setProjectionMatrix(cam.combined);

        batch.begin();
        progressState.line.renderLine(batch, progressState.soldier.getSoldierSprite());
        progressState.soldier.render(batch);
        batch.end();
    }

}
