/*
 * Computes the flood-based visibility of one start tile and stores it in a TileVisiManager.
 * floodFill runs the normal-elevation flood, then the high-elevation flood. It then strips from
 * other checked tiles any flood bit pointing at the start tile that the start tile's own floods do
 * not return. The reciprocity pass must come last because it reads the start tile's freshly
 * written flood data.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood;

import com.brarorio.pixelsoldiers.datatypes.Bounds;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype.FloodType;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype.FloodTypeHighElevation;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype.FloodTypeNormalElevation;

public class FloodFillVisibilityCheck {

    /**
     * These values select grids in TileVisi, which treats any value other than the normal constant
     * as high elevation.
     */
    public static final int FLOOD_TYPE_NORMAL_ELEVATION = 0;
    public static final int FLOOD_TYPE_HIGH_ELEVATION = 1;
    private final FloodType floodTypeNormal = new FloodTypeNormalElevation();
    private final FloodType floodTypeHigh = new FloodTypeHighElevation();
    private int width;
    private int height;

    public FloodFillVisibilityCheck(){
    }

    public void floodFill(int startX,
                          int startY,
                          boolean[][] terrainBlockingGrid,
                          int[][] elevationGrid,
                          int maxVisibility,
                          TileVisiManager tileVisiManager
    ){
        // Map size is taken from the blocking grid, indexed [x][y]; an empty outer array fails on
        // terrainBlockingGrid[0].
        width = terrainBlockingGrid.length;
        height = terrainBlockingGrid[0].length;

        // An out-of-map start leaves the manager untouched. floodFill itself marks no tile as
        // checked.
        if (isInBounds(startX, startY)){
            runNormalElevationFlood(startX, startY, maxVisibility, terrainBlockingGrid, elevationGrid, tileVisiManager);
            runHighElevationFlood(startX, startY, maxVisibility, terrainBlockingGrid, elevationGrid, tileVisiManager);
            removeNonReciprocals(startX, startY, tileVisiManager, maxVisibility);
        }
    }

    private void runNormalElevationFlood(int startX, int startY, int maxVisibility, boolean[][] terrainBlockingGrid, int[][] elevationGrid, TileVisiManager tileVisiManager) {
        floodTypeNormal.runFloodLosAlgorithmAndAddFloodDataToTileVisi(startX,
                startY,
                terrainBlockingGrid,
                elevationGrid,
                maxVisibility,
                tileVisiManager
        );
    }

    private void runHighElevationFlood(int startX, int startY, int maxVisibility, boolean[][] terrainBlockingGrid, int[][] elevationGrid, TileVisiManager tileVisiManager) {
        floodTypeHigh.runFloodLosAlgorithmAndAddFloodDataToTileVisi(startX,
                startY,
                terrainBlockingGrid,
                elevationGrid,
                maxVisibility,
                tileVisiManager
        );
    }

    /**
     * Static, with a new RemoveNonReciprocals made per call; that class holds no fields.
     */
    private static void removeNonReciprocals(
            int startX,
            int startY,
            TileVisiManager tileVisiManager,
            int maxVisibility) {
        RemoveNonReciprocals removeNonReciprocals = new RemoveNonReciprocals();
        removeNonReciprocals.removeFromOtherFloodsWhatWeCannotSee(
                startX,
                startY,
                tileVisiManager,
                maxVisibility
        );
    }

    /**
     * Uses the width and height set by the latest floodFill call.
     */
    private boolean isInBounds(int x, int y) {
        return Bounds.isInBounds(x, y, width, height);
    }
}
