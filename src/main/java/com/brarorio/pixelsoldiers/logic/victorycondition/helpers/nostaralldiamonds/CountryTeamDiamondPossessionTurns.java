package com.brarorio.pixelsoldiers.logic.victorycondition.helpers.nostaralldiamonds;

/**
 * Used to track which turn a country and their team held how many diamonds.
 */
class CountryTeamDiamondPossessionTurns {
    int country;
    int turn;
    int diamondsHeldByTeam;

    /**
     * A turn of -1 comes from a load with no saved turn. Such records are skipped when finding a
     * country's latest entry.
     */
    CountryTeamDiamondPossessionTurns(int country, int turn, int diamondsHeldByTeam) {
        this.country = country;
        this.turn = turn;
        this.diamondsHeldByTeam = diamondsHeldByTeam;
    }
}
