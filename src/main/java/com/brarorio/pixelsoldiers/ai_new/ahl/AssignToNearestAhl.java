/*
 * Gives each living unit of one country that has no AHL the nearest AHL it may use from the given
 * list. Only AHLs owned by the unit's country count, and warship-only AHLs are skipped for units
 * that are not warships.
 */
package com.brarorio.pixelsoldiers.ai_new.ahl;

import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

class AssignToNearestAhl {
    void assignNullAhlUnitsToNearestAhl(List<Unit> units, List<AiHoldLocation> aiHoldLocations, int country) {
        int units_size = units.size();
        for (int i = 0; i < units_size; i++) {
            // get the unit
            Unit unit = units.get(i);

            if (isUnitNeedAhl(unit, country)){
                assignUnitToNearestAHL(unit, aiHoldLocations);
            }
        }
    }

    private boolean isUnitNeedAhl(Unit unit, int country) {
        return unit.getCountry() == country && !unit.isDead() && !unit.lieutenant.isHasAhl();
    }

    private void assignUnitToNearestAHL(Unit unit, List<AiHoldLocation> aiHoldLocations){
        int unitCountry = unit.getCountry();
        int aiHoldLocationCount = aiHoldLocations.size();
        // Distances are truncated to int before comparing, so 2.9 and 2.1 both count as 2 and the
        // earlier AHL wins. AHLs 99 or more away are never chosen, which leaves the unit without
        // one.
        int shortestDist = 99;

        for (int j = 0; j < aiHoldLocationCount; j++) {
            AiHoldLocation currAiHoldLocation = aiHoldLocations.get(j);
            if (isAhlValidForThisUnit(currAiHoldLocation, unit)){
                float distanceUncast = unit.getDistanceFromUnit(currAiHoldLocation.getPos());
                int distance = (int) distanceUncast;
                if (distance < shortestDist){
                    // assign each closer AHL as it is found
                    unit.lieutenant.setAiHoldLocation(currAiHoldLocation);
                    shortestDist = distance;
                }
            }
        }
    }


    private static boolean isAhlValidForThisUnit(AiHoldLocation currAiHoldLocation, Unit currUnit){
        if (currAiHoldLocation.isWarshipOnly()){
            if (!currUnit.isWarship()){
                return false;
            }
        }
        return currAiHoldLocation.getOwner() == currUnit.getCountry();
    }

}
