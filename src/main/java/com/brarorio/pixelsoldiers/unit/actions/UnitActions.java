/*
 * Holds a unit's action helpers; the constructor builds a Recovery bound to that unit, reachable
 * through the public recovery field.
 */
package com.brarorio.pixelsoldiers.unit.actions;

import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.actions.recovery.Recovery;

public class UnitActions {

    public Recovery recovery;

    public UnitActions(Unit unit) {
        recovery = new Recovery(unit);
    }
}
