/*
 * Draws a floating number as text above its unit, and works out how opaque it is and how high it
 * has risen from the indicator's elapsed ticks. The opacity ramps in, holds, and ramps out over
 * the same total time the indicator uses to expire.
 */
package com.brarorio.pixelsoldiers.unit.floatingNumbers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.brarorio.pixelsoldiers.assets.style.AssetsFonts;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitFloatingNumberIndicatorGraphics {

    /**
     * Reused for every draw, only to measure the text width so it can be centred.
     */
    private GlyphLayout layout;

    UnitFloatingNumberIndicatorGraphics() {
        layout = new GlyphLayout();
    }

    void renderRecentRecoveredOrCasualtiesForUnit(Batch batch, UnitFloatingNumberIndicator unitFloatingNumberIndicator, float alpha) {
        Unit unit = unitFloatingNumberIndicator.getUnit();
        float timeSinceCasualtiesUpdated = unitFloatingNumberIndicator.getTime();
        String string = unitFloatingNumberIndicator.getString();
        Color color = unitFloatingNumberIndicator.getColor();

        // Only the layout's width is used below; the text is drawn directly with the font.
        layout.setText(AssetsFonts.fontGameWorldUnadaptable, string);

        float textX = unit.getInterpolatedRenderPos().x;
        float textY = UnitFloatingNumberIndicatorGraphics.getPosY(unit.getInterpolatedRenderPos().y, timeSinceCasualtiesUpdated, false);

        // The font's colour is shared state, so it is set on every draw with this indicator's
        // colour and the computed alpha.
        AssetsFonts.fontGameWorldUnadaptable.setColor(color.r, color.g, color.b, alpha);

        float width = layout.width;
        // Tile coordinates are multiplied by 32 pixels. Adding 16 and subtracting half the text
        // width centres the text over the tile, and textY + 1 lifts it one tile above the unit's
        // row.
        AssetsFonts.fontGameWorldUnadaptable.draw(batch, string, ((textX * 32) + 16) - (width / 2), (textY + 1) * 32);
    }

    /**
     * The first and last 20% of the total time are fade ramps. With a total of 30: transparentTime
     * is 6; at tick 3 alpha is 0.5; at tick 10 it is 1; at tick 27 the remaining 3 gives 0.5.
     */
    public static float getAlpha(GameState gameState, float time) {
        final float percentOfRenderOfFullOpac = 0.8f;
        boolean isAutoAttack = !gameState.gameWorld.getTurnManager().isHumanTurn();
        float totalTime = UnitFloatingNumberIndicator.getNumbersTotalShowTime(isAutoAttack);
        float fullOpacTime = totalTime * percentOfRenderOfFullOpac;
        float alpha;
        float transparentTime = totalTime - fullOpacTime;
        if (time < transparentTime) {
            alpha = time / transparentTime;
        } else {
            float remainingTime = totalTime - time;
            if (remainingTime < transparentTime) {
                alpha = remainingTime / transparentTime;
            } else {
                alpha = 1;
            }
        }
        return alpha;
    }

    /**
     * With adaptToPlayingSpeed false, the text rises 1/80 of a tile per tick, so 40 ticks lifts it
     * half a tile. With it true, the rise is 40 times faster, half a tile per tick.
     */
    public static float getPosY(float yToStart, float timeSinceCasualtiesUpdated, boolean adaptToPlayingSpeed) {

        float playingSpeedModifier;

        if (adaptToPlayingSpeed) {
            playingSpeedModifier = timeSinceCasualtiesUpdated * 40.0f;
        } else {
            playingSpeedModifier = timeSinceCasualtiesUpdated;
        }

        float y = (yToStart + (playingSpeedModifier / UnitFloatingNumberIndicator.CASUALTY_NUMBERS_SPEED));
        return y;
    }

}
