/*
 * Artillery behavior that switches destination by turn type. On day turns it heads for enemy
 * units, and on night turns it takes a destination from DefensiveAiDestinationToChooser. Attacking
 * is the same in both cases: a new LieutenantAttack is built on each call and fires at any ground
 * target in range.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToAttackEnemyUnit;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers.DefensiveAiDestinationToChooser;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantArtilleryAttack extends BehaviorGround {
    GameState gameState;

    public BehaviorLieutenantArtilleryAttack(GameState gameState) {
        this.gameState = gameState;
    }


    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        // A fresh destination object is built on every call, so the day or night choice follows
        // the turn manager at the moment of the call.
        if (isDayTurn(gameState.gameWorld)) {
            return new AiDestinationToAttackEnemyUnit(gameState, unit);
        } else {
            return new DefensiveAiDestinationToChooser(gameState, unit);
        }
    }

    private boolean isDayTurn(GameWorld gameWorld) {
        // Any turn that the turn manager does not report as night counts as day.
        return !gameWorld.getTurnManager().isNightTurn();
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        LieutenantAttack lieutenantAttack = new LieutenantAttack(gameState);
        lieutenantAttack.attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit);
    }
}
