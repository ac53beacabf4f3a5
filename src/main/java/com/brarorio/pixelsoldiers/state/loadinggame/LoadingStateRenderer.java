/*
 * Draws the loading screen each frame: clears to white, then stretches a logo sprite over a fixed
 * 1280x720 view, using a batch and camera created once in the constructor.
 */
package com.brarorio.pixelsoldiers.state.loadinggame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.assets.Assets;

public class LoadingStateRenderer {
    LoadingState loadingState;
    SpriteBatch batch;
    OrthographicCamera cam;

    LoadingStateRenderer(LoadingState loadingState_) {
        this.loadingState = loadingState_;
        batch = new SpriteBatch();
        cam = new OrthographicCamera(1280, 720);
        // Centring at (640, 360) puts world (0,0) at the bottom-left, so the sprite bounds fill
        // the view exactly.
        cam.position.set(cam.viewportWidth * .5f, cam.viewportHeight * .5f, 0f);
    }

    public void render() {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        cam.update();
        // The projection must be set before begin for drawing to use camera coordinates.
        batch.setProjectionMatrix(cam.combined);

        batch.begin();
        Sprite braroRioLogo = Assets.braroRioLogo;
        braroRioLogo.setBounds(0, 0, 1280, 720);
        braroRioLogo.draw(batch);
        batch.end();
    }
}
