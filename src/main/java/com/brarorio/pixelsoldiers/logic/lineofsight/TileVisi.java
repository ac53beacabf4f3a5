/*
 * Records, for a single tile, which map positions are visible to it and which are permanently
 * excluded. Excluding a position also clears it from the visible grid, and addToVisibleList
 * refuses it afterwards, so exclusion always wins. Only addToVisibleList checks the map bounds;
 * the other methods index the arrays directly and throw on out-of-range coordinates.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

public class TileVisi {

    boolean[][] tilesVisibleToTile;
    boolean[][] tilesDoNotInclude;

    public int mapWidth, mapHeight;

    public TileVisi(int mapWidth, int mapHeight){
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;

        tilesVisibleToTile = new boolean  [mapWidth] [mapHeight];
        tilesDoNotInclude = new boolean  [mapWidth] [mapHeight];
    }

    private boolean isInMapBounds(int x, int y){
        if (x >= 0 && y >= 0 && y < mapHeight && x < mapWidth){
            return true;
        }

        return false;
    }

    /**
     * Neighbours off the map are dropped by addToVisibleList; at (0,0) only (1,1) is added.
     */
    public void addDiagonallyAdjacentTiles(int tileX, int tileY){
        //Left and right not included

        addToVisibleList(tileX + 1, tileY + 1);
        addToVisibleList(tileX + 1, tileY - 1);
        addToVisibleList(tileX - 1, tileY - 1);
        addToVisibleList(tileX - 1, tileY + 1);
    }

    void addToDoNotIncludeList(int tileX, int tileY){

        // The guard makes repeated exclusions of the same position no-ops.
        if (tilesDoNotInclude[tileX][tileY] == false) {

            removeFromVisibleList(tileX, tileY);

            tilesDoNotInclude[tileX][tileY] = true;
        }

    }

    public void addToVisibleList(int x, int y){

        if (!isInMapBounds(x, y)) return;

        if (tilesVisibleToTile[x][y] == false && tilesDoNotInclude[x][y] == false) {

            tilesVisibleToTile[x][y] = true;

        }
    }

    public boolean isPositionVisible(int x, int y){

        if (tilesVisibleToTile[x][y] == true){//tiles visible to the object tile, not at the object tile
            return true;
        }
        return false;
    }

    void removeFromVisibleList(int tx, int ty){

        if (tilesVisibleToTile[tx][ty] == true){
            tilesVisibleToTile[tx][ty] = false;
        }

    }

}
