/*
 * Builds, for one target hold location at a time, the lists of this country's units that could be
 * sent there as reserves, and sends the closest one. Each attempt rebuilds both lists from scratch
 * by asking ReserveAvailability twice per candidate: first with moves out of priority 0 locations
 * forbidden, then with them allowed. The caller picks which list to draw from and checks
 * getNumReserves after each attempt to decide whether to keep going.
 */
package com.brarorio.pixelsoldiers.ai_new.ahl.assignunitstotroubledahls;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

class ReserveUnitsList {

    private List<Unit> units;
    private int country;
    private TileHelper tileHelper;
    private ArrayList<Unit> reserveUnitsNotAtPriority;
    private ArrayList<Unit> reserveUnitsAtPriority;
    private ReserveAvailability reserveAvailability;

    ReserveUnitsList(List<Unit> units, int country, TileHelper tileHelper) {
        this.units = units;
        this.country = country;
        this.tileHelper = tileHelper;
        reserveUnitsNotAtPriority = new ArrayList<>();
        reserveUnitsAtPriority = new ArrayList<>();
        reserveAvailability = new ReserveAvailability();
    }

    void attemptSendReserveUnitToAhl(AiHoldLocation ahl, boolean canMoveFromPriorityAhl, int currTurn) {
        setupReserveLists(ahl, currTurn);

        // The caller's flag picks the list, and the code expects null back when that list is
        // empty, in which case nothing is assigned and the trouble is left unchanged.
        Unit unit = DistanceAndRelativePositions.getClosestUnitToPosition(getReserveList(canMoveFromPriorityAhl), ahl.getPos());

        if(unit != null) {
            goToAhl(unit, ahl);
        }
    }

    /**
     * Lowering the trouble by one per unit sent is what lets the caller's loop stop once the
     * location is no longer in trouble; the unit now holds this location, so later rebuilds for
     * the same target reject it.
     */
    private void goToAhl(Unit unit, AiHoldLocation ahl) {
        unit.lieutenant.setAiHoldLocation(ahl);
        ahl.reduceTrouble();
    }

    /**
     * Counts both lists as built on the last attempt, so it still includes the unit that attempt
     * just sent.
     */
    int getNumReserves() {
        return reserveUnitsNotAtPriority.size() + reserveUnitsAtPriority.size();
    }

    /**
     * The true list holds only units that qualify solely because moving them off a priority 0
     * location is allowed; units that qualify either way sit in the other list.
     */
    private ArrayList<Unit> getReserveList(boolean canMoveFromPriorityAhl) {
        if(canMoveFromPriorityAhl){
            return reserveUnitsAtPriority;
        }else{
            return reserveUnitsNotAtPriority;
        }
    }

    /**
     * Clearing first keeps units found for an earlier target from carrying over into this one.
     */
    private void setupReserveLists(AiHoldLocation ahl, int currTurn) {
        reserveUnitsAtPriority.clear();
        reserveUnitsNotAtPriority.clear();

        int numUnits = units.size();

        for (int ii = 0; ii < numUnits; ii++){
            Unit unit = units.get(ii);
            if(isCanBeUsedAsReserve(unit)) {
                // The stricter check runs first, so a unit accepted under both rules lands only in
                // reserveUnitsNotAtPriority and each unit sits in at most one list.
                if (reserveAvailability.isReserveUnit(unit, tileHelper, false, units, ahl, currTurn)){
                    reserveUnitsNotAtPriority.add(unit);
                }else if(reserveAvailability.isReserveUnit(unit,tileHelper, true, units, ahl, currTurn)){
                    reserveUnitsAtPriority.add(unit);
                }
			}
		}
    }

    /**
     * Only living units of this country with morale state 0 and a main type other than 2, 3 or 4
     * are ever passed to ReserveAvailability.
     */
    private boolean isCanBeUsedAsReserve(Unit unit) {
        return unit.getCountry() == country
                && !unit.isDead()
                && unit.unitMorale.getState() == 0
                && unit.getMainType() != 2
                && unit.getMainType() != 3
                && unit.getMainType() != 4;
    }
}
