/*
 * Manager whose tiles never count as checked, so data stored for other tiles is never reused and
 * every query that depends on a tile being checked returns false.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi;

import com.brarorio.pixelsoldiers.datatypes.Bounds;

public class TileVisiManagerOp extends TileVisiManager {

    public TileVisiManagerOp(int mapWidth, int mapHeight) {
        super(mapWidth, mapHeight);
    }

    /**
     * Skips the reflood that the base class performs and rebuilds from the existing flood grids.
     */
    @Override
    public void createVisibleListFromFloods(int x, int y, int[][] elevationGrid, int tilesChecked) {
        if (!Bounds.isInBounds(x, y, mapWidth, mapHeight)){
            return;
        }
        TileVisi tileVisi = getTilesVisi(x, y);
        tileVisi.createVisibleListFromFloods(tilesChecked, elevationGrid);
    }

    @Override
    public boolean isTileChecked(int x, int y, int maxVisibility) {
        return false;
    }
}
