/*
 * Advances each living unit of the commander's country from its current AHL (AiHoldLocation) to
 * the next one its lieutenant names, once the unit is ready. A unit is ready when it is within 4
 * of its AHL and either no living enemy is within 2 of that AHL or its lieutenant's blitz flag is
 * set. A naval unit (main type 4) held at a landfall AHL is never advanced. The next AHL is found
 * by matching the lieutenant's goto id for the current turn against the level's active AHL list.
 * Game state and the commander come from the owning AhlAssignmentLogic, whose
 * assignUnitsAiHoldPoints calls this before any other assignment step.
 */
package com.brarorio.pixelsoldiers.ai_new.ahl;

import com.brarorio.pixelsoldiers.ai_new.commander.Commander;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class AhlAssignmentLogicAttack {
    /**
     * A unit at or within this distance of its AHL counts as arrived; the distance is compared as
     * a float, so 4.0 qualifies and 4.1 does not.
     */
    public static final int MAX_DISTANCE_FROM_AHL_FOR_UNIT_TO_MOVE_TO_THE_NEXT_AHL = 4;
    AhlAssignmentLogic ahlAssignmentLogic;
    GameState gameState;
    Commander commander;

    AhlAssignmentLogicAttack(AhlAssignmentLogic ahlAssignmentLogic){
        this.ahlAssignmentLogic = ahlAssignmentLogic;
        this.gameState = ahlAssignmentLogic.gameState;
        this.commander = ahlAssignmentLogic.commander;
    }


    void assignUnitsAiHoldPointsToMoveTo() {
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            if (!unit.isDead()){
                if (unit.getCountry() == commander.getCountry()) {
                    setUnitAhl(unit);
                }
            }
        }
    }



    private void setUnitAhl(Unit unit){
        // All three checks must pass: the unit has an AHL, it is ready to move on, and an active
        // AHL matches its goto id this turn. Otherwise its assignment is left unchanged.
        if (unit.lieutenant.isHasAhl()){
            if (isTimeToMoveToNextAhl(unit)){
                if (isUnitHasAnotherWayPoint(unit)){
                    setUnitAhlToNextAhl(unit);
                }
            }
        }
    }


    private void setUnitAhlToNextAhl(Unit unit){
        AiHoldLocation ahlThatUnitShouldMoveToNext = getAhlThatUnitShouldMoveToNext(unit);
        unit.lieutenant.setAiHoldLocation(ahlThatUnitShouldMoveToNext);
    }


    /**
     * Without an AHL this falls back to the victory location collection's star position.
     */
    private PointJP getAhlPosition(Unit unit){
        if (unit.lieutenant.isHasAhl()){
            return unit.lieutenant.getAhlPosition();
        } else {
            return gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
        }
    }



    private boolean isTimeToMoveToNextAhl(Unit unit){
        // main type 4: naval units stay at a landfall AHL
        if (unit.getMainType() == 4){
            if (unit.lieutenant.isLandfallAhl()){
                return false;
            }
        }

        // Both checks are evaluated before the test. Example: a unit 3 from its AHL with an enemy
        // 1 from that AHL stays unless blitz is set. At 5 away it stays either way.
        boolean returnVal = false;
        boolean unitCloseEnoughToAhlToMoveToNextAhl =  isUnitCloseEnoughToAhlToMoveToNextAhl(unit);
        boolean aiHoldLocationSecureFromEnemyForces =  isAiHoldLocationSecureFromEnemyForces(unit, getAhlPosition(unit));

        if (unitCloseEnoughToAhlToMoveToNextAhl) {
            if (aiHoldLocationSecureFromEnemyForces || unit.lieutenant.isBlitzToGotoAhl()) {
                returnVal = true;
            }
        }
        return returnVal;
    }


    private boolean isUnitCloseEnoughToAhlToMoveToNextAhl(Unit unit){
        float distanceFrom;
        distanceFrom = unit.getDistanceFromUnit(getAhlPosition(unit));
        return distanceFrom <= MAX_DISTANCE_FROM_AHL_FOR_UNIT_TO_MOVE_TO_THE_NEXT_AHL;
    }


    private boolean isAiHoldLocationSecureFromEnemyForces(Unit unit, PointJP ahlPos){
        // Scans every living enemy of the unit, and the first one within 2 of the position ends
        // the scan as insecure. An empty unit list counts as secure.
        boolean returnVal = true;
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            Unit unitToCheck = units.get(i);
            if (!unitToCheck.isDead() && unit.isEnemy(unitToCheck)){
                if (unitToCheck.getDistanceFromUnit(ahlPos) <= 2){
                    returnVal = false;
                    break;
                }
            }
        }
        return returnVal;
    }


    private AiHoldLocation getAhlThatUnitShouldMoveToNext(Unit unit){
        AiHoldLocation aiHoldLocationReturnVal = null;
        if (!unit.lieutenant.isHasAhl()){
            return null;
        }

        // A goto id of NO_GOTO, or one matching no AHL in the active list, yields null, so the
        // unit keeps its current AHL.
        int currentTurn = gameState.gameWorld.getTurnManager().getCurrTurn();
        int aiHoldLocationGotoId = unit.lieutenant.getAiHoldLocationGotoId(currentTurn);
        if (aiHoldLocationGotoId != AiHoldLocation.NO_GOTO){

            List<AiHoldLocation> aiHoldLocations = gameState.gameWorld.level.getAiHoldLocationsActive();
            for (int i = 0; i < aiHoldLocations.size(); i++) {
                AiHoldLocation aiHoldLocation = aiHoldLocations.get(i);
                if (aiHoldLocation.getId() == aiHoldLocationGotoId){
                    aiHoldLocationReturnVal = aiHoldLocation;
                    break;
                }
            }
        }
        return aiHoldLocationReturnVal;
    }


    /**
     * Repeats the lookup that setUnitAhlToNextAhl then runs again, so the search happens twice for
     * each advancing unit.
     */
    private boolean isUnitHasAnotherWayPoint(Unit unit){
        return getAhlThatUnitShouldMoveToNext(unit) != null;
    }

}
