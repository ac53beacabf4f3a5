/*
 * Keeps one lazily created TileVisi per map tile plus a checked flag per tile, and answers
 * line-of-sight queries between pairs of tiles from them. A tile's stored data is used only when
 * isTileChecked passes, which needs the flag set by setTileChecked and a matching max visibility
 * recorded on its TileVisi. When the no-arg constructor is used, setup must run first. Flood data
 * is refreshed per tile through Reflood, and the visible lists flagged for refresh are rebuilt
 * later in one sweep.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi;

import com.brarorio.pixelsoldiers.datatypes.Bounds;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.lineofsight.Reflood;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.FloodFillVisibilityCheck;

public abstract class TileVisiManager {

    protected int mapWidth;
    protected int mapHeight;
    protected TileVisi[][] tilesVisibleToTile;
    /**
     * Null until setup runs; the checked-state methods treat null as nothing checked.
     */
    protected boolean[][] tileChecked;

    public TileVisiManager() {
    }

    public TileVisiManager(int mapWidth, int mapHeight) {
        setup(mapWidth, mapHeight);
    }

    public void setup(int mapWidth, int mapHeight) {
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
        tilesVisibleToTile = new TileVisi[mapWidth][mapHeight];
        resetTilesVisibilityChecked();
    }

    private void resetTilesVisibilityChecked() {
        tileChecked = new boolean[mapWidth][mapHeight];
        for (int x = 0; x < mapWidth; x++){
            for (int y= 0; y < mapHeight; y++){
                tileChecked[x][y] = false;
            }
        }
    }

    public boolean isSetup(){
        return mapHeight != 0;
    }

    /**
     * Out-of-map coordinates get a fresh TileVisi that is not stored, so anything written to it is
     * discarded. An in-map entry is created on first access and reused afterwards.
     */
    public TileVisi getTilesVisi(int x, int y) {
        if (!Bounds.isInBounds(x, y, mapWidth, mapHeight)){
            return new TileVisi(mapWidth, mapHeight);
        }
        if (tilesVisibleToTile[x][y] == null){
            tilesVisibleToTile[x][y] = new TileVisi(mapWidth, mapHeight);
        }
        return tilesVisibleToTile[x][y];
    }

    /**
     * Discards all data for the tile but leaves its tileChecked flag as it was. isTileChecked
     * still fails afterwards unless -1 is the range asked for, because the new TileVisi records
     * -1.
     */
    public void resetTileVisi(int x, int y) {
        tilesVisibleToTile[x][y] = new TileVisi(mapWidth, mapHeight);
    }

    public boolean isTile0CheckedAndIsIncludedInTile1Flood(int x0, int y0, int x1, int y1, int floodType, int maxVisibility) {
        if (!Bounds.isInBounds(x0, y0, mapWidth, mapHeight)){
            return false;
        }
        else if (!Bounds.isInBounds(x1, y1, mapWidth, mapHeight)){
            return false;
        }

        if (isTileChecked(x0, y0, maxVisibility)){
            return getTilesVisi(x0, y0).getFloodData(x1, y1, floodType);
        }
        else {
            return false;
        }
    }

    public boolean isTilesBothCheckedAndCanSeeEachOther(PointJP tile0, PointJP tile1, int maxVisibility) {
        return isTile0CheckedAndCanSeeTile1(tile0.x, tile0.y, tile1.x, tile1.y, maxVisibility)
                && isTile0CheckedAndCanSeeTile1(tile1.x, tile1.y, tile0.x, tile0.y, maxVisibility);
    }

    public boolean isTile0CheckedAndCanSeeTile1(int x0, int y0, int x1, int y1, int maxVisibility) {
        if (!Bounds.isInBounds(x0, y0, mapWidth, mapHeight)){
            return false;
        }
        else if (!Bounds.isInBounds(x1, y1, mapWidth, mapHeight)){
            return false;
        }

        if (isTileChecked(x0, y0, maxVisibility)){
            return getTilesVisi(x0, y0).isPositionVisible(x1, y1);
        }
        else {
            return false;
        }
    }

    /**
     * Returns false for an unchecked tile, so it is not the negation of
     * isTile0CheckedAndCanSeeTile1: both return false until tile 0 is checked.
     */
    public boolean isTile0CheckedAndCanNOTSeeTile1(int x0, int y0, int x1, int y1, int maxVisibility) {
        if (isTileChecked(x0, y0, maxVisibility)) {
            return !getTilesVisi(x0, y0).isPositionVisible(x1, y1);
        }
        else {
            return false;
        }
    }

    /**
     * Calls getTilesVisi before reading the flag, so querying an in-map tile creates its TileVisi
     * as a side effect. Example: a tile checked with range 10 and queried with range 12 counts as
     * unchecked.
     */
    public boolean isTileChecked(int x, int y, int maxVisibility) {
        if (tileChecked == null) {
            return false;
        }
        if (getTilesVisi(x, y).getMaxVisibilityWhenChecked() != maxVisibility) {
            return false;
        }
        return tileChecked[x][y];
    }

    /**
     * Records the range on the TileVisi before raising the flag, because isTileChecked compares
     * against that range on every query.
     */
    public void setTileChecked(int x, int y, int maxVisibility) {
        if (!Bounds.isInBounds(x, y, mapWidth, mapHeight)){
            return;
        }

        if (tileChecked == null) {
            return;
        }
        getTilesVisi(x, y).setMaxVisibilityWhenChecked(maxVisibility);
        tileChecked[x][y] = true;
    }

    public void setTileUnChecked(int x, int y) {
        if (tileChecked == null) {
            return;
        }
        tileChecked[x][y] = false;
    }

    protected void reFlood(int x, int y) {
        reFlood(x, y, FloodFillVisibilityCheck.FLOOD_TYPE_NORMAL_ELEVATION);
        reFlood(x, y, FloodFillVisibilityCheck.FLOOD_TYPE_HIGH_ELEVATION);
    }

    protected void reFlood(int x, int y, int floodType) {
        TileVisi tileVisi = getTilesVisi(x, y);
        Reflood reflood = new Reflood();
        reflood.reFlood(tileVisi, x, y, floodType, this);
    }

    /**
     * Each waiting tile uses its own elevation as the threshold for high-flood tiles. Rebuilding
     * clears the tile's waiting flag, so a second call does nothing until another tile is flagged.
     */
    public void createVisibleListFromFloodsForAllWaitingTileVisis(int[][] elevationGrid) {
        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                TileVisi tileVisi = getTilesVisi(x, y);
                if ((tileVisi.isVisibleListRequiresRefreshFromFloodData())){
                    tileVisi.createVisibleListFromFloods(elevationGrid[x][y], elevationGrid);
                }
            }
        }
    }

    /**
     * Re-runs both floods for the tile before rebuilding. The tilesChecked argument is the value
     * TileVisi compares against each tile's elevation for the high flood.
     */
    public void createVisibleListFromFloods(int x, int y, int[][] elevationGrid, int tilesChecked) {
        if (!Bounds.isInBounds(x, y, mapWidth, mapHeight)){
            return;
        }
        TileVisi tileVisi = getTilesVisi(x, y);
        reFlood(x, y);
        tileVisi.createVisibleListFromFloods(tilesChecked, elevationGrid);
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public int numberVisibleTiles(int x, int y) {
        return getTilesVisi(x,y).numberVisibleTiles();
    }

    public void setVisibleListRequiresRefreshFromFloodData(int x, int y) {
        getTilesVisi(x,y).setVisibleListRequiresRefreshFromFloodData();
    }
}
