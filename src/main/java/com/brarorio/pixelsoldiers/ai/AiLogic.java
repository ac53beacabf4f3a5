/*
 * Runs one AI general's turn one unit at a time. newAiTurn re-arms each living friendly unit and
 * builds the action queue: disordered units first, then artillery and ships, then the rest. doTurn
 * is then called again and again; each call restores recovered colonels to the general's stance
 * and advances at most one step. A step either resolves the pending attack of the unit that last
 * moved, or picks the next queued unit, lets its colonel set a destination and moves it toward
 * that destination. The queue is cycled a limited number of times before the turn is handed to the
 * turn manager.
 */
package com.brarorio.pixelsoldiers.ai;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.game.GameJP;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelArtilleryAttack;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelArtilleryDefence;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelInfantryCavalryAiHold;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelInfantryCavalryAttack;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelRecover;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelTroopShip;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelWarShip;
import com.brarorio.pixelsoldiers.ai.entities.General;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;

public class AiLogic {

    /**
     * Number of extra passes allowed over the queue. With the strict check in unitActionsUpdate, a
     * 3-unit queue wraps for the third time on pick 9, so pick 9 is the first handled with
     * noMoreLoops set; blocked moves also add to the count.
     */
    int TIMES_TO_RELOOP_FOR_UNIT_MOVES = 2;
    int timeReloopedSoFar = 0;

    GameState gameState;

    /**
     * Units to act this turn, in the order they are picked. It is null until
     * buildUnitActionTurnList runs, so newAiTurn has to come before doTurn.
     */
    ArrayList<Unit> unitActionTurnList;
    /**
     * Index of the next unit to pick; it wraps to 0 at the end of the list and bumps
     * timeReloopedSoFar.
     */
    int placeInUnitActionTurnList = 0;
    /**
     * Set when the queue is empty, or when the pass budget is spent and no living friendly unit
     * has a move or attack left; doTurn then ends the turn.
     */
    boolean turnFinished = false;

    /**
     * Unit that just had its move step. Its attack is resolved at the start of the next
     * unitActionsUpdate call, after the rendering checks there have let any move animation finish.
     */
    Unit nextUnitToResolveAttackFor = null;

    public AiLogic(GameState gameState) {
        this.gameState = gameState;
    }

    public void unitActionsReset(General aiGeneral) {
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (!unit.isDead()) {
                if (unit.getCountry() == aiGeneral.getCountry()) {
                    unit.aiMoveTodo = true;
                    unit.aiAttackTodo = true;
                    unit.aiWaitingSecondMoveLoopTodo = true;
                    unit.aiAttackRendering = false;
                    unit.aiAssignedToVictoryLocationProtection = false;
                    unit.moveRendering = false;
                    unit.aiAddedToAiTurnSequenceList = false;
                }
            }
        }
    }

    /**
     * Builds the queue in three passes over the level's units, each taking living friendly units
     * that still have a move or attack to do. The aiAddedToAiTurnSequenceList flag stops a unit
     * that matched an earlier pass from being added twice; for example, a disordered artillery
     * unit is queued in the first pass and skipped in the second.
     */
    public void buildUnitActionTurnList(General aiGeneral) {
        unitActionTurnList = new ArrayList<>();

        //firstly add disordered units to list, with clause that unit must have move and or attack
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (!unit.isDead()) {
                if (unit.getCountry() == aiGeneral.getCountry()) {
                    if (unit.aiMoveTodo || unit.aiAttackTodo) {
                        if (unit.isDisordered()) {
                            if (unit.aiAddedToAiTurnSequenceList == false) {
                                unitActionTurnList.add(unit);
                                unit.aiAddedToAiTurnSequenceList = true;
                            }
                        }
                    }
                }
            }
        }

        //then add any remaining artillery and ships to list
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (!unit.isDead()) {
                if (unit.getCountry() == aiGeneral.getCountry()) {
                    if (unit.aiMoveTodo || unit.aiAttackTodo) {
                        // Main types 2, 3 and 4 are the ones postRecoveryAIChange gives artillery,
                        // war-ship and troop-ship colonels.
                        if (unit.getMainType() == 2 || unit.getMainType() == 3 || unit.getMainType() == 4) {
                            if (unit.aiAddedToAiTurnSequenceList == false) {
                                unitActionTurnList.add(unit);
                                unit.aiAddedToAiTurnSequenceList = true;
                            }
                        }
                    }
                }
            }
        }

        //and then all remaining units
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (!unit.isDead()) {
                if (unit.getCountry() == aiGeneral.getCountry()) {
                    if (unit.aiMoveTodo || unit.aiAttackTodo) {
                        if (unit.aiAddedToAiTurnSequenceList == false) {
                            unitActionTurnList.add(unit);
                            unit.aiAddedToAiTurnSequenceList = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Advances the AI turn by at most one step per call: either a pending attack, or one queued
     * unit's move, after which that unit's attack is queued.
     */
    public void unitActionsUpdate(General aiGeneral) {

        // Both checks hold the step back while the camera follows artillery or AI moves are being
        // shown, so actions do not overlap their animations.
        if (gameState.gameStateRender.centreCamHelper.artilleryFollow) {
            return;
        }

        if (gameState.gameStateRender.isRenderingAiMoves()) {
            return;
        }

        // An empty queue means no living friendly unit had anything to do, so the turn ends at
        // once.
        if (unitActionTurnList.size() < 1) {
            turnFinished = true;
            return;
        }

        // A unit whose attack flag is already cleared is passed over here, and normal picking goes
        // on in the same call.
        if (nextUnitToResolveAttackFor != null) {
            if (nextUnitToResolveAttackFor.aiAttackTodo) {
                doUnitAttack(aiGeneral, nextUnitToResolveAttackFor);
                nextUnitToResolveAttackFor = null;
                return;
            }
        }

        // The unit is picked and the index advanced before any checks, so a dead unit or a
        // finished turn still uses up its slot.
        Unit unitChosen = unitActionTurnList.get(placeInUnitActionTurnList);
        placeInUnitActionTurnList += 1;
        if (placeInUnitActionTurnList >= unitActionTurnList.size()) {
            placeInUnitActionTurnList = 0;
            timeReloopedSoFar += 1;
        }

        boolean noMoreLoops = false;
        // Once the pass budget is spent, the turn finishes only if no living friendly unit has a
        // move or attack left. Otherwise picking goes on, and moves are forced through regardless
        // of friendly blocking.
        if (timeReloopedSoFar > TIMES_TO_RELOOP_FOR_UNIT_MOVES) {
            noMoreLoops = true;
        }

        if (noMoreLoops) {
            turnFinished = true;
            for (Unit unit : gameState.gameWorld.level.getUnits()) {
                if (!unit.isDead()) {
                    if (unit.getCountry() == aiGeneral.getCountry()) {
                        if (unit.aiMoveTodo || unit.aiAttackTodo) {
                            turnFinished = false;
                            break;
                        }
                    }
                }
            }
        }

        if (turnFinished) {
            return;
        }

        if (unitChosen == null) {
            return;
        }

        if (unitChosen.isDead()) {
            return;
        }

        // Units with no move left do nothing here; an attack only runs through
        // nextUnitToResolveAttackFor after a move step.
        if (unitChosen.aiMoveTodo) {

            // A disordered unit gets a recover colonel before its AI runs, so the destination
            // chosen next comes from recovery behaviour.
            if (unitChosen.isDisordered()) {
                unitChosen.getColonel().changeAi(new ColonelRecover());
            }

            // Static-AI units keep the destination they already have; the others let their colonel
            // compute one.
            if (unitChosen.getStaticAi()) {
            }
            else {
                unitChosen.getColonel().doAi();
            }

            // The move goes ahead when no friendly unit is on the destination, when the unit
            // already stands there (moveUnitToDestination then returns false and no move is
            // shown), or when the pass budget is spent.
            if (gameState.gameWorld.tileHelper.isTileEmptyOfFriendly((int) unitChosen.getAiDestination().x, (int) unitChosen.getAiDestination().y, unitChosen) ||
                    (unitChosen.getPosition().x == unitChosen.getAiDestination().x && unitChosen.getPosition().y == unitChosen.getAiDestination().y) ||
                    noMoreLoops
            ) {

                if (moveUnitToDestination(aiGeneral, unitChosen)) {
                    doUnitMove(aiGeneral, unitChosen);
                }
                // This is set whether or not a move happened, so the unit's attack is still
                // resolved on the next call.
                nextUnitToResolveAttackFor = unitChosen;
            }
            else {
                if (noMoreLoops) {
                    //cancel move as loops are up now...
                    unitChosen.aiMoveTodo = false;
                }
                else {
                    // A destination blocked by a friendly counts as a whole pass, so units stuck
                    // behind friendlies use up the budget sooner.
                    timeReloopedSoFar += 1;
                }
            }
        }
    }

    void doUnitAttack(General aiGeneral, Unit unitChosen) {

        if (unitChosen.isDisordered()) {
            gameState.gameWorld.aiMoveLogic.recoverUnitIfDisorderedAndSafe(unitChosen);
        }
        else {
            if (attackWithUnitIfEnemyInRange(aiGeneral, unitChosen)) {
                gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unitChosen, false);

                unitChosen.aiAttackRendering = true;
            }
        }

        unitChosen.aiAttackTodo = false;
        unitChosen.aiMoveTodo = false;
    }

    /**
     * Flags the completed move for rendering and centres the camera on the unit; unitActionsUpdate
     * returns early while isRenderingAiMoves reports true.
     */
    void doUnitMove(General aiGeneral, Unit unitToMove) {
        gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unitToMove, false);
        unitToMove.moveRendering = true;
        unitToMove.aiMoveTodo = false;
    }

    /**
     * Called at the start of each doTurn step. A friendly unit whose colonel has behaviour code 4
     * and is no longer recovering gets a new colonel, chosen by its main type and by the general's
     * behaviour code: 0 for hold, 1 for attack. Code 2 leaves the recover colonel in place.
     */
    void postRecoveryAIChange(General aiGeneral) {
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (!unit.isDead()) {
                if (unit.getCountry() == aiGeneral.getCountry()) {
                    if (unit.getColonel() == null) {
                        int dsj = 5;
                        dsj += 1;
                    }
                    if (unit.getColonel().getBehaviorCode() == 4) { // if unit is recovering
                        if (unit.isRecovering() == false) { // Recovery is complete!

                            switch (aiGeneral.getBehaviorCode()) {
                                case 0: //hold
                                    if (unit.getMainType() == 2) {
                                        unit.getColonel().changeAi(new ColonelArtilleryDefence());
                                    }
                                    else if (unit.getMainType() == 3) {
                                        unit.getColonel().changeAi(new ColonelWarShip());
                                    }
                                    else if (unit.getMainType() == 4) {
                                        unit.getColonel().changeAi(new ColonelTroopShip());
                                    }
                                    else {
                                        unit.getColonel().changeAi(new ColonelInfantryCavalryAiHold());
                                    }
                                    break;
                                case 1: //attack
                                    if (unit.getMainType() == 2) {
                                        unit.getColonel().changeAi(new ColonelArtilleryAttack());
                                    }
                                    else if (unit.getMainType() == 3) {
                                        unit.getColonel().changeAi(new ColonelWarShip());
                                    }
                                    else if (unit.getMainType() == 4) {
                                        unit.getColonel().changeAi(new ColonelTroopShip());
                                    }
                                    else {
                                        unit.getColonel().changeAi(new ColonelInfantryCavalryAttack());
                                    }
                                    break;
                                case 2:
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a turn: it zeroes the loop counter and index, re-arms the units and rebuilds the
     * queue before updating the general.
     */
    public void newAiTurn(General aiGeneral) {
        turnFinished = false;
        timeReloopedSoFar = 0;
        placeInUnitActionTurnList = 0;

        unitActionsReset(aiGeneral);
        buildUnitActionTurnList(aiGeneral);
        aiGeneral.update();
    }

    public void finishAiTurn(General general) {
        gameState.gameWorld.getTurnManager().endTurn();
    }

    /**
     * Recovery changes are applied before the step, so a unit that recovered since the last call
     * acts under its new colonel.
     */
    public void doTurn(General aiGeneral) {
        postRecoveryAIChange(aiGeneral);
        unitActionsUpdate(aiGeneral);

        if (turnFinished) {
            finishAiTurn(aiGeneral);
            return;
        }
    }

    /**
     * Moves the unit at most once. Of the tiles it can reach this turn, it takes the one nearest
     * its AI destination, and moves only if that tile is strictly nearer than where it stands.
     * Returns true only when the move was requested and completed.
     */
    public boolean moveUnitToDestination(General aiGeneral, Unit unitToMove) {
        boolean doneMoveSoWeWillEndTurn = false;

        GameState gs = gameState;

        Vector2 posStart = unitToMove.getPosition();
        //already at destination, so no move needed:
        if (posStart.x == unitToMove.getAiDestination().x && posStart.y == unitToMove.getAiDestination().y)
        {
            return false;
        }

        // Fills the unit's moveable-tile list; the distances are built in the same order, so their
        // indexes line up with the tiles.
        gs.gameWorld.movementLogic.setTilesAvailableToMoveToList(unitToMove);
        ArrayList<Integer> tileDistance = new ArrayList<>();
        for (int i = 0; i < unitToMove.getTilesMoveable().size(); i++) {
            tileDistance.add((int) unitToMove.distances(unitToMove.getTilesMoveable().get(i), unitToMove.getAiDestination()));
        }

        int closestDis = 999;
        int closestTile = -1;

        int tileDistanceSize = tileDistance.size();
        // Strict less-than keeps the first of equal minima, so distances 4, 2, 2 give index 1. An
        // empty list leaves closestTile at -1, and a tile 999 or more away is never chosen.
        for (int i = 0; i < tileDistanceSize; i++) {
            if (tileDistance.get(i) < closestDis) {
                closestTile = i;
                closestDis = tileDistance.get(i);
            }
        }

        if (closestTile == -1) {
            return doneMoveSoWeWillEndTurn;
        }

        Vector2 newPos = unitToMove.getTilesMoveable().get(closestTile);
        float newWorstCaseDistanceToDestination = 999f;
        newWorstCaseDistanceToDestination = unitToMove.distances(newPos, unitToMove.getAiDestination());
        float oldDistance = 999f;
        oldDistance = unitToMove.distances(unitToMove.getPosition(), unitToMove.getAiDestination());
        // Stops sideways or backward moves: from distance 3, a best reachable tile also at
        // distance 3 gives no move.
        if (newWorstCaseDistanceToDestination < oldDistance) {
            if (gs.gameWorld.movementLogic.requestUnitMove(unitToMove, (int) newPos.x, (int) newPos.y)) {
                gs.gameWorld.movementLogic.completeUnitMove(unitToMove, false, 0, (int) newPos.x, (int) newPos.y);
                gs.gameWorld.movementLogic.finaliseMoves();
                doneMoveSoWeWillEndTurn = true;
            }
        }
        return doneMoveSoWeWillEndTurn;
    }

    /**
     * Chooses and launches one attack from the targets collected by attackLogic. Returns true if
     * an attack was launched and false if no target tile was found.
     */
    public boolean attackWithUnitIfEnemyInRange(General aiGeneral, Unit unitFiring) {
        boolean firingDoneThisTurn = false;

        GameState gs = gameState;

        gs.gameWorld.attackLogic.collectTargets(unitFiring); //when attacking all units we need to collect attack targets. AI attacks are only on tiles, when it should be units.

        boolean unitOnVictory = false;
        int bestAttackTileX = -1;
        int bestAttackTileY = -1;
        // One best-so-far distance is shared by both search branches; a target 99 or more away is
        // never chosen.
        float closestDistanceToVL = 99f;
        // Only the level's first victory location guides the targeting.
        Vector2 victoryLocationPos = gameState.gameWorld.level.getVictoryLocations().get(0).getPos();

        // Main types 2 and 3 pick the target nearest the firing unit itself, not the one nearest
        // the victory location.
        if (unitFiring.getMainType() == 2 || unitFiring.getMainType() == 3) {
            for (int i = 0; i < unitFiring.getTargetLocations().size(); i++) {
                Vector2 tarPos = unitFiring.getTargetLocations().get(i);
                float newDistance = unitFiring.distanceFromUnit(tarPos);
                if (newDistance < closestDistanceToVL) {
                    closestDistanceToVL = newDistance;
                    bestAttackTileX = (int) tarPos.x;
                    bestAttackTileY = (int) tarPos.y;
                }
            }
        }
        else {
            //if an enemy is on the victory location, skip the search for vulnerable targets:
            boolean targetOnVicLoc = false;
            for (int i = 0; i < unitFiring.getTargetLocations().size(); i++) {
                Vector2 tarPos = unitFiring.getTargetLocations().get(i);
                if (tarPos.x == victoryLocationPos.x && tarPos.y == victoryLocationPos.y) {
                    targetOnVicLoc = true;
                }
            }

            //firstly look for targets that would be disordered for fire or charge:
            //NB: we're only looking at the outcome of the attack, not the presence of neighbouring enemies.
            boolean foundVulnerableEnemyUnitToAttack = false;

            if (targetOnVicLoc == false) {
                for (int i = 0; i < unitFiring.getTargetLocations().size(); i++) {
                    Vector2 tarPos = unitFiring.getTargetLocations().get(i);

                    Unit enemyUnit = gs.gameWorld.movementLogic.getUnitAtTile((int) tarPos.x, (int) tarPos.y);
                    // attackRequested sets attackLogic up for this pair before the charge and fire
                    // odds are read. When several targets qualify, the last one in the list wins.
                    gs.gameWorld.attackLogic.attackRequested(unitFiring, enemyUnit);
                    if (gs.gameWorld.attackLogic.isChargePossible()) {
                        if (gs.gameWorld.attackLogic.chargeWinPercentChance() >= 60) {
                            foundVulnerableEnemyUnitToAttack = true;
                            bestAttackTileX = (int) tarPos.x;
                            bestAttackTileY = (int) tarPos.y;
                        }
                    }
                    // The fire odds are checked even when a charge already qualified; either one
                    // reaching 60 marks the target.
                    if (gs.gameWorld.attackLogic.fireWinPercentChance() >= 60) {
                        foundVulnerableEnemyUnitToAttack = true;
                        bestAttackTileX = (int) tarPos.x;
                        bestAttackTileY = (int) tarPos.y;
                    }
                }
            }

            //failing that, target the enemy closest to the victory location:
            if (foundVulnerableEnemyUnitToAttack == false) {
                for (int i = 0; i < unitFiring.getTargetLocations().size(); i++) {
                    Vector2 tarPos = unitFiring.getTargetLocations().get(i);

                    float newDistance = unitFiring.distances(tarPos, victoryLocationPos);
                    if (newDistance < closestDistanceToVL) {
                        closestDistanceToVL = newDistance;
                        bestAttackTileX = (int) tarPos.x;
                        bestAttackTileY = (int) tarPos.y;
                    }
                }
            }
        }

        if (bestAttackTileX == -1 || bestAttackTileY == -1) {
            //no tile we can attack
            return false;
        }

        GameJP.Log("attacking");

        // The attack is requested again for the chosen tile, because the search loop leaves
        // attackLogic set up for the last candidate it checked.
        Unit enemyUnit = gs.gameWorld.movementLogic.getUnitAtTile(bestAttackTileX,bestAttackTileY);
        gs.gameWorld.attackLogic.attackRequested(unitFiring, enemyUnit);

        if (unitFiring.getPosition().x == victoryLocationPos.x && unitFiring.getPosition().y == victoryLocationPos.y) {
            unitOnVictory = true; //don't charge from victory location to attack as we'll get shot and lose possession:
        }
        // A charge needs only 55, below the 60 used to pick vulnerable targets; a unit on the
        // victory location always fires.
        if (gs.gameWorld.attackLogic.isChargePossible() && gs.gameWorld.attackLogic.chargeWinPercentChance() >= 55 && unitOnVictory == false) {
            gs.gameWorld.attackLogic.chargeAttackConfirmed();
        }
        else {
            gs.gameWorld.attackLogic.fireAttackConfirmed();
        }

        firingDoneThisTurn = true;
        return firingDoneThisTurn;
    }

}
