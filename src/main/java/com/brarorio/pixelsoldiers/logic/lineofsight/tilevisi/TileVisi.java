/*
 * Holds the visibility data of one viewing tile as five map-sized bit grids: the derived visible
 * list, a do-not-include grid per flood type, and a flooded grid per flood type. Flood passes
 * write bits through addFloodData or swap whole grids with setFloodData.
 * createVisibleListFromFloods then rebuilds the visible list from both floods and clears the
 * refresh flag that the manager sets when flood bits are removed. The recorded max visibility lets
 * callers tell whether stored data matches the range they ask about.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi;

import com.brarorio.pixelsoldiers.datatypes.BitGridBoolean;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.FloodFillVisibilityCheck;

public class TileVisi {

    private final BitGridBoolean tilesVisibleToTile;
    private final BitGridBoolean tilesDoNotIncludeNormalElevation;
    private final BitGridBoolean tilesDoNotIncludeHighElevation;
    private BitGridBoolean tilesFloodedNormalElevation;
    private BitGridBoolean tilesFloodedHighElevation;
    /**
     * Starts at -1, so a TileVisi never passed to setMaxVisibilityWhenChecked matches no
     * non-negative range given to the manager's isTileChecked.
     */
    private int maxVisibilityWhenChecked = -1;
    private boolean visibleListRequiresRefreshFromFloodData = false;

    private final int mapHeight;
    private final int mapWidth;

    TileVisi(int mapWidth, int mapHeight){
        this.mapHeight = mapHeight;
        this.mapWidth = mapWidth;

        tilesVisibleToTile = new BitGridBoolean(mapWidth, mapHeight);
        tilesDoNotIncludeNormalElevation = new BitGridBoolean(mapWidth, mapHeight);
        tilesDoNotIncludeHighElevation = new BitGridBoolean(mapWidth, mapHeight);
        tilesFloodedNormalElevation = new BitGridBoolean(mapWidth, mapHeight);
        tilesFloodedHighElevation = new BitGridBoolean(mapWidth, mapHeight);
    }

    public void addToVisibleList(int x, int y){
        if (isInMapBounds(x, y)){
            tilesVisibleToTile.set(x, y, true);
        }
    }

    private boolean isInMapBounds(int x, int y) {
        return (x >= 0 && y >= 0 && y < mapHeight && x < mapWidth);
    }

    /**
     * Marks a tile as excluded for one flood type and also clears its flood bit and its visible
     * bit, so earlier results don't linger. Any floodType other than the normal constant lands in
     * the high-elevation grids. Unlike addToVisibleList, this method has no bounds check.
     */
    public void addToDoNotIncludeList(int x, int y, int floodType){
        if (floodType == FloodFillVisibilityCheck.FLOOD_TYPE_NORMAL_ELEVATION){
            tilesDoNotIncludeNormalElevation.set(x, y, true);
            tilesFloodedNormalElevation.set(x, y, false);
        }
        else {
            tilesDoNotIncludeHighElevation.set(x, y, true);
            tilesFloodedHighElevation.set(x, y, false);
        }
        removeFromVisibleList(x, y);
    }

    public boolean isToDoNotInclude(int x, int y, int floodType){
        if (floodType == FloodFillVisibilityCheck.FLOOD_TYPE_NORMAL_ELEVATION){
            return tilesDoNotIncludeNormalElevation.get(x, y);
        }
        else {
            return tilesDoNotIncludeHighElevation.get(x, y);
        }
    }

    private void removeFromVisibleList(int x, int y){
        tilesVisibleToTile.set(x, y, false);
    }

    private void removeAllFromVisibleList(){
        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                removeFromVisibleList(x, y);
            }
        }
    }

    public boolean isPositionVisible(int x, int y){
        return tilesVisibleToTile.get(x, y);
    }

    /**
     * Returns the live grid, not a copy, so writes through it change this tile's stored flood
     * data.
     */
    public BitGridBoolean getFloodGrid(int floodType) {
        if (floodType == FloodFillVisibilityCheck.FLOOD_TYPE_NORMAL_ELEVATION){
            return tilesFloodedNormalElevation;
        }
        else {
            return tilesFloodedHighElevation;
        }
    }

    public void addFloodData(int x, int y, int floodType, boolean value) {
        if (isInMapBounds(x, y)){
            getFloodGrid(floodType).set(x, y, value);
        }
    }

    public boolean getFloodData(int x, int y, int floodType){
        if (isInMapBounds(x, y)){
            return getFloodGrid(floodType).get(x, y);
        }
        else {
            return false;
        }
    }

    /**
     * Replaces the grid reference outright, so later addFloodData writes go into the supplied
     * object, which the caller still holds.
     */
    public void setFloodData(int floodType, BitGridBoolean floodData) {
        if (floodType == FloodFillVisibilityCheck.FLOOD_TYPE_NORMAL_ELEVATION){
            tilesFloodedNormalElevation = floodData;
        }
        else {
            tilesFloodedHighElevation = floodData;
        }
    }

    int numberVisibleTiles() {
        int num = 0;
        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                if (tilesVisibleToTile.get(x, y)){
                    num++;
                }
            }
        }
        return num;
    }

    public void setMaxVisibilityWhenChecked(int maxVisibilityWhenChecked) {
        this.maxVisibilityWhenChecked = maxVisibilityWhenChecked;
    }

    public int getMaxVisibilityWhenChecked() {
        return maxVisibilityWhenChecked;
    }

    /**
     * Clears the visible list and rebuilds it. Because && binds tighter than ||, a tile is visible
     * if it is in the normal flood, or if it is in the high flood and its elevation is at least
     * tileElevation. Example with tileElevation 2: a tile only in the high flood at elevation 3
     * becomes visible, while one at elevation 1 does not.
     */
    public void createVisibleListFromFloods(int tileElevation, int[][] elevationGrid) {
        removeAllFromVisibleList();
        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                if (tilesFloodedNormalElevation.get(x, y)
                    || tilesFloodedHighElevation.get(x, y)
                        && elevationGrid[x][y] >= tileElevation) {
                    addToVisibleList(x ,y);
                }
            }
        }
        visibleListRequiresRefreshFromFloodData = false;
    }

    void setVisibleListRequiresRefreshFromFloodData() {
        this.visibleListRequiresRefreshFromFloodData = true;
    }

    boolean isVisibleListRequiresRefreshFromFloodData() {
        return visibleListRequiresRefreshFromFloodData;
    }
}
