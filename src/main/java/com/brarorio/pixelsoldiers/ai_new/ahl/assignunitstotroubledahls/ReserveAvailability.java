package com.brarorio.pixelsoldiers.ai_new.ahl.assignunitstotroubledahls;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

/**
 * The query state is stored in fields and overwritten on each isReserveUnit call, so one instance
 * serves one query at a time.
 */
class ReserveAvailability {

    private AiHoldLocation queryAhl;
    private List<Unit> units;
    private TileHelper tileHelper;
    private Unit unit;

    boolean isReserveUnit(Unit listUnit, TileHelper tileHelper, boolean canMoveFromPriorityAhl, List<Unit>units, AiHoldLocation queryAhl, int currTurn) {

        this.queryAhl = queryAhl;
        this.units = units;
        this.tileHelper = tileHelper;
        this.unit = listUnit;

        // The order of checks matters. A unit with no AHL returns true before the goto and
        // fire-range checks, so it is a reserve even with an enemy in range.
        if(!listUnit.lieutenant.isHasAhl()){
            // has no Ahl, it is a free unit, so the unit is valid for use as a reserve
            return true;
        }else if(!isSafeToMoveUnitFromAhl(listUnit, canMoveFromPriorityAhl)){
            // if this unit is in a priority Ahl, check that is it ok to move it
            return false;
        }else if(!isUnitAhlIsDifferentFromQueryAhl()) {
            // If its at the same AhL as our query Ahl, do not allow/bother to use it as a reserve
            return false;
        }else if(!isUnitAhlNotInTrouble()) {
            // if unit ahl is in trouble, its not a valid reserve option
            return false;
        }else if(!isHasNoGoto(currTurn))                              // if it already has a goto ahl this turn, it is not a reserve
            return false;
        else if(!isEnemyUnitsOutsideFireRange()) // an enemy within its fire range keeps it where it is
            return false;
        else{
            // not falling in any of the those conditions, it is a reserve
            return true;
        }
    }

    private boolean isHasNoGoto(int currTurn) {
        return !unit.lieutenant.isUnitHasGotoAhl(currTurn);
    }

    private boolean isSafeToMoveUnitFromAhl(Unit listUnit, boolean canMoveFromPriorityAhl) {
        // in this case we only return true if it is NOT a priority Ahl
        // or
        //return true if it IS a priority ahl and canMoveFromPriorityAhl is true

        if(!isUnitAtHighPriorityAhl(listUnit)){
            return true;
        }else{
            // A unit at a priority AHL is released only when the caller allows it.
            return canMoveFromPriorityAhl;
        }
    }

    private boolean isUnitAtHighPriorityAhl(Unit listUnit) {
        return listUnit.lieutenant.getAhlPriority() == 0;
    }

    private boolean isEnemyUnitsOutsideFireRange() {
        int distanceAway = tileHelper.closestEnemyDistanceToTile(unit.getPosition().x, unit.getPosition().y, unit.getCountry());
        // Strictly greater, so an enemy exactly at the unit's range distance keeps it in place.
        return distanceAway > unit.getRange();
    }

    private boolean isUnitAhlIsDifferentFromQueryAhl() {
        return !unit.lieutenant.isSameAhl(queryAhl);
    }

    private boolean isUnitAhlNotInTrouble() {
        return !unit.lieutenant.isAhlInTrouble();
    }
}
