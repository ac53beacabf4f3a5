/*
 * Renders a two-colour dashed line with a ShapeRenderer in the game camera's projection. It draws
 * overlapping filled rectangles from the leader end toward the unit end, each 2 pixels shorter
 * than the last. Each shorter rectangle repaints the part near the start, leaving one 2-pixel band
 * of the previous colour visible. Band colours come from a three-step cycle whose starting step
 * depends on the leader-line alpha.
 */
package com.brarorio.pixelsoldiers.renderers.LeaderLine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.state.game.GameState;

class LeaderLineRenderer {

    private static final float SEGMENT_LINE_LENGTH = 2f;
    private static final float SEGMENT_LINE_WIDTH = 1f;

    /**
     * Reused scratch vector: getPointAlongLine overwrites and returns it instead of allocating one
     * per segment.
     */
    private Vector2 point;
    /**
     * Index into the cycle light grey, black, black; reset at the start of every drawLine.
     */
    private int colorSegmentOption = 0;
    private GameState gameState;
    private ShapeRenderer shapeRenderer;

    LeaderLineRenderer(GameState gameState) {
        this.gameState = gameState;
        shapeRenderer = new ShapeRenderer();
        point = new Vector2();
    }

    void drawLine(float lineX, float lineY, float x, float y) {
        float length = Vector2.dst(lineX, lineY, x, y);
        shapeRenderer.setProjectionMatrix(gameState.gameStateRender.getCam().combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // The alpha picks where the segment colour cycle starts
        float opacity = gameState.gameWorld.colour.leaderLine.getAlpha();
        if (opacity < 0.33f) {
            colorSegmentOption = 0;
        } else if (opacity < 0.66f) {
            colorSegmentOption = 1;
        } else {
            colorSegmentOption = 2;
        }

        float remainingLengthOfLine = length;
        // A zero length skips the loop, so getPointAlongLine never divides by a zero total. A
        // length of 5 draws segments of 5, 3 and 1 pixels.
        while (remainingLengthOfLine > 0) {
            drawLineSegment(x, y, lineX, lineY, remainingLengthOfLine);
            remainingLengthOfLine -= SEGMENT_LINE_LENGTH;
        }
        shapeRenderer.end();
    }

    private Color getColorSegment() {
        Color returnColor;
        // Advances the cycle as a side effect, so it must be called exactly once per segment to
        // keep the pattern.
        switch (colorSegmentOption) {
            case 0:
                returnColor = Color.LIGHT_GRAY;
                colorSegmentOption++;
                break;
            case 1:
                returnColor = Color.BLACK;
                colorSegmentOption++;
                break;
            case 2:
                returnColor = Color.BLACK;
                colorSegmentOption = 0;
                break;
            default:
                returnColor = Color.WHITE;
                break;
        }
        return returnColor;
    }

    private void drawLineSegment(float x1, float y1, float x2, float y2, float remainingLengthOfLine) {
        Color color = getColorSegment();
        shapeRenderer.setColor(color);
        point = getPointAlongLine(x1, y1, x2, y2, remainingLengthOfLine);
        shapeRenderer.rectLine(x1, y1, point.x, point.y, SEGMENT_LINE_WIDTH);
    }

    private Vector2 getPointAlongLine(float x1, float y1, float x2, float y2, double delta) {
        double total = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        // Delta is a distance from (x1,y1): a total of 10 and a delta of 4 give a ratio of 0.4, a
        // point 40% of the way to (x2,y2).
        double ratio = delta / total;
        point.x = (float) (x1 * (1.0d - ratio) + x2 * ratio);
        point.y = (float) (y1 * (1.0d - ratio) + y2 * ratio);
        return point;
    }

}
