/*
 * Looks up units by map tile. It scans the level's unit list in order with a query object that
 * decides whether each unit matches. Every public method first handles out-of-bounds coordinates
 * without querying, then builds a query for the tile. The first matching unit is returned, or null
 * when none matches.
 */
package com.brarorio.pixelsoldiers.unit.finder;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class UnitFinder {

    public static Unit getUnitAtTile(GameWorld gameWorld, int x, int y) {
        if (!gameWorld.tileHelper.isInBounds(x, y)) {
            return null;
        }
        return getUnit(gameWorld, new UnitFinderQueryAtTile(new PointJP(x, y)));
    }

    public static Unit getUnitAtTileThatIsSelectableRightNow(GameWorld gameWorld, int x, int y) {
        if (!gameWorld.tileHelper.isInBounds(x, y)) {
            return null;
        }
        return getUnit(gameWorld, new UnitFinderQueryAtTileAndSelectableRightNow(new PointJP(x, y)));
    }

    public static Unit getAliveUnitAtTile(GameWorld gameWorld, int x, int y) {
        if (!gameWorld.tileHelper.isInBounds(x, y)) {
            return null;
        }
        return getUnit(gameWorld, new UnitFinderQueryAtTileAndAlive(new PointJP(x, y)));
    }

    /**
     * Out-of-bounds tiles count as empty and return true. Otherwise the tile is empty when no unit
     * matches the plain at-tile query, which is the same one getUnitAtTile uses.
     */
    public static boolean isTileEmpty(GameWorld gameWorld, int x, int y) {
        if (!gameWorld.tileHelper.isInBounds(x, y)) {
            return true;
        }
        Unit unit = getUnit(gameWorld, new UnitFinderQueryAtTile(new PointJP(x, y)));

        if (unit == null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Linear scan by index, so when several units match, the one earliest in the level's list
     * wins. An empty list or no match returns null.
     */
    private static Unit getUnit(GameWorld gameWorld, UnitFinderQuery query) {
        List<Unit> units = gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            if (query.isUnitMatches(gameWorld, unit)) {
                return unit;
            }
        }
        return null;
    }
    
}
