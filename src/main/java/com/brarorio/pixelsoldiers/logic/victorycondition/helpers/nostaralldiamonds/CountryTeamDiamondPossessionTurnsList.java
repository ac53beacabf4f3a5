/*
 * Holds possession records in insertion order. getList hands out the backing list itself, so
 * callers can remove entries through its iterator.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition.helpers.nostaralldiamonds;

import java.util.ArrayList;

class CountryTeamDiamondPossessionTurnsList {
    private final ArrayList<CountryTeamDiamondPossessionTurns> list = new ArrayList<>();

    void add(CountryTeamDiamondPossessionTurns CountryTeamDiamondPossessionTurns) {
        list.add(CountryTeamDiamondPossessionTurns);
    }

    ArrayList<CountryTeamDiamondPossessionTurns> getList() {
        return list;
    }
}
