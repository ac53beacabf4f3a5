/*
 * Decides whether the last tile of a traced line can be seen from the first, given a range, a
 * blocking grid and an elevation grid. The line fails when it has more steps than the range, and
 * succeeds when source and destination coincide. Otherwise the tiles are walked in order from the
 * source, comparing each tile's elevation with the source's.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.logic.lineofsight.woo.GridPoint;

import java.util.List;

public class CheckLine {

    /**
     * This is called to check if there is line of sight given a particular line,
     * from its first point to its last point.
     */
    public boolean checkLine(List<GridPoint> pixels, int maxTilesFromOrigin, boolean[][] terrainBlockingGrid, int[][] elevationGrid) {

        // the source and destination of the check
        int srcX = pixels.get(0).x();
        int srcY = pixels.get(0).y();
        int destX = pixels.get(pixels.size() - 1).x();
        int destY = pixels.get(pixels.size() - 1).y();

        return checkLine(srcX, srcY, destX, destY, pixels, maxTilesFromOrigin, terrainBlockingGrid, elevationGrid);
    }

    public boolean checkLine(int srcX, int srcY, int destX, int destY, List<GridPoint> pixels, int maxTilesFromOrigin, boolean[][] terrainBlockingGrid, int[][] elevationGrid) {
        // Example: a line of 5 points is 4 steps, so it fails only when the range is below 4.
        boolean earlyOut = (pixels.size() - 1) > maxTilesFromOrigin;
        if (earlyOut) {
            return returnFailure();
        }

        if (isReachedDestination(srcX, srcY, destX, destY)) {
            return returnSuccess();
        }

        int elevationAtSourceTile = elevationGrid[srcX][srcY];
        int lastTileElevation = elevationAtSourceTile;
        boolean ascending = false;
        int x;
        int y;

        for (int i = 0; i < pixels.size(); i++) {
            GridPoint p = pixels.get(i);
            x = p.x();
            y = p.y();

            if ((y == srcY && x == srcX)) {
                continue;
            }

                int elevationAtCheckedTile = elevationGrid[x][y];

                // Index 1 is the first tile after the source. The flag that lets lower tiles be
                // seen is set only when this tile is below the source, and is cleared once a later
                // tile reaches source height.
                if (i == 1) {
                    // if the first tile is lower than the source tile
                    if ((elevationAtCheckedTile < lastTileElevation)) {
                        ascending = true;
                    }
                } else {
                    if (ascending && elevationAtCheckedTile >= elevationAtSourceTile) {
                        ascending = false;
                    }
                }

                // Level Ground
                if (elevationAtCheckedTile == elevationAtSourceTile) {
                    // The destination is tested before blocking terrain, so a blocking destination
                    // tile is still visible.
                    if (isReachedDestination(x, y, destX, destY)) {
                        return returnSuccess();
                    }
                    if (terrainBlockingGrid[x][y]) return returnFailure();

                } else if (elevationAtCheckedTile > elevationAtSourceTile) {
                    // Any tile above the source ends the walk: it is visible only if that tile is
                    // the destination.
                    return isReachedDestination(x, y, destX, destY);
                }
                // Descending
                else if (elevationAtCheckedTile < elevationAtSourceTile && ascending) {
                    if (isReachedDestination(x, y, destX, destY)) {
                        return returnSuccess();
                    }
                    if (terrainBlockingGrid[x][y]) return returnFailure();

                }
                lastTileElevation = elevationAtCheckedTile;

        }
        return returnFailure();
    }

    private static boolean returnSuccess() {
        return true;
    }

    private static boolean returnFailure() {
        return false;
    }

    private static boolean isReachedDestination(int x, int y, int destX, int destY) {
        return x == destX && y == destY;
    }
}
