/*
 * Per-tile flags, indexed [x][y], that mark which tiles the reachable-tile search has already
 * expanded. A tile is set back to false when it gains more mp, so it is expanded again.
 */
package com.brarorio.operational.mapobject.movement.tilesavailable;

import com.brarorio.pixelsoldiers.tiles.TileObject;

public class CheckedGrid {
    private final boolean[][] checkedGrid;

    CheckedGrid(int width, int height) {
        checkedGrid = new boolean[width][height];

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                checkedGrid[x][y] = false;
            }
        }
    }

    public boolean get(int x, int y) {
        return checkedGrid[x][y];
    }

    public void set(int x, int y, boolean value) {
        checkedGrid[x][y] = value;
    }

    public void set(TileObject tileObject, boolean value) {
        set(tileObject.getX(), tileObject.getY(), value);
    }


}
