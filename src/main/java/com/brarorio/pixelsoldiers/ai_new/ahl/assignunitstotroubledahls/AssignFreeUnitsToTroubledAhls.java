package com.brarorio.pixelsoldiers.ai_new.ahl.assignunitstotroubledahls;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

/**
 * Scores how threatened each AI hold location is and then sends reserve units to the troubled
 * high-priority ones. Trouble is rebuilt from scratch on every call.
 */
public class AssignFreeUnitsToTroubledAhls {

    /* this class feeds reserve units to AhlS with danger
    * This is usually done by assigning units in an aiHoldLocation to another AiHoldLocation
    * */

    /*The max distance to generate trouble to its A.I. Hold Location*/
    private static final int MAX_DISTANCE_FROM_AI_HOLD_FOR_ENEMY_UNIT_SEARCH = 4;
    private final List<Unit> groundUnits;
    private final int country;
    private final List<AiHoldLocation> aiHoldLocations;
    private final int currTurn;
    private final ReserveUnitAssignment unitAssignment;
    /**
     * Friendly units count within 3 tiles, but enemies count within 4, so an enemy is noticed one
     * tile further out than a friendly.
     */
    private static final int MAX_DISTANCE_FROM_AI_HOLD_FOR_UNIT_TO_BELONG = 3;

    public AssignFreeUnitsToTroubledAhls(List<AiHoldLocation> aiHoldLocations, List<Unit> groundUnits, int country, int currTurn, TileHelper helper) {
        this.groundUnits = groundUnits;
        this.country = country;
        this.aiHoldLocations = aiHoldLocations;
        this.currTurn = currTurn;
        this.unitAssignment = new ReserveUnitAssignment(country, groundUnits, helper);
    }

    public void assignFreeUnitsToTroubledAhls() {
        // Trouble must be set before sending, because the sender picks AHLs by isInTrouble and by
        // each unit's AHL trouble.
        setTrouble(aiHoldLocations, groundUnits);

        unitAssignment.sendUnitsToTroubledPriorityAhls(aiHoldLocations, country, currTurn);
    }

    /*
    * Sets the trouble level of every AiHoldLocation from the units near it.
    * Enemy units nearby raise the trouble, friendly units nearby lower it.
    *
    * Also, if a high priority AiHoldLocation has no units attached, it is put in trouble
    * */
    private void setTrouble(List<AiHoldLocation> ahls, List<Unit> units) {
        //cycle through all possible ahls and set their trouble level
        // set trouble to 1 if high priority and has no units

        resetAhlsTroubleLevel(ahls);
        // The reset has to come first, or counts from earlier calls would pile up.
        setTroubleInAhls(ahls, units);
        // This runs after the unit counts, so it only bumps priority AHLs that the counts left out
        // of trouble.
        setTroubleToOneIfPriorityAhlsHaveNoUnits(ahls, units);
    }

    private void setTroubleInAhls(List<AiHoldLocation> ahls, List<Unit> units) {
        for (int i=0; i<ahls.size(); i++){
            AiHoldLocation ahl = ahls.get(i);
            setTroubleValueAtAhl(units, ahl);
        }
    }

    private void setTroubleValueAtAhl(List<Unit> units, AiHoldLocation ahl) {
        int size = units.size();
        for (int ii=0; ii<size; ii++){
            Unit unit = units.get(ii);
            // Each enemy in range adds one increase and each friendly in range adds one reduce.
            // Two enemies and one friendly give two increases and one reduce.
            int troubleValue = getTroubleFromUnit(unit, ahl.getOwner(), ahl.getPos());

            if(troubleValue == 1){
                ahl.increaseTrouble();
            }
            if(troubleValue == -1){
                ahl.reduceTrouble();
            }
        }
    }

    private int getTroubleFromUnit(Unit unit, int ownerOfThisAhl, PointJP ahlPos) {
        // trouble value = 0 => out of range
        // trouble value = 1 => high trouble => aka enemy unit in range
        // trouble value = -1 => low trouble => aka friendly unit in range

        if(unit.isDead()){
            return 0;
        }

        // The cast truncates the distance, so 4.9 becomes 4 and still counts as in range for an
        // enemy.
        int unitRangeFromAhl = (int) unit.getDistanceFromUnit(ahlPos);

        // Sides are judged against the AHL's owner, not this class's country, so every AHL in the
        // list is scored.
        if(unit.isEnemy(ownerOfThisAhl)) {
            if(unitRangeFromAhl <= MAX_DISTANCE_FROM_AI_HOLD_FOR_ENEMY_UNIT_SEARCH){
                return 1;
            }
        }else{ // its a friendly
            if(unitRangeFromAhl <= MAX_DISTANCE_FROM_AI_HOLD_FOR_UNIT_TO_BELONG) {
                return -1;
            }
        }
        return 0;
    }

    private void resetAhlsTroubleLevel(List<AiHoldLocation> ahls) {
        for (int i=0; i < ahls.size(); i++){
            ahls.get(i).resetTroubleAmount();
        }
    }

    private void setTroubleToOneIfPriorityAhlsHaveNoUnits(List<AiHoldLocation> ahls, List<Unit> units) {
        /*if critical AhL's have no units, and are not already in trouble, increase its trouble to 1
        so we know to send units there*/
        int size = ahls.size();
        for (int i=0; i< size; i++){
            AiHoldLocation ahl = ahls.get(i);
            if(ahl.getPriority() == 0) {
                if(!ahl.isAnyUnitsAttached(units)){
                    if(!ahl.isInTrouble()){
                        ahl.increaseTrouble();
                    }
                }
            }
        }
    }
}
