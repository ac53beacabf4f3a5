/*
 * Maps an enemy position relative to a unit to a side number: 0 north, then clockwise to 7
 * north-west, or -1 when both positions are equal. North means larger y and east means larger x.
 * Each call copies both positions into fields before the private helpers compare them, so the
 * result depends only on the call's own arguments.
 */
package com.brarorio.pixelsoldiers.unit.flanking;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

class UnitTestFlankDirection {

    private int unitX;
    private int unitY;
    private int enemyX;
    private int enemyY;

    int getFlankDirection(PointJP unit, PointJP enemy) {
        unitX = unit.x;
        unitY = unit.y;
        enemyX = enemy.x;
        enemyY = enemy.y;
        return workOutFlankDirection();
    }

    /**
     * Exact diagonals, with equal x and y distance, are checked first; otherwise the larger
     * distance picks the axis. Example: unit (5,5) and enemy (8,6) give an x distance of 3 against
     * 1, enemy east, so 2. The same tile is diagonal at distance zero but matches no quadrant, so
     * it returns -1.
     */
    private int workOutFlankDirection() {
        if (isExactlyDiagonal()) {
            if (isEast() && isNorth()) {
                return 1;
            }
            if (isEast() && isSouth()) {
                return 3;
            }
            if (isWest() && isNorth()) {
                return 7;
            }
            if (isWest() && isSouth()) {
                return 5;
            }
        }
        else if (isFlankingOnXAxis()) {
            if (isWest()) {
                return 6;
            }
            else if (isEast()) {
                return 2;
            }
        }
        else if (isFlankingOnYAxis()) {
            if (isNorth()) {
                return 0;
            }
            else if (isSouth()) {
                return 4;
            }
        }
        return -1;
    }

    private boolean isEast() {
        return enemyX > unitX;
    }

    private boolean isWest() {
        return enemyX < unitX;
    }

    private boolean isNorth() {
        return enemyY > unitY;
    }

    private boolean isSouth() {
        return enemyY < unitY;
    }

    private boolean isFlankingOnXAxis() {
        int xDiff = Math.abs(enemyX - unitX);
        int yDiff = Math.abs(enemyY - unitY);
        return  xDiff > yDiff;
    }

    private boolean isFlankingOnYAxis() {
        int xDiff = Math.abs(enemyX - unitX);
        int yDiff = Math.abs(enemyY - unitY);
        return  yDiff > xDiff;
    }

    private boolean isExactlyDiagonal() {
        int xDiff = Math.abs(enemyX - unitX);
        int yDiff = Math.abs(enemyY - unitY);
        return  yDiff == xDiff;
    }
}
