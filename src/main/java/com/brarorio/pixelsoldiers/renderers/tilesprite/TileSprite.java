/*
 * Draws one 32x32 map tile at a grid position, from either a fixed sprite or an animated one, with
 * an optional per-tile logic hook. Each draw picks the sprite, using the key frame for the given
 * state time when animated and the fixed sprite otherwise. It then sets the alpha and size, runs
 * the logic on the sprite, and places it by multiplying the grid coordinates by the tile size. The
 * fixed sprite is changed in place on every draw.
 */
package com.brarorio.pixelsoldiers.renderers.tilesprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class TileSprite {
    private static final float TILE_PIXEL_WIDTH = 32;
    private static final float TILE_PIXEL_HEIGHT = 32;

    /**
     * Defaults to the empty logic so runLogic can be called with no null check; hasNoLogic tests
     * for this type.
     */
    private TileSpriteLogic tileSpriteLogic = new TileSpriteLogicEmpty(); //if left empty no logic to run

    //Sprite is used if an animated sprite isn't needed
    private Sprite nonAnimateSprite;

    /**
     * Each constructor sets only one of the two sprite fields; when this one is set, getSprite
     * uses it instead of nonAnimateSprite.
     */
    private AnimateSprite animateSprite;

    public TileSprite(Sprite nonAnimateSprite) {
        this.nonAnimateSprite = nonAnimateSprite;
    }
    public TileSprite(AnimateSprite animateSprite) {
        this.animateSprite = animateSprite;
    }

    public void setTileSpriteLogic(TileSpriteLogic tileSpriteLogic) {
        this.tileSpriteLogic = tileSpriteLogic;
    }

    /**
     * The draws without a state time pass 0, so an animated tile shows its frame for time 0.
     */
    public void draw(Batch batch, PointJP position, float alpha) {
        positionAndDraw(batch, position, getSprite(0, alpha));
    }
    public void draw(Batch batch, PointJP position) {
        positionAndDraw(batch, position, getSprite(0, 1));
    }

    public void draw(Batch batch, PointJP position, double stateTime, float alpha) {
        positionAndDraw(batch, position, getSprite(stateTime, alpha));
    }

    private void positionAndDraw(Batch batch, PointJP position, Sprite sprite) {
        // Grid to pixels: position (3, 2) is placed at (96, 64).
        sprite.setPosition(position.x * TILE_PIXEL_WIDTH, position.y * TILE_PIXEL_HEIGHT);
        sprite.draw(batch);
    }

    private Sprite getSprite(double stateTime, float alpha) {
        Sprite sprite;
        if (animateSprite != null) {
            sprite = animateSprite.getKeyFrame(stateTime, 0);
        } else {
            sprite = nonAnimateSprite;
        }

        setupSprite(sprite, alpha);

        return sprite;
    }

    private void setupSprite(Sprite sprite, float alpha) {
        sprite.setAlpha(alpha);
        sprite.setSize(TILE_PIXEL_WIDTH, TILE_PIXEL_HEIGHT);
        // Runs last, so the logic can override the alpha and size just set.
        tileSpriteLogic.runLogic(sprite);
    }

    public boolean hasNoLogic() {
        if (tileSpriteLogic instanceof TileSpriteLogicEmpty) {
            return true;
        } else {
            return false;
        }
    }
}
