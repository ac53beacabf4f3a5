/*
 * Owns a rectangular map of TileObjects indexed [x][y], with one tile created per cell in the
 * constructor. All coordinate-based getters and setters go through getTileObject. For any
 * coordinate outside the map it returns one shared placeholder tile at (-1, -1), so off-map calls
 * do not throw. Off-map reads return the placeholder's values, and off-map writes change that
 * placeholder. The grid methods copy one tile attribute into a new 2D array with the same [x][y]
 * layout. Enemy-tile queries are passed to two helper objects that keep a reference back to this
 * grid.
 */
package com.brarorio.pixelsoldiers.tiles;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.OpMapObjectMultiList;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

public class TileObjectGrid {

    private final TileObject nullTileObject = new TileObject();
    /**
     * The helpers receive this grid before mapWidth and mapHeight are assigned. They only store
     * the reference and read the dimensions when queried.
     */
    private final TilesWithEnemies tilesWithEnemies = new TilesWithEnemies(this);
    private final TilesAdjacentToEnemies tilesAdjacentToEnemies = new TilesAdjacentToEnemies(this);
    private final int mapWidth;
    private final int mapHeight;
    private final TileObject[][] tileArray;

    public TileObjectGrid(int mapWidth, int mapHeight) {

        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;

        // The first index is x and the second is y. A zero width or height gives an empty map
        // where every lookup returns the placeholder.
        tileArray = new TileObject[mapWidth][mapHeight];

        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                tileArray[x][y] = new TileObject(x, y);
            }
        }

    }

    public int getMapWidth() {
        return mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    /**
     * With a width of 10, x values 0 to 9 are in bounds and 10 is not; the same applies to y with
     * the height.
     */
    public boolean isInBounds(int x, int y) {
        if (x >= 0 && x < mapWidth && y >= 0 && y < mapHeight) {
            return true;
        }
        return false;
    }

    /**
     * The placeholder tile reports (-1, -1) and is therefore never in bounds.
     */
    public boolean isInBounds(TileObject tileObject) {
        return isInBounds(tileObject.getX(), tileObject.getY());
    }

    public TileObject getTileObject(int x, int y) {
        if (isInBounds(x, y)) {
            return tileArray[x][y];
        } else {
            return nullTileObject;
        }
    }

    public TileObject getTileObject(PointJP pointJP) {
        // A null point is handled like an off-map coordinate.
        if (pointJP == null) {
            return nullTileObject;
        }
        return getTileObject(pointJP.x, pointJP.y);
    }

    /**
     * Produces the same values as getElevationGrid, but boxed as Integer.
     */
    public Integer[][] getElevationGridOLD() {
        Integer[][] elevationGrid = new Integer[mapWidth][mapHeight];

        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                elevationGrid[x][y] = tileArray[x][y].getElevationAtTile();
            }
        }

        return elevationGrid;
    }

    public int[][] getElevationGrid() {
        int[][] elevationGrid = new int[mapWidth][mapHeight];

        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                elevationGrid[x][y] = tileArray[x][y].getElevationAtTile();
            }
        }

        return elevationGrid;
    }

    public Integer[][] getTerrainGrid() {
        Integer[][] terrainGrid = new Integer[mapWidth][mapHeight];

        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                terrainGrid[x][y] = tileArray[x][y].getTerrainAtTile();
            }
        }

        return terrainGrid;
    }

    /**
     * A cell is true when its terrain code appears anywhere in the array, so an empty array gives
     * an all-false grid. The cost is width × height × array length.
     */
    public boolean[][] getTerrainBlockingGrid(int[] blockingTerrainArray) {
        boolean[][] terrainGrid = new boolean[mapWidth][mapHeight];

        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                terrainGrid[x][y] = isTerrainInArray(x, y, blockingTerrainArray);
            }
        }
        return terrainGrid;
    }

    /**
     * Indexes tileArray directly with no bounds check; it is only reached from the loop above with
     * in-range coordinates.
     */
    private boolean isTerrainInArray(int x, int y, int[] blockingTerrainArray) {

        int terrainAtTile = tileArray[x][y].getTerrainAtTile();

        for (int terrain: blockingTerrainArray) {
            if (terrainAtTile == terrain) {
                return true;
            }
        }
        return false;
    }

    /**
     * Off-map coordinates read the placeholder, which gives 0 unless something has written to the
     * placeholder.
     */
    public int getElevationAtTile(int x, int y) {
        return getTileObject(x, y).getElevationAtTile();
    }

    public void setElevationAtTile(int x, int y, int elevation) {
        getTileObject(x, y).setElevationAtTile(elevation);
    }

    public int getTerrainAtTile(int x, int y) {
        return getTileObject(x, y).getTerrainAtTile();
    }

    public void setTerrainAtTile(int x, int y, int terrainAtTile) {
        getTileObject(x, y).setTerrainAtTile(terrainAtTile);
    }

    /**
     * Covers only real cells; the placeholder keeps its own terrain.
     */
    public void setTerrainAllTiles(int terrainAtTile) {
        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                setTerrainAtTile(x, y, terrainAtTile);
            }
        }
    }

    public boolean isRoadAtTile(int x, int y) {
        return getTileObject(x, y).isRoadAtTile();
    }

    public void setRoadAtTile(int x, int y, boolean roadAtTile) {
        getTileObject(x, y).setRoadAtTile(roadAtTile);
    }

    public boolean isRailAtTile(int x, int y) {
        return getTileObject(x, y).isRail();
    }

    public void setRailAtTile(int x, int y, boolean roadAtTile) {
        getTileObject(x, y).setRail(roadAtTile);
    }

    public boolean isOutOfBounds(int x, int y) {
        return getTileObject(x, y).isOutOfBounds();
    }

    public void setOutOfBounds(int x, int y, boolean roadAtTile) {
        getTileObject(x, y).setOutOfBounds(roadAtTile);
    }

    /**
     * Returns the helper's own list, which that helper clears and refills on the next call.
     */
    public TileList getTilesContainingEnemy(OpMapObjectList mapObjectList, OpMapObject mapObject) {
        return tilesWithEnemies.getTilesContainingEnemy(mapObjectList, mapObject);
    }

    /**
     * Returns a newly built list on each call.
     */
    public TileList getTilesAdjacentToEnemy(OpMapObjectMultiList mapObjectList, OpMapObject mapObject) {
        return tilesAdjacentToEnemies.getTilesAdjacentToEnemies(mapObjectList, mapObject);
    }

}
