package com.brarorio.pixelsoldiers.unit.flanking;

import com.brarorio.pixelsoldiers.Loggy;

import java.util.ArrayList;
import java.util.List;

/**
 * The directions, 0 N clockwise to 7 NW, a unit has been attacked from this turn.
 */
class UnitFlankRegister {
    private final List<Integer> flanksAttacked = new ArrayList<>();

    void add(int flank) {
        flanksAttacked.add(flank);
    }

    boolean contains(int flank) {
        return flanksAttacked.contains(flank);
    }

    void clear() {
        flanksAttacked.clear();
    }

    int getNum() {
        return flanksAttacked.size();
    }

    void outputFlankStatus() {
        Loggy.Log(Loggy.LOG_TYPE_ATTACK_RESULTS, "flanks attacked = " + flanksAttacked);
    }
}
