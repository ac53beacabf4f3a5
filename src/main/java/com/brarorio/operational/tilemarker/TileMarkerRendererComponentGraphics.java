/*
 * Draws a tile marker as either a fixed sprite or an animated one, sized to one tile and placed at
 * the marker's map position. The two setMarkerSprite overloads keep at most one of the two sprite
 * fields non-null, so whichever was set last is the one drawn. Nothing is drawn when neither has
 * been set. Nothing is drawn on the on-top-of-terrain pass either.
 */
package com.brarorio.operational.tilemarker;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.operational.armies.renderer.position.SpriteWithinTilePositioner;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.renderers.graphics.MapObjectRendererComponentGraphics;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class TileMarkerRendererComponentGraphics extends MapObjectRendererComponentGraphics {

    private AnimateSprite animateSprite;
    private Sprite sprite;
    /**
     * When true, the sprite's alpha is taken from the renderer colour setting for attack tiles;
     * the default is true.
     */
    private boolean shouldGlow = true;

    public SpriteWithinTilePositioner spritePositioner = new SpriteWithinTilePositioner();

    public void setShouldGlow(boolean shouldGlow) {
        this.shouldGlow = shouldGlow;
    }

    @Override
    public void draw(OpMapObject tileMarker, OpRenderer renderer) {
        if (animateSprite != null) {
            drawAnimatedSprite(animateSprite, tileMarker, renderer);
        } else if (sprite != null) {
            drawSprite(sprite, tileMarker, renderer);
        }
    }

    @Override
    public void drawOnTopOfTerrain(OpMapObject mapObject, OpRenderer operationalRenderer) {
        //do nothing
    }

    private void drawAnimatedSprite(AnimateSprite animateSprite, OpMapObject tileMarker, OpRenderer renderer) {
        // The frame is chosen from the renderer's state time, so the animation advances as that
        // time grows.
        Sprite s = animateSprite.getKeyFrame(renderer.getStateTime(), 0);
        drawSprite(s, tileMarker, renderer);
    }

    private void drawSprite(Sprite s, OpMapObject tileMarker, OpRenderer renderer) {
        s.setBounds(
                tileMarker.getPosition().x,
                tileMarker.getPosition().y,
                renderer.getTileWidth(),
                renderer.getTileHeight());
        // Bounds are set first to fix the sprite size at one tile, and the positioner call then
        // adjusts where the sprite sits within the tile.
        spritePositioner.setSpritePositionToBottomLeftOfTile(s, renderer, tileMarker.getPosition());
        // Without glow the alpha is not reset here, so the sprite keeps whatever alpha it already
        // had.
        if (shouldGlow) {
            s.setAlpha(renderer.getColour().alphaAttackTiles.getAlpha());
        }
        s.draw(renderer.getBatch());
    }

    void setMarkerSprite(Sprite s) {
        this.sprite = s;
        animateSprite = null;
    }

    void setMarkerSprite(AnimateSprite animateSprite) {
        sprite = null;
        this.animateSprite = animateSprite;
    }
}
