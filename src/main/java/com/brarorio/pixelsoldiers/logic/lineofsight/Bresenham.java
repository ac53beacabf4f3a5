/*
 * Base for tile line of sight. Subclasses supply the blocking and elevation grids, map size, sight
 * range and a TileVisiManager. This class runs a flood fill from each origin tile and has the
 * manager turn the flood results into per-tile visible lists.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.FloodFillVisibilityCheck;

import java.util.ArrayList;

public abstract class Bresenham {

    protected abstract boolean isTerrainBlockingView(int tileX, int tileY);

    protected abstract int getElevationAtTile(int x, int y);

    public abstract int getMaxVisibility();

    public abstract void setMaxVisibility(int maxVisibility);

    protected abstract TileVisiManager getTileVisiManager();

    protected abstract int getMapWidth();

    protected abstract int getMapHeight();

    protected abstract boolean[][] getTerrainBlockingGrid();

    protected abstract int[][] getElevationGrid();

    /**
     * One flood fill checker, reused by every call.
     */
    private final FloodFillVisibilityCheck floodFillVisibilityCheck;

    public Bresenham(){
        floodFillVisibilityCheck = new FloodFillVisibilityCheck();
    }

    public void checkTileWithFloodingMulti(ArrayList<PointJP> startingPositions) {
        for (PointJP pos : startingPositions) {
            floodFill(pos.x, pos.y);
            // Each origin is flagged for a refresh and marked checked at the current range; the
            // lists for all flagged tiles are then built in one pass after the loop.
            getTileVisiManager().setVisibleListRequiresRefreshFromFloodData(pos.x, pos.y);
            getTileVisiManager().setTileChecked(pos.x, pos.y, getMaxVisibility());
        }
        getTileVisiManager().createVisibleListFromFloodsForAllWaitingTileVisis(getElevationGrid());
    }

    public void checkTileWithFlooding(int x, int y) {
        floodFill(x, y);
        // Any tiles still waiting from earlier floods are flushed before the list for this origin
        // is built with its own elevation.
        getTileVisiManager().createVisibleListFromFloodsForAllWaitingTileVisis(getElevationGrid());
        getTileVisiManager().createVisibleListFromFloods(x, y, getElevationGrid(), getElevationAtTile(x, y));
    }

    private void floodFill(int originX, int originY) {
        floodFillVisibilityCheck.floodFill(originX, originY, getTerrainBlockingGrid(), getElevationGrid(), getMaxVisibility(), getTileVisiManager());
    }

    //This is the Tile.TILE_ID of the terrain
    protected int[] terrainsThatBlockView(){
        // A new array on each call, so callers may change their copy.
        return new int[]{
            0,
            25,
            15,
            10,
            13,
            5,
            3,
            16,
            7,
            27};
    }

}
