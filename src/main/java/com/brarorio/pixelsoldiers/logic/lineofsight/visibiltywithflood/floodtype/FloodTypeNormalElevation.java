/*
 * Runs the shared flood line-of-sight algorithm straight on the caller's terrain and elevation
 * grids, with no temporary grids or elevation check, unlike FloodTypeHighElevation.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype;

import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.FloodLineOfSightAlgorithm;

public class FloodTypeNormalElevation implements FloodType {

    private final FloodLineOfSightAlgorithm floodLineOfSightAlgorithm;

    public FloodTypeNormalElevation() {
        floodLineOfSightAlgorithm = new FloodLineOfSightAlgorithm();
    }

    @Override
    public void runFloodLosAlgorithmAndAddFloodDataToTileVisi(int centreTileX, int centreTileY, boolean[][] terrainBlockingGrid,
                                                              int[][] elevationGrid, int maxVisibility, TileVisiManager tileVisiMgr) {
        // Grids are indexed [x][y], so width is the outer length and height is the length of
        // column 0; an empty outer array throws here.
        final int width = terrainBlockingGrid.length;
        final int height = terrainBlockingGrid[0].length;
        // Passes null in the same slot FloodTypeHighElevation leaves null, and passes itself as
        // the flood type.
        floodLineOfSightAlgorithm.runFloodLosAlgorithmAndAddFloodDataToTileVisi(centreTileX, centreTileY, maxVisibility,
            terrainBlockingGrid, elevationGrid, width, height, null, tileVisiMgr, this
        );
    }

    @Override
    public int getFloodTypeInt() {
        return 0;
    }
}
