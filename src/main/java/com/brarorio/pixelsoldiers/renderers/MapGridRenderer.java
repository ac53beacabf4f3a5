/*
 * Draws a faint blue grid over the map along the interior tile boundaries. It tints the shared
 * white-pixel sprite and draws one 1-pixel strip per boundary inside a single batch begin/end.
 */
package com.brarorio.pixelsoldiers.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;

public class MapGridRenderer {

    private static final float alpha = 0.03f;
    private static final float lineThicknessInPixels = 1;
    private static final Color color = Color.BLUE;

    public void render(MapProcessor mapProcessor, float tileSize) {

        Batch batch = mapProcessor.getTileRenderer().getBatch();
        int numberOfTilesY = mapProcessor.getMapHeight();
        int numberOfTilesX = mapProcessor.getMapWidth();

        //Start Main Batch
        batch.begin();

        Sprite sprite = Assets.whitePixel;
        sprite.setColor(color);
        sprite.setAlpha(alpha);

        // Starts at 1 and stops before the tile count, so the map edges get no line. For example,
        // 10 rows of 32 pixels give 9 lines at y 31.5, 63.5 and so on.
        for (int y = 1; y < numberOfTilesY; y++) {
            // The -0.5 offset centres the 1-pixel line on the tile boundary.
            sprite.setBounds(-0.5f, (y * tileSize) + -.5f, numberOfTilesX * tileSize, lineThicknessInPixels);
            sprite.draw(batch);
        }

        for (int x = 1; x < numberOfTilesX; x++) {
            sprite.setBounds((x * tileSize) + -.5f, -.5f, lineThicknessInPixels, numberOfTilesY * tileSize);
            sprite.draw(batch);
        }

        //end main batch
        batch.end();
    }

}
