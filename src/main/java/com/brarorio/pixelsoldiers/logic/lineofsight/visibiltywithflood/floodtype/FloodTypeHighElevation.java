package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype;

import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.FloodLineOfSightAlgorithm;

/**
 * Floods only from raised centres, over copies of the grids in which everything lower than the
 * centre is lifted to its height.
 */
public class FloodTypeHighElevation implements FloodType {

    private final FloodLineOfSightAlgorithm floodLineOfSightAlgorithm;
    /**
     * Allocated on the first call and reused after that. Later calls must use the same width and
     * height as the first.
     */
    boolean[][] terrainBlockingGridTemp;
    int[][] elevationGridTemp;

    public FloodTypeHighElevation() {
        floodLineOfSightAlgorithm = new FloodLineOfSightAlgorithm();
    }

    @Override
    public void runFloodLosAlgorithmAndAddFloodDataToTileVisi(int centreTileX, int centreTileY, boolean[][] terrainBlockingGrid, int[][] elevationGrid, int maxVisibility, TileVisiManager tileVisiMgr) {
        int width = terrainBlockingGrid.length;
        // Height is read from the first column, so the grid must have at least one column.
        int height = terrainBlockingGrid[0].length;

        int centreTileZ = elevationGrid[centreTileX][centreTileY]; // z is the height of the tile

        // A centre at elevation 0 or below adds no flood data in this variant.
        if (centreTileZ > 0) {
            getVisibleGridAtHighElevation(centreTileX, centreTileY, elevationGrid, maxVisibility, width, height, centreTileZ, terrainBlockingGrid, tileVisiMgr);
        }
    }

    private void getVisibleGridAtHighElevation(int centreTileX, int centreTileY, int[][] elevationGrid, int maxVisibility, int width, int height, int centreTileZ,
                                               boolean[][] terrainBlockingGrid, TileVisiManager tileVisiMgr) {
        // The temporary grids must be filled before the flood reads them. The flood never sees the
        // original grids.
        setupTempGrids(centreTileX, centreTileY, width, height, tileVisiMgr, centreTileZ, elevationGrid, terrainBlockingGrid);

        floodLineOfSightAlgorithm.runFloodLosAlgorithmAndAddFloodDataToTileVisi(centreTileX, centreTileY, maxVisibility,
            terrainBlockingGridTemp, elevationGridTemp, width, height, null, tileVisiMgr, this
        );
    }

    private void setupTempGrids(int centreTileX, int centreTileY, int width, int height, TileVisiManager tileVisiMgr,
                                int minNewElevation, int[][] elevationGrid, boolean[][] terrainBlockingGrid) {
        // Initialize temporary grids if they are null
        if (this.terrainBlockingGridTemp == null) {
            this.terrainBlockingGridTemp = new boolean[width][height];
        }
        if (this.elevationGridTemp == null) {
            this.elevationGridTemp = new int[width][height];
        }

        // Setup all tiles in elevationGridTemp and terrainBlockingGridTemp as if they were at least at the minimum new elevation
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Example: with a centre at z=1, a tile at z=0 becomes z=1 and non-blocking. A
                // tile at z=1 keeps its own blocking flag. Only terrain at or above the viewer's
                // height can block.
                if (elevationGrid[x][y] < minNewElevation) {
                    elevationGridTemp[x][y] = minNewElevation; // Set the elevation to the minimum new elevation
                } else {
                    elevationGridTemp[x][y] = elevationGrid[x][y]; // Copy the elevation from the original elevation grid
                }

                if (elevationGrid[x][y] < minNewElevation) {
                    terrainBlockingGridTemp[x][y] = false; // Tiles lower than target elevation don't block
                } else {
                    terrainBlockingGridTemp[x][y] = terrainBlockingGrid[x][y]; // Copy terrain blocking from the original terrain blocking grid
                }
            }
        }
    }

    @Override
    public int getFloodTypeInt() {
        // Distinguishes this variant from the normal one, which returns 0.
        return 1;
    }
}
