/*
 * Decides tile blocking for battle pathing, where only enemy units can block, and passing through
 * and finishing on a tile follow the same rule.
 */
package com.brarorio.pixelsoldiers.logic.path.block;

import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TileBlockedCheckerBattles implements ITileBlockedChecker {
    private final TileHelper tileHelper;
    private final Unit unit;
    private final boolean ignoreEnemiesOnPath;

    public TileBlockedCheckerBattles(TileHelper tileHelper, Unit unit, boolean ignoreEnemiesOnPath) {
        this.tileHelper = tileHelper;
        this.unit = unit;
        this.ignoreEnemiesOnPath = ignoreEnemiesOnPath;
    }

    @Override
    public boolean isTileBlockingPassThrough(int xPos, int yPos) {
        return isTileBlockingPath(xPos, yPos);
    }

    @Override
    public boolean isTileBlockingFinishingOnTile(int x, int y) {
        return isTileBlockingPath(x, y);
    }

    /**
     * With the ignore flag set, no tile ever blocks; otherwise a tile blocks when the tile helper
     * reports an enemy of the unit on it.
     */
    private boolean isTileBlockingPath(int x, int y) {
        if (ignoreEnemiesOnPath) {
            return false;
        }

        return !isTileEmptyOfEnemy(x, y);
    }

    private boolean isTileEmptyOfEnemy(int x, int y) {
        return tileHelper.isTileEmptyOfEnemy(x,y,unit);
    }
}
