/*
 * Moves one country's air units one at a time, one unit per update call, while no attack is in
 * progress. Each picked unit gets a pre-move behavior and a move attempt. If it could not move, it
 * gets an attack behavior instead, and it is then marked as handled. setupNewTurn must run at the
 * start of each turn to clear the handled list and the finished flag.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class AiUnitUpdaterAir {

    private GameState gameState;
    private Commander commander;
    private boolean airGeneralIsFinished;
    /**
     * Units already handled this turn, matched by getId. A unit is added whether it moved or
     * attacked, so getNextAirUnitToMove hands out each unit at most once per turn.
     */
    private ArrayList<Unit> airUnitsTurnComplete;
    private AiUnitMoverAir aiUnitMoverAir;

    AiUnitUpdaterAir(GameState gameState, Commander commander) {
        this.gameState = gameState;
        this.commander = commander;
        this.airUnitsTurnComplete = new ArrayList<Unit>();
        aiUnitMoverAir = new AiUnitMoverAir(gameState);
    }

    void setupNewTurn() {
        airGeneralIsFinished = false;
        airUnitsTurnComplete.clear();
    }

    public void update() {
        int country = commander.getCountry();
        // While an attack is in progress the call does nothing, so the next unit is not started
        // until the current attack is over.
        if (!gameState.gameWorld.attackLogic.isAttackInProgress()) {
            Unit u = getNextAirUnitToMove(country);
            if (u == null) {
                airGeneralIsFinished = true;
            }
            else {
                doUnitMoveAndAction(u);
                airUnitsTurnComplete.add(u);
            }
        }
    }

    private void doUnitMoveAndAction(Unit u) {
        commander.setPreMoveBehaviorForUnit(u);
        u.lieutenant.doPreMoveBehaviorAir();
        boolean moved = aiUnitMoverAir.doMoveIfPossible(u);
        if (!moved) {
            unitDidNotMoveSoDoAttackOrAbilityAi(u);
        }
    }

    private void unitDidNotMoveSoDoAttackOrAbilityAi(Unit u) {
        commander.setAttackBehaviorForUnit(u);
        u.lieutenant.doAttackBehaviorAir();
    }

    private Unit getNextAirUnitToMove(int country) {
        for (Unit u : gameState.gameWorld.level.getAirUnits()) {
            if (u.isDead()) {
                continue;
            }
            if (u.getCountry() != country) {
                continue;
            }
            if (isAirUnitTurnComplete(u)) {
                continue;
            }
            return u;
        }
        return null;
    }

    private boolean isAirUnitTurnComplete(Unit u) {
        for (int i = 0 ; i < airUnitsTurnComplete.size() ; i++) {
            if (airUnitsTurnComplete.get(i).getId() == u.getId()) {
                return true;
            }
        }
        return false;
    }

    boolean isFinishedForThisTurn() {
        return airGeneralIsFinished;
    }
}
