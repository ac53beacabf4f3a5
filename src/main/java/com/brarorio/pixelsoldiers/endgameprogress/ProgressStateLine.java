/*
 * Draws the horizontal progress track as one stretched white pixel.
 */
package com.brarorio.pixelsoldiers.endgameprogress;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.assets.Assets;

public class ProgressStateLine {

    public static final float LINE_X = 239.99997f;
    public static final float LINE_Y = 300f;
    public static final float LINE_W = 800.00006f;
    public static final float LINE_H = 3f;

    ProgressStateLine() {

    }

    void renderLine(SpriteBatch batch, Sprite soldierTick) {

        float soldierTickOverhang = soldierTick.getWidth();

        Sprite sprite = Assets.whitePixel;

        sprite.setColor(Color.WHITE);
        // The bar is widened by one soldier sprite width and shifted left by half of it, so it
        // overhangs each end by half a sprite; a 32-pixel sprite makes it span x 224 to 1056.
        sprite.setBounds(LINE_X - (soldierTickOverhang / 2f), LINE_Y, LINE_W + soldierTickOverhang, LINE_H);
        sprite.draw(batch);
    }

}
