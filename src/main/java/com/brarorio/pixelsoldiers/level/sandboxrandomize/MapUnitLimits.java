/*
 * Answers cap questions by comparing the live counters of one RandomSandboxArmy with the limits
 * given at construction; it keeps no counts of its own, so results change as the army grows.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

class MapUnitLimits {
    private int landUnitLimit;
    private int seaUnitLimit;
    private int airUnitLimit;
    private int railUnitLimit;
    private RandomSandboxArmy army;

    MapUnitLimits(RandomSandboxArmy army, int landUnitLimit, int seaUnitLimit, int airUnitLimit, int railUnitLimit) {
        this.army = army;
        this.landUnitLimit = landUnitLimit;
        this.seaUnitLimit = seaUnitLimit;
        this.airUnitLimit = airUnitLimit;
        this.railUnitLimit = railUnitLimit;
    }

    //get this right as this is used at 1st
    boolean isArmyLimitReached() {
        // The total cap is the sum of the four domain limits, for example 10+2+3+1 gives 16,
        // compared with the real unit count rather than the counters.
        return army.getArmySize() >= (landUnitLimit + seaUnitLimit + airUnitLimit + railUnitLimit);
    }

    /**
     * Each domain check uses >=, so a limit of 0 blocks that domain from the start.
     */
    boolean isLandUnitLimitReached() {
        return (army.numLand >= landUnitLimit);
    }

    boolean isSeaUnitLimitReached() {
        return (army.numSea >= seaUnitLimit);
    }

    boolean isAirUnitLimitReached() {
        return (army.numAir >= airUnitLimit);
    }

    boolean isRailUnitLimitReached() {
        return (army.numRail >= railUnitLimit);
    }
}
