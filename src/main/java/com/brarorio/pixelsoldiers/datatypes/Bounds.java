package com.brarorio.pixelsoldiers.datatypes;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Mutable rectangle that is filled in once and then applied to any number of sprites.
 */
public class Bounds {

    private float x;
    private float y;
    private float width;
    private float height;

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setSpriteBounds(Sprite sprite) {
        sprite.setBounds(x, y, width, height);
    }

    /**
     * True when the cell lies on a grid of the given width and height, counted from (0,0).
     */
    public static boolean isInBounds(int x, int y, int width, int height) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }
}
