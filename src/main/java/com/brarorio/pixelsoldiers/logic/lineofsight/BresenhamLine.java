/*
 * Traces the grid tiles from one point to another, both included, moving exactly one axis by one
 * tile per step.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.logic.lineofsight.woo.GridPoint;

import java.util.ArrayList;
import java.util.List;

public class BresenhamLine implements LineMakingAlgorithm {

    private final int mapWidth;
    private final int mapHeight;

    public BresenhamLine(int mapWidth, int mapHeight) {
        if (mapWidth <= 0 || mapHeight <= 0) {
            throw new IllegalArgumentException("Map dimensions must be positive.");
        }
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
    }

    @Override
    public List<GridPoint> traceLine(int x0, int y0, int x1, int y1) {

        List<GridPoint> result = new ArrayList<>();

        // dy is stored negative so the single error term can be moved toward zero from either
        // side.
        int dx = Math.abs(x1 - x0);
        int dy = -Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        int doubleError = dx + dy;

        result.add(new GridPoint(x0, y0));

        while (true) {
            if (x0 == x1 && y0 == y1)
                break;

            // Example for (0,0) to (2,1): dx 2, dy -1, error 1. Since 4 > 2, x steps to (1,0) with
            // error 0. Then 0 > 2 fails, so y steps to (1,1) with error 2. Then 8 > 2 steps x to
            // (2,1), giving four tiles.
            if (doubleError * 4 > dx) {
                doubleError += dy;
                x0 += sx;
            } else {
                doubleError += dx;
                y0 += sy;
            }

            result.add(new GridPoint(x0, y0));

        }

        return result;
    }
}
