/*
 * Decides whether a hit on one side counts as a flank attack, given the sides already hit this
 * turn. A side hit before never counts again. A cardinal hit needs some earlier hit outside itself
 * and its two diagonal neighbours, with exceptions. A diagonal hit needs an earlier hit on one of
 * the three opposite sides and none on either adjacent cardinal. Any other value, such as -1,
 * gives false.
 */
package com.brarorio.pixelsoldiers.unit.flanking;

public class UnitTestIfFlanked {
    UnitFlank unitFlank;

    UnitTestIfFlanked(UnitFlank unitFlank) {
        this.unitFlank = unitFlank;
    }

    /**
     * For a cardinal hit, once the far-side condition holds, the result is false if either
     * adjacent diagonal was hit while the cardinal beyond it was not; otherwise it is true. A
     * cardinal hit without the far-side condition falls to isDiagonalFlanked, which returns false
     * for it.
     */
    boolean isFlankAttack(int flankHit) {
        if (isFlankAttackedPreviously(flankHit)) {
            return false;
        }

        boolean isFlanked = false;

        // Example: earlier hits {4}, new hit 0: south counts as far, and neither 1 nor 7 was hit,
        // so true. With {1, 3}, 3 counts as far, but 1 was hit without 2, so false.
        if (flankHit == 0 && isFlankAttackedPreviously(2,3,4,5,6)) {
            if (isFlankAttackedPreviously(1) && !isFlankAttackedPreviously(2)) {
                isFlanked = false;
            }
            else if (isFlankAttackedPreviously(7)) {
                if (isFlankAttackedPreviously(6)) {
                    isFlanked = true;
                }
                else {
                    isFlanked = false;
                }
            }
            else {
                isFlanked = true;
            }
        }
        else if (flankHit == 2 && isFlankAttackedPreviously(4,5,6,7,0)) {
            if (isFlankAttackedPreviously(1) && !isFlankAttackedPreviously(0)) {
                isFlanked = false;
            }
            else if (isFlankAttackedPreviously(3)) {
                if (isFlankAttackedPreviously(4)) {
                    isFlanked = true;
                }
                else {
                    isFlanked = false;
                }
            }
            else {
                isFlanked = true;
            }
        }
        else if (flankHit == 4 && isFlankAttackedPreviously(0,1,2,6,7)) {
            if (isFlankAttackedPreviously(5) && !isFlankAttackedPreviously(6)) {
                isFlanked = false;
            }
            else if (isFlankAttackedPreviously(3)) {
                if (isFlankAttackedPreviously(2)) {
                    isFlanked = true;
                }
                else {
                    isFlanked = false;
                }
            }
            else {
                isFlanked = true;
            }
        }
        else if (flankHit == 6 && isFlankAttackedPreviously(0,1,2,3,4)) {
            if (isFlankAttackedPreviously(7) && !isFlankAttackedPreviously(0)) {
                isFlanked = false;
            }
            else if (isFlankAttackedPreviously(5)) {
                if (isFlankAttackedPreviously(4)) {
                    isFlanked = true;
                }
                else {
                    isFlanked = false;
                }
            }
            else {
                isFlanked = true;
            }
        }
        else {
            isFlanked = isDiagonalFlanked(flankHit);

        }
        return isFlanked;
    }

    /**
     *
     * @param flankHit = 0, N ; 1, NE ; 2, E; 3, SE; 4, S; 5, SW; 6, W; 7, NW
     */
    public boolean isFlankAttackedPreviously(int... flankHit) {
        return unitFlank.isFlankBeenAttacked(flankHit);
    }

    public boolean isFlankAttackedPreviously(int flankHit) {
        return unitFlank.isFlankBeenAttacked(flankHit);
    }

    /**
     * Example: earlier hits {5}, new hit 1: side 5 is opposite, and 0 and 2 are unhit, so true.
     * Earlier hits {5, 0} give false. Cardinal values fall through to false.
     */
    private boolean isDiagonalFlanked(int flankHit) {
        boolean isFlanked = false;
        if (flankHit == 1) {
            if (unitFlank.isFlankBeenAttacked(4,5,6)) {
                if (!isFlankAttackedPreviously(0) && !isFlankAttackedPreviously(2)) {
                    isFlanked = true;
                }
            }
        }
        else if (flankHit == 3) {
            if (unitFlank.isFlankBeenAttacked(6,7,0)) {
                if (!isFlankAttackedPreviously(4) && !isFlankAttackedPreviously(2)) {
                    isFlanked = true;
                }
            }
        }
        else if (flankHit == 5) {
            if (unitFlank.isFlankBeenAttacked(0,1,2)) {
                if (!isFlankAttackedPreviously(4) && !isFlankAttackedPreviously(6)) {
                    isFlanked = true;
                }
            }
        }
        else if (flankHit == 7) {
            if (unitFlank.isFlankBeenAttacked(2,3,4)) {
                if (!isFlankAttackedPreviously(0) && !isFlankAttackedPreviously(6)) {
                    isFlanked = true;
                }
            }
        }
        return isFlanked;
    }
}
