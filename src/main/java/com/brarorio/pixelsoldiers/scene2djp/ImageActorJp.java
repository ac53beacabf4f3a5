package com.brarorio.pixelsoldiers.scene2djp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * An actor that draws a sprite stretched over its bounds. The sprite is kept, not copied, so a
 * colour or alpha set on it later shows on the next draw. In a table its size is its preferred
 * size, and a filling cell may stretch it.
 */
public class ImageActorJp extends Widget {

    private Sprite sprite;

    /**
     * Has no sprite and no size until setSprite and a size are given.
     */
    public ImageActorJp() {
    }

    /**
     * Starts at the sprite's region size. A sprite not loaded yet (null) leaves the size to the
     * layout, as MessageState's dark layer is built before the assets load.
     */
    public ImageActorJp(Sprite sprite) {
        this.sprite = sprite;
        if (sprite != null) {
            setSize(sprite.getRegionWidth(), sprite.getRegionHeight());
        }
    }

    @Override
    public float getPrefWidth() {
        return getWidth();
    }

    @Override
    public float getPrefHeight() {
        return getHeight();
    }

    public Sprite getSprite() {
        return sprite;
    }

    /**
     * Swaps the sprite and keeps the actor's bounds.
     */
    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    /**
     * Tinted by the sprite's colour, with its alpha times parentAlpha. The batch colour is put back
     * afterwards.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        float batchColor = batch.getPackedColor();
        Color color = sprite.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getWidth(), getHeight());
        batch.setPackedColor(batchColor);
    }
}
