package com.brarorio.pixelsoldiers.ai_new.ahl;

import com.brarorio.pixelsoldiers.ai_new.ahl.assignunitstotroubledahls.AssignFreeUnitsToTroubledAhls;
import com.brarorio.pixelsoldiers.ai_new.commander.Commander;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class AhlAssignmentLogic {
    public GameState gameState;
    public Commander commander;

    private final TileHelper tileHelper;
    private final int country;
    private final List<Unit> units;
    private final List<AiHoldLocation> aiHoldLocations;
    private final AssignToNearestAhl assignToNearestAhl;
    private final AhlAssignmentLogicAttack ahlAssignmentLogicAttack;


    /**
     * Units and active AHLs are read once here. Later changes reach this object only if the level
     * keeps returning these same list objects.
     */
    public AhlAssignmentLogic(GameState gameState, Commander commander){
        this.gameState = gameState;
        this.commander = commander;
        tileHelper = gameState.gameWorld.tileHelper;

        country = commander.getCountry();
        units = gameState.gameWorld.level.getUnits();
        aiHoldLocations = gameState.gameWorld.level.getAiHoldLocationsActive();

        assignToNearestAhl = new AssignToNearestAhl();
        ahlAssignmentLogicAttack = new AhlAssignmentLogicAttack(this);
    }


    /** Each unit has a 'way point' assigned to it. If the unit is within 4 tiles of it
     * then the 'way point' can be set to the NEXT assignment on the list.
     *
     * This logic is used to progress the units through the level / mission, having various objectives.
     */
    public void assignUnitsAiHoldPoints(){
        // Order matters. Units first advance to their next waypoint, then units still without an
        // AHL take the nearest one. Only after that are free units sent to troubled AHLs, so that
        // step sees every unit's final assignment.
        ahlAssignmentLogicAttack.assignUnitsAiHoldPointsToMoveTo();
        assignToNearestAhl.assignNullAhlUnitsToNearestAhl(units, aiHoldLocations, country);
        assignFreeUnitsToTroubledAhls();
    }


    private void assignFreeUnitsToTroubledAhls(){
        // Built fresh on each call so it receives the current turn.
        AssignFreeUnitsToTroubledAhls assignFreeUnitsToTroubledAhls = new AssignFreeUnitsToTroubledAhls(
            aiHoldLocations,
            units,
            country,
            gameState.gameWorld.getTurnManager().getCurrTurn(),
            tileHelper
        );

        assignFreeUnitsToTroubledAhls.assignFreeUnitsToTroubledAhls();
    }
}
