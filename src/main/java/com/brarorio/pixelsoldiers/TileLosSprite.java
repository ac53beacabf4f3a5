/*
 * A dark grey 32x32 overlay for one map tile, whose alpha shows what is selected and in range;
 * higher alpha darkens the tile more. paint picks a shading rule by priority, unit selection over
 * tile selection over nothing, and isVisibleToAll reads back whether the overlay is fully clear.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public class TileLosSprite {
    private Sprite sprite;

    public static final float GREY_DARK = 0.85f;
    public static final float GREY_LIGHT = 0.7F;
    public static final float GREY_NONE = 0.0F;

    public TileLosSprite(Sprite sprite, Vector2 pos) {
        this.sprite = sprite;
        this.sprite.setColor(Color.DARK_GRAY);
        this.sprite.setSize(32f, 32f);
        // pos is in tile units, so tile (3, 2) is drawn at pixel (96, 64).
        this.sprite.setPosition(pos.x * 32f, pos.y * 32f);
    }

    public void reset(){
        sprite.setAlpha(GREY_NONE);
    }

    public void paint (boolean inRange, boolean isSelectedTile, boolean unitSelected, boolean tileSelected){
        if (unitSelected){
            paintUnitSelected(inRange, isSelectedTile);
        }else if (tileSelected){
            paintTileSelected(isSelectedTile);
        } else {
            paintNothingSelected(inRange);
        }
    }

    private void paintTileSelected(boolean isSelectedTile){
        if (isSelectedTile) {
            paintTile(GREY_NONE);
        } else {
            paintTile(GREY_LIGHT);
        }
    }

    private void paintUnitSelected(boolean inRange, boolean isSelectedTile){

        // The selected tile stays clear whether or not it is in range.
        if (isSelectedTile){
          paintTile(GREY_NONE);
        }else{
            if (inRange) {
                paintTile(GREY_LIGHT);
            } else {
                paintTile(GREY_DARK);
            }
        }
    }

    private void paintNothingSelected(boolean inRange){
        if (inRange) {
            paintTile(GREY_NONE);
        } else {
            paintTile(GREY_DARK);
        }
    }

    private void paintTile(float alpha){
        sprite.setAlpha(alpha);
    }

    public Sprite getSprite() {
        return sprite;
    }

    public boolean isVisibleToAll() {
        // True only when alpha is exactly 0, as after reset or a GREY_NONE paint.
        return sprite.getColor().a == 0F;
    }
}
