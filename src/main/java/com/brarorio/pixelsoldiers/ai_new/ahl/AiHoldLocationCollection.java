/*
 * Stores a level's AHLs in separate attack, defend and no-defend lists filled by their add
 * methods, plus a master list and an active list. The active list is rebuilt for each turn from
 * the master list. Once AHLs are placed, line-end objects copy attributes from line starts on the
 * same tile, and units without an AHL can be given the nearest one of their country.
 * initialSetupAfterAhlsPlacedInLevel builds the turn-1 active list and runs each unit's lieutenant
 * check against that turn. The active list keeps one object for its lifetime, so holders of the
 * reference see every rebuild.
 */
package com.brarorio.pixelsoldiers.ai_new.ahl;

import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollection;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class AiHoldLocationCollection {
    public List<AiHoldLocation> aiAttackLocations;
    public List<AiHoldLocation> aiNoDefendLocations;
    public List<AiHoldLocation> aiDefendLocations;
    /**
     * The setup methods here search only this master list; the attack, defend and no-defend lists
     * are not read in this class.
     */
    private List<AiHoldLocation> aiHoldLocations;
    private List<AiHoldLocation> aiHoldLocationsActive;
    public List<Integer> ahlIdsUsed;


    public AiHoldLocationCollection(){
        aiAttackLocations = new ArrayList<>();
        aiNoDefendLocations = new ArrayList<>();
        aiDefendLocations = new ArrayList<>();
        aiHoldLocations = new ArrayList<>();
        aiHoldLocationsActive = new ArrayList<>();
        ahlIdsUsed          = new ArrayList<>();
    }

    public void addAiAttackLocation(AiHoldLocation aiHoldLocation){
        aiAttackLocations.add(aiHoldLocation);
    }

    public void addAiDefendLocation(AiHoldLocation aiHoldLocation){
        aiDefendLocations.add(aiHoldLocation);
    }

    public void addAiNoDefendLocation(AiHoldLocation aiHoldLocation){
        aiNoDefendLocations.add(aiHoldLocation);
    }

    public void addAiHoldLocation(AiHoldLocation aiHoldLocation){
        aiHoldLocations.add(aiHoldLocation);
    }

    /**
     * For each LINE_END, every LINE_START with the same owner and tile copies its attributes into
     * it. If several match, the last one in list order wins. The scan is quadratic in the list
     * size.
     */
    public void clickWaypointLineObjectEndsTogether(){
        for (int i = 0; i < aiHoldLocations.size(); i++) {
            AiHoldLocation aiHoldLocation = aiHoldLocations.get(i);
            if (aiHoldLocation.getTiledObjectType() == AiHoldLocation.TILED_OBJECT_TYPE_LINE_END){
                for (int j = 0; j < aiHoldLocations.size(); j++) {
                    AiHoldLocation aiHoldLocationCheck = aiHoldLocations.get(j);
                    if (aiHoldLocationCheck.getTiledObjectType() == AiHoldLocation.TILED_OBJECT_TYPE_LINE_START){
                        if (aiHoldLocation.getOwner() == aiHoldLocationCheck.getOwner()){

                            if (aiHoldLocationCheck.getPos().x == aiHoldLocation.getPos().x &&
                                aiHoldLocationCheck.getPos().y == aiHoldLocation.getPos().y){
                                // Assign attribs from one into the other
                                // copy from start to end
                                aiHoldLocation.setAttributesFromAnotherAHL(aiHoldLocationCheck);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches the master list, not the active list, so an AHL outside its active turns can be
     * assigned. Every unit without an AHL is considered, with no check for dead units.
     */
    public void setWaypointsToAllUnitsIfNotSetYet(UnitCollection unitCollection){
        for (int i = 0; i < unitCollection.getUnits().size(); i++) {
            Unit tempUnit = unitCollection.getUnits().get(i);
            if (tempUnit.lieutenant.isHasAhl() == false) {
                AiHoldLocation aiHoldLocation = AiHoldLocation.getClosestAHL(aiHoldLocations, tempUnit.getCountry(), tempUnit.getPosition().x, tempUnit.getPosition().y);
                if (aiHoldLocation != null) {
                    tempUnit.lieutenant.setAiHoldLocation(aiHoldLocation);
                }
            }
        }
    }



    public List<AiHoldLocation> getAiHoldLocations(){
        return aiHoldLocations;
    }

    public List<AiHoldLocation> getAiHoldLocationsActive(){
        return aiHoldLocationsActive;
    }

    public void initialSetupAfterAhlsPlacedInLevel(UnitCollection unitCollection){
        // Setup counts as turn 1, so an AHL whose active start is after 1 stays out of the active
        // list until a later newTurnSetup.
        newTurnSetup(1, unitCollection);
    }


    // Rebuilds the active AHL list for the given turn
    public void newTurnSetup(int turn, UnitCollection unitCollection){
        // Clear it
        aiHoldLocationsActive.clear();

        // add all with the correct turn
        for (int i = 0; i < aiHoldLocations.size(); i++) {
            // The list was cleared in place, so AHLs from an earlier turn's range drop out while
            // held references stay valid.
            AiHoldLocation aiHoldLocation = aiHoldLocations.get(i);
            if (aiHoldLocation.isActiveAhl(turn)){
                aiHoldLocationsActive.add(aiHoldLocation);
            }
        }

        // Runs after the rebuild, passing each unit's lieutenant the turn so it can check its AHL
        // against it.
        unassignUnitsThatHaveNonActiveAhl(turn, unitCollection);
    }

    public void unassignUnitsThatHaveNonActiveAhl(int turn, UnitCollection unitCollection){
        for (int i = 0; i < unitCollection.getUnits().size(); i++) {
            Unit currUnit = unitCollection.getUnits().get(i);
            currUnit.lieutenant.unassignAhlIfAhlNotActive(turn);
        }
    }

}
