/*
 * Moves an air unit to the air location its lieutenant prefers and reports whether its location
 * changed. Locations 0 and 2 are set directly, while location 1 is entered only when no air unit
 * of the same country is already there.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.reference.AirLocation;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class AiUnitMoverAir {
    private GameState gameState;

    AiUnitMoverAir(GameState gameState){
        this.gameState = gameState;
    }

    boolean doMoveIfPossible(Unit unit) { // return true if it ended up moving some amount
        // A preferred value other than 0, 1 or 2 matches no case and falls through to return
        // false.
        int prefMove = unit.lieutenant.getAiAirDestination();
        int currAirLoc = unit.getAirLocation();

        if(isPositionsTheSame(currAirLoc, prefMove)){
            return false;
        }else{
            switch(prefMove){
                case 0:
                    unit.setAirLocation(0);
                    return true;

                case 1: // hangar
                    return gotoHangerIfSpaceForThisUnit(unit);

                case 2:
                    unit.setAirLocation(2);
                    return true;
            }
        }
        return false;
    }

    private boolean gotoHangerIfSpaceForThisUnit(Unit unit) {
        // The count covers all of this country's air units at location 1, so a second unit is
        // refused even if the first is about to leave.
        if(numUnitsInHanger(unit) < 1) {
            unit.setAirLocation(1);
            return true;
        }
        return false;
    }

    private int numUnitsInHanger(Unit unit) {
        return AirLocation.numAirUnitsAtLocationBelongingToCountry(1, gameState.gameWorld.level.getAirUnits(), unit.getCountry());
    }

    private boolean isPositionsTheSame(int currAirLoc, int prefMove) {
        return currAirLoc == prefMove;
    }
}
