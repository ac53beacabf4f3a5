/*
 * Decides once per instance which destination strategy a defending unit follows, then forwards
 * both destination queries to it. AHL defence is the default. When no path to the AHL position
 * exists but some dock can be reached, the unit heads for a dock, or out to sea if it already
 * stands at one.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToAhlDefence;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToDock;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToSeaFromDock;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class DefensiveAiDestinationToChooser extends AiDestinationTo {

    private final PathingLogic pathingLogic;

    private final AiDestinationToDock aiDestinationToDock;
    private final AiDestinationToSeaFromDock aiDestinationToSeaFromDock;
    private final AiDestinationToAhlDefence aiDestinationToAhlDefence;

    /**
     * Cached choice; it is null until the first query and never changes after that for this
     * instance.
     */
    private AiDestinationTo aiDestinationToChosen = null;

    public DefensiveAiDestinationToChooser(GameState gameState, Unit unit) {
        super(gameState, unit);
        // One PathingLogic, built from the world's movement logic, is reused for every path check.
        this.pathingLogic = new PathingLogic(gameState.gameWorld.movementLogic);

        this.aiDestinationToDock = new AiDestinationToDock(gameState, unit);
        this.aiDestinationToSeaFromDock = new AiDestinationToSeaFromDock(gameState, unit);
        this.aiDestinationToAhlDefence = new AiDestinationToAhlDefence(gameState, unit);
    }

    private AiDestinationTo selectAiDestinationTo(UnitMoveList moveList){
        // Because the choice is cached, the move list of the first call decides it; later calls
        // with other move lists get the same strategy even if a path to the AHL position has since
        // become possible.
        if (aiDestinationToChosen == null){
            aiDestinationToChosen = aiDestinationToAhlDefence;
            if (isCannotFindPathToAhlButCanReachDock(moveList))  aiDestinationToChosen = getDockAiDestinationTo();
        }
        return aiDestinationToChosen;
    }

    private boolean isCannotFindPathToAhlButCanReachDock(UnitMoveList moveList) {
        return !isCanFindPathToAhl(getUnit(), moveList) && aiDestinationToDock.isCanAnyDockBeReached(getUnit(), moveList);
    }

    private AiDestinationTo getDockAiDestinationTo() {
        if (aiDestinationToDock.isUnitAtDock()) return aiDestinationToSeaFromDock;
        return aiDestinationToDock;
    }

    private boolean isCanFindPathToAhl(Unit unit, UnitMoveList moveList) {
        // Path feasibility is judged against the lieutenant's AHL position using the supplied move
        // list.
        return pathingLogic.isPathPossible(unit, unit.lieutenant.getAhlPosition(), moveList);
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList moveList) {
        return selectAiDestinationTo(moveList).getDestinationForMoveList(moveList);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList moveList, PointJP train) {
        return selectAiDestinationTo(moveList).getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(moveList, train);
    }
}
