/*
 * Enforces mutual flood visibility for one origin tile: every tile checked at the same range loses
 * any flood bit toward the origin that the origin's matching flood lacks.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood;

import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisi;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;

public class RemoveNonReciprocals {

    public void removeFromOtherFloodsWhatWeCannotSee(
            int fromX,
            int fromY,
            TileVisiManager tileVisiManager,
            int maxVisibility
    ){
        TileVisi fromTile = tileVisiManager.getTilesVisi(fromX, fromY);

        int mapWidth = tileVisiManager.getMapWidth();
        int mapHeight = tileVisiManager.getMapHeight();
        // Scans the whole map, including the origin itself, and creates a TileVisi for every
        // in-map tile along the way.
        for (int toX = 0; toX < mapWidth; toX++) {
            for (int toY = 0; toY < mapHeight; toY++) {
                TileVisi toTile = tileVisiManager.getTilesVisi(toX, toY);
                if (tileVisiManager.isTileChecked(toX, toY, maxVisibility)) {
                    removeIfNotReciprocal(fromX, fromY, tileVisiManager, toTile, FloodFillVisibilityCheck.FLOOD_TYPE_NORMAL_ELEVATION, fromTile, toX, toY);
                    removeIfNotReciprocal(fromX, fromY, tileVisiManager, toTile, FloodFillVisibilityCheck.FLOOD_TYPE_HIGH_ELEVATION, fromTile, toX, toY);
                }
            }
        }
    }

    /**
     * Only clears bits and never adds them. Example: if B's normal flood holds A but A's normal
     * flood lacks B, B's bit for A is cleared and B waits for the sweep that rebuilds visible
     * lists.
     */
    private static void removeIfNotReciprocal(int fromX, int fromY, TileVisiManager tileVisiManager, TileVisi toTile, int floodType, TileVisi fromTile, int toX, int toY) {
        if (toTile.getFloodData(fromX, fromY, floodType)){
            if (!fromTile.getFloodData(toX, toY, floodType)){
                // remove what we cannot see
                toTile.addFloodData(fromX, fromY, floodType, false);
                tileVisiManager.setVisibleListRequiresRefreshFromFloodData(toX, toY);
            }
        }
    }

}
