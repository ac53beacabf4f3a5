/*
 * Tracks which of a unit's eight sides have been hit since the last reset and answers whether a
 * new attack counts as a flank attack. UnitTestFlankDirection turns two positions into a side
 * number. The register stores hit sides, and UnitTestIfFlanked reads them back through
 * isFlankBeenAttacked. isFlankAttack must be asked before registerFlankAttacked for the same
 * attack, because a side already registered never counts as a flank.
 */
package com.brarorio.pixelsoldiers.unit.flanking;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

public class UnitFlank {
    private final UnitFlankRegister unitFlankRegister;
    private final UnitTestIfFlanked unitTestIfFlanked;
    private final UnitTestFlankDirection unitTestFlankDirection;

    public UnitFlank() {
        unitFlankRegister = new UnitFlankRegister();
        unitTestIfFlanked = new UnitTestIfFlanked(this);
        unitTestFlankDirection = new UnitTestFlankDirection();
    }

    /**
     * Empties the register so hits from earlier turns no longer count.
     */
    public void newTurnReset() {
        unitFlankRegister.clear();
    }

    /**
     * True if any of the given sides is registered; an empty argument list gives false.
     */
    boolean isFlankBeenAttacked(int... flanks) {
        boolean isFlanked = false;
        for (int i:flanks) {
            if (unitFlankRegister.contains(i)) {
                isFlanked = true;
            }
        }
        return isFlanked;
    }

    boolean isFlankBeenAttacked(int flank) {
        return unitFlankRegister.contains(flank);
    }


    public boolean isFlankAttack(PointJP unit, PointJP enemy) {
        int direction = unitTestFlankDirection.getFlankDirection(unit, enemy);

        isFlankBeenAttacked(direction);
        return unitTestIfFlanked.isFlankAttack(direction);
    }

    /**
     * The contains check keeps each side registered at most once, so repeated hits on one side add
     * nothing.
     */
    public void registerFlankAttacked(PointJP unit, PointJP enemy) {
        int direction = unitTestFlankDirection.getFlankDirection(unit, enemy);

        if (!isFlankBeenAttacked(direction)) {
            unitFlankRegister.add(direction);
        }
    }

    public void outputFlankStatus() {
        unitFlankRegister.outputFlankStatus();
    }

    public int numFlanksAttacked() {
        return unitFlankRegister.getNum();
    }
}
