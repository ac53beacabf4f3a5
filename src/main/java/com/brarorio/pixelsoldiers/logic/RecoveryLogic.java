/*
 * Handles rallying units: a unit starts recovering on the current turn, and once a later check for
 * its country finds enough turns have passed, it regains a share of its casualties that shrinks
 * after its first recovery.
 */
package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.GameWorld;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class RecoveryLogic {
    /**
     * Turns between start and finish; with 1, a unit starting on turn 4 finishes when checked on
     * turn 5 or later.
     */
    public static final int TURNS_TILL_RECOVERED = 1;
    public static final float LOSSES_RECOVERED = 0.3f;
    public static final float LOSSES_RECOVERED_2ND_TIME = 0.1f;
    public static final float LOSSES_RECOVERED_AFTER_2ND_TIME = 0.1f;
    GameState gameState;
    GameWorld gameWorld;

    public RecoveryLogic(GameState gameState) {
        this.gameState = gameState;
        // The world reference is captured here, so gameState.gameWorld must already be set when
        // this is constructed.
        this.gameWorld = gameState.gameWorld;
    }
    /**
     * Allowed only while the unit is not already recovering.
     */
    public boolean canRecoverUnit(Unit unit) {
        return unit.isRecovering() == false;
    }

    public void recoverUnit(Unit unit) {
        unit.recoverStart(gameWorld.getTurnManager().turn);
    }

    /**
     * The share is chosen by how many recoveries the unit has had, and the int cast truncates.
     * Example: 25 casualties give 7 the first time (7.5 truncated) and 2 on any later time.
     */
    public int recoverableLosses(Unit unit) {
        int i;
        switch (unit.getRecoverTimes()) {
            case 0:
                i = (int) (unit.getCasulties() * LOSSES_RECOVERED);
                break;
            case 1:
                i = (int) (unit.getCasulties() * LOSSES_RECOVERED_2ND_TIME);
                break;
            default:
                i = (int) (unit.getCasulties() * LOSSES_RECOVERED_AFTER_2ND_TIME);

        }

        return i;
    }

    /**
     * The figure uses the same formula unitsRecoveredTest applies at finish, but with the
     * casualties and recovery count at the time of asking.
     */
    public String messageText(Unit unit) {
        return "This will rally the unit's disordered status and recover some soldiers and morale. The unit will continue to rally until the start of your next turn. Recovery will be interrupted if attacked while rallying. Continue?\nSoldiers recovered: " + recoverableLosses(unit);
    }

    /**
     * Only units of the given country are checked, and those not yet due continue recovering.
     */
    public void unitsRecoveredTest(int country) {
        int currentTurn = gameWorld.getTurnManager().turn;
        for (int i = 0; i < gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameWorld.level.getUnits().get(i);
            if (unit.isRecovering()) {
                if (unit.getCountry() == country) {
                    if (currentTurn >= unit.getRecoverStartTurn() + TURNS_TILL_RECOVERED) {
                        unit.recoverFinished(recoverableLosses(unit));
                    } else {
                        unit.recoverContinue();
                    }
                }
            }
        }

    }
}
