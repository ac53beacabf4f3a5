package com.brarorio.pixelsoldiers.endgameprogress.soldier;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressStateLine;

/**
 * Draws the marching soldier standing on the progress line, centred on its x position.
 */
class ProgressStateSoldierRenderer {

    /**
     * Drawn at five times the region's pixel size, like the other menu soldiers.
     */
    private static final float SCALE = 5f;

    private final ProgressStateSoldier soldier;

    ProgressStateSoldierRenderer(ProgressStateSoldier soldier) {
        this.soldier = soldier;
    }

    /**
     * The sprite's width set here is also what the line reads to widen itself by half a soldier at
     * each end.
     */
    void render(SpriteBatch batch) {
        Sprite sprite = soldier.getSoldierSprite();
        float width = sprite.getRegionWidth() * SCALE;
        float height = sprite.getRegionHeight() * SCALE;
        sprite.setBounds(soldier.getSoldiersX() - (width / 2f), ProgressStateLine.LINE_Y + ProgressStateLine.LINE_H, width, height);
        sprite.draw(batch);
    }
}
