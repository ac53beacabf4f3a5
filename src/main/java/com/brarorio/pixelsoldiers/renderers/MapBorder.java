/*
 * Draws semi-transparent dark grey strips just below and just above the map on the given batch.
 * Their size comes from the tile pixel size times the map's tile count.
 */
package com.brarorio.pixelsoldiers.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;

public class MapBorder {

    private Batch batch;
    private GameState gameState;
    private float mapPixelWidth;
    private float mapPixelHeight;

    public MapBorder(GameState gameState) {
        this.gameState = gameState;
    }

    public void render(Batch batch) {
        this.batch = batch;
        batch.begin();
        GameStateRender state = gameState.gameStateRender;

            // Recomputed on every render, so a changed tile size or map takes effect immediately.
            mapPixelWidth = state.getTilePixelWidth() * gameState.gameWorld.tileHelper.getMapWidth();
            mapPixelHeight = state.getTilePixelHeight() * gameState.gameWorld.tileHelper.getMapHeight();

        Sprite sprite = Assets.whitePixel;
        // Assets.whitePixel is a shared sprite, so this overwrites its colour and alpha, and they
        // stay set after render.
        sprite.setColor(Color.DARK_GRAY);
        sprite.setAlpha(0.85f);
        drawBorderBottom(sprite);
        drawBorderTop(sprite);

        batch.end();
    }

    private void drawBorderBottom(Sprite sprite) {
        // The strip reaches one border width past each side. A 640-pixel map gives a strip at x -2
        // that is 644 wide and 2 high, just below y 0.
        sprite.setBounds(- getBorderSize(), -getBorderSize(),
                mapPixelWidth + getBorderSize() * 2, getBorderSize());
        sprite.draw(batch);
    }

    private void drawBorderTop(Sprite sprite) {
        sprite.setBounds(- getBorderSize(), mapPixelHeight,
                mapPixelWidth + getBorderSize() * 2, getBorderSize());
        sprite.draw(batch);
    }

    private float getBorderSize() {
        return 2f;
    }

}
