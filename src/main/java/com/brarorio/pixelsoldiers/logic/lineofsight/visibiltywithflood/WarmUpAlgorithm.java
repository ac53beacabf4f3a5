package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood;

import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManagerBattle;

/*
Test run of the flood line of sight algorithm on a small fixed grid.
 */
public class WarmUpAlgorithm {


    /**
     * Fixed 10 by 10 test grid, filled in by run() and resetGrids().
     */
    private int width;
    private int height;
    private int maxVisibility;
    private boolean[][] terrainBlockingGrid; // true means the tile blocks line of sight
    private int[][] elevationGrid; // stores elevation information

    private TileVisiManager tileVisiManager;

    // Example usage
    public void run() {
        // Setup the grids
        width = 10;
        height = 10;
        maxVisibility = 5;
        // Must run before the flood loop, because it creates the grids and the tile visibility
        // manager that floodFill reads.
        resetGrids();

        // Run flood fill from each tile
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Floods from all 100 tiles in turn, and every call writes into the same
                // tileVisiManager.
                floodFill(x, y);
            }
        }
    }

    private void resetGrids() {
        terrainBlockingGrid = new boolean[width][height];
        elevationGrid = new int[width][height];
        for (int x = 0; x < width; x++)  {
            for (int y = 0; y < height; y++)  {
                terrainBlockingGrid[x][y] = false;
                elevationGrid[x][y] = 0;
            }
        }

        // A new manager is created on each reset, so flood data from earlier runs is not carried
        // over.
        tileVisiManager = new TileVisiManagerBattle();
        tileVisiManager.setup(width, height);

        // add some terrain blockers for testing
        terrainBlockingGrid[2][5] = true;
        terrainBlockingGrid[0][6] = true;
        terrainBlockingGrid[0][8] = true;
        terrainBlockingGrid[2][9] = true;
        terrainBlockingGrid[4][2] = true;

        // add some elevation for testing
        elevationGrid[0][0] = 1;
        elevationGrid[2][9] = 1;
        elevationGrid[4][2] = 1;
        elevationGrid[2][5] = 1;
        elevationGrid[0][6] = 1;
        elevationGrid[0][8] = 1;


    }

    private void floodFill(int x, int y) {
        // Create a new FloodFillVisibilityCheck object for each call to floodFill
        FloodFillVisibilityCheck floodFillVisibilityCheck = new FloodFillVisibilityCheck();
        floodFillVisibilityCheck.floodFill(x, y, terrainBlockingGrid, elevationGrid, maxVisibility, tileVisiManager);
        // Waiting tiles are resolved before this centre is marked checked with maxVisibility. The
        // centre's own list is then built using its own elevation.
        tileVisiManager.createVisibleListFromFloodsForAllWaitingTileVisis(elevationGrid);

        tileVisiManager.setTileChecked(x, y, maxVisibility);
        tileVisiManager.createVisibleListFromFloods(x, y, elevationGrid, elevationGrid[x][y]);
    }

}
