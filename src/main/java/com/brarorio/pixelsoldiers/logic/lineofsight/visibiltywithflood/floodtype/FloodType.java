/*
 * Defines one flood line-of-sight pass from a centre tile, whose results go into the given
 * TileVisiManager.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype;

import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;

public interface FloodType {
    void runFloodLosAlgorithmAndAddFloodDataToTileVisi(int centreTileX, int centreTileY, boolean[][] terrainBlockingGrid,
                                       int[][] elevationGrid,
                                       int maxVisibility,
                                       TileVisiManager tileVisiMgr);

    /**
     * FloodTypeNormalElevation returns 0 and FloodTypeHighElevation returns 1.
     */
    int getFloodTypeInt();
}
