package com.brarorio.pixelsoldiers.tiles;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

/**
 * Distances between tiles, counted in moves along x and y (no diagonal steps), so an adjacent
 * tile is 1 away and a diagonal one is 2 away.
 */
public class DistanceAndRelativePositions {

    public static int getDistance(int x1, int y1, int x2, int y2) {
        return PointJP.distance(x1, y1, x2, y2);
    }

    public static float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    public static int getDistance(PointJP position1, PointJP position2) {
        return getDistance(position1.x, position1.y, position2.x, position2.y);
    }

    public static boolean isSamePosition(int x1, int y1, int x2, int y2) {
        return x1 == x2 && y1 == y2;
    }

    /**
     * The radius is inclusive: a tile exactly radius away is within it.
     */
    public static boolean isWithinRadius(int x1, int y1, int x2, int y2, int radius) {
        return getDistance(x1, y1, x2, y2) <= radius;
    }

    /**
     * Returns null for an empty list. On a tie the earlier unit in the list is kept.
     */
    public static Unit getClosestUnitToPosition(List<Unit> units, PointJP position) {
        Unit closestUnit = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            int distance = getDistance(unit.getPosition(), position);
            if (distance < closestDistance) {
                closestDistance = distance;
                closestUnit = unit;
            }
        }
        return closestUnit;
    }
}
