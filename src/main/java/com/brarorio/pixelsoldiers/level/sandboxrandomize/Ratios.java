/*
 * Limits how large a share of the army each unit type may take, using fixed fractions set at
 * construction and the live counters of one shared army. A type is allowed while its current share
 * is strictly below its fraction.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

class Ratios {
    private float infantryRareToInfantryCommonRatio;
    private float artRatio;
    private float cavRatio;
    private float shipRatio;
    private float airRatio;
    private float railRatio;
    private RandomSandboxArmy army;

    Ratios(RandomSandboxArmy army) {
        this.army = army;
        this.setRandomizerRatios();
    }

    private void setRandomizerRatios() {
        this.infantryRareToInfantryCommonRatio = 0.35f;
        this.cavRatio = 0.15f;
        this.artRatio = 0.15f;
        this.shipRatio = 0.25f;
        this.airRatio = 0.2f;
        this.railRatio = 0.1f;
    }

    boolean isWithinShipRatio() {
        return isWithinRatioLimit(this.army.numSea, this.shipRatio);
    }

    boolean isWithinAirRatio() {
        return isWithinRatioLimit(this.army.numAir, this.airRatio);
    }

    boolean isWithinRailRatio() {
        return isWithinRatioLimit(this.army.numRail, this.railRatio);
    }

    boolean isWithinArtRatio() {
        return isWithinRatioLimit(this.army.numArt, this.artRatio);
    }

    boolean isWithinCavRatio() {
        return isWithinRatioLimit(this.army.numCav, this.cavRatio);
    }

    boolean isWithinInfRareToInfCommonRatio() {
        // Measured against common infantry, not the whole army, and strict, so with no common
        // infantry no rare unit passes.
        if (army.numInfRare < army.numInfCommon * infantryRareToInfantryCommonRatio) {
            return true;
        }
        return false;
    }

    /**
     * With 4 units and 1 ship, 1/4 = 0.25 is not below 0.25, so a second ship waits until the army
     * reaches 5 units; the casts keep this from being integer division.
     */
    private boolean isWithinRatioLimit(int ifAtThisRatio, float maxRatio) {
        // Without this, 0/0 gives NaN, and NaN < maxRatio is false, so no type could be added
        // first.
        if (this.army.getArmySize() == 0 && maxRatio > 0f) {
            return true; // an empty army accepts any unit type with a positive ratio
        }

        if ((float) ifAtThisRatio / (float) this.army.getArmySize() < maxRatio) {
            return true;
        }

        return false;
    }
}
