/*
 * Decides, one unit type at a time, whether the random army may take another unit and, if so, asks
 * SandboxRandomize to draw and pay for a random id from the matching list. Most add methods check
 * the domain cap in MapUnitLimits, the shared low-points flag and the share allowed by Ratios
 * before drawing. The matching RandomSandboxArmy counter is raised only when the purchase
 * succeeds, which keeps the counts read by Ratios and MapUnitLimits in step with the units
 * actually bought.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;

//todo refactor
class AddToSandboxArmy {
    private final SandboxRandomize sandboxRandomize;
    private final MainTypeListsOfIdsToChoose idLists;
    Ratios ratios;
    private final RandomSandboxArmy army;
    private final MapUnitLimits limits;

    /**
     * The candidate lists are built once here from the filter, so every later add call draws from
     * the same pools; limits, army and ratios need to wrap the same RandomSandboxArmy instance for
     * their counts to agree.
     */
    AddToSandboxArmy(SandboxRandomize sandboxRandomize, int sandboxType, MapUnitLimits limits, RandomSandboxArmy army, Ratios ratios, Filter filter) {
        this.idLists = new MainTypeListsOfIdsToChoose(sandboxType, filter);
        this.limits = limits;
        this.sandboxRandomize = sandboxRandomize;
        this.army = army;
        this.ratios = ratios;
    }

    private boolean isLowOnPoints() {
        return sandboxRandomize.isLowOnPoints();
    }

    /**
     * The cheap cap, points and share checks come first, and the emptiness check also guards the
     * random draw, which cannot pick from an empty list.
     */
    boolean addWarship() {
        if (limits.isSeaUnitLimitReached() || isLowOnPoints() || !ratios.isWithinShipRatio()) {
            return false;
        }
        if (idLists.isAnySeaUnitsInGame()) {
            // A unit refused for cost, a paywall lock or the total cap leaves numSea unchanged,
            // because the counter only moves on success.
            if (sandboxRandomize.addUnitFromListToArmy(idLists.seaUnits)) {
                seaUnitJustAdded();
                return true;
            }
        }
        return false;
    }

    boolean addPlane() {
        if (limits.isAirUnitLimitReached() || isLowOnPoints() || !ratios.isWithinAirRatio()) {
            return false;
        }
        if (idLists.isAnyAirUnitsInGame()) {
            if (sandboxRandomize.addUnitFromListToArmy(idLists.airUnits)) {
                airUnitJustAdded();
                return true;
            }
        }
        return false;
    }

    boolean addRail() {
        if (limits.isRailUnitLimitReached() || isLowOnPoints() || !ratios.isWithinRailRatio()) {
            return false;
        }
        if (idLists.isAnyRailUnitsInGame()) {
            if (sandboxRandomize.addUnitFromListToArmy(idLists.railUnits)) {
                railUnitJustAdded();
                return true;
            }
        }
        return false;
    }

    /**
     * Draws from the combined art-or-tank list, and success raises numArt, the count the art share
     * is measured against.
     */
    boolean addArtillery() {
        if (limits.isLandUnitLimitReached() || isLowOnPoints() || !ratios.isWithinArtRatio()) {
            return false;
        }
        if (idLists.isAnyArtOrTankUnitsInGame()) {
            if (sandboxRandomize.addUnitFromListToArmy(idLists.artOrTankUnits)) {
                artUnitJustAdded();
                return true;
            }
        }
        return false;
    }

    boolean addCavalry() {
        if (limits.isLandUnitLimitReached() || isLowOnPoints() || !ratios.isWithinCavRatio()) {
            return false;
        }
        if (idLists.isAnyCavUnitsInGame()) {
            if (sandboxRandomize.addUnitFromListToArmy(idLists.cavUnits)) {
                // Cavalry counting goes through the army itself, which raises both numCav and
                // numLand.
                army.cavUnitJustAdded();
                return true;
            }
        }
        return false;
    }

    /**
     * Only the land cap is checked here, not the low-points flag or a share of the whole army.
     * Once the rare branch is taken its result is returned as is, with no common draw in that
     * call.
     */
    boolean addInfantry() {
        if (limits.isLandUnitLimitReached()) {
            return false;
        }

        // With 0 common units the test is 0 < 0, so the first infantry unit comes from the common
        // list; with 3 common the bound is 1.05, so one rare unit fits and a second does not.
        if (ratios.isWithinInfRareToInfCommonRatio()) {
            if (idLists.isAnyLandRareUnitsInGame()) {
                return addRareInfToArmy();
            }
        }
        if (idLists.isAnyLandCommonUnitsInGame()) {
            return addCommonInfToArmy();
        }
        return false;
    }

    private boolean addRareInfToArmy() {
        if (sandboxRandomize.addUnitFromListToArmy(idLists.landRare)) {
            landRareUnitJustAdded();
            return true;
        }
        return false;
    }

    private boolean addCommonInfToArmy() {
        if (sandboxRandomize.addUnitFromListToArmy(idLists.landCommon)) {
            landCommonUnitJustAdded();
            return true;
        }
        return false;
    }

    private void seaUnitJustAdded() {
        army.numSea++;
    }

    private void airUnitJustAdded() {
        army.numAir++;
    }

    private void railUnitJustAdded() {
        army.numRail++;
    }

    private void artUnitJustAdded() {
        army.numArt++;
    }

    /**
     * Rare and common infantry both raise numLand, which is what the land cap compares.
     */
    private void landRareUnitJustAdded() {
        army.numInfRare++;
        army.numLand++;
    }

    private void landCommonUnitJustAdded() {
        army.numInfCommon++;
        army.numLand++;
    }
}
