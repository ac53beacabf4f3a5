/*
 * Aggressive ground behavior. The destination always heads for enemy units through
 * AiDestinationToAttackEnemyUnit. Each attack call tries a ground attack on any enemy in range.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToAttackEnemyUnit;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantAttackNearByUnits extends BehaviorGround {

    GameState gameState;

    public BehaviorLieutenantAttackNearByUnits(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        return new AiDestinationToAttackEnemyUnit(gameState, unit);
    }

    /**
     * Returns whether a new LieutenantAttack reports any attackable target for the unit, without
     * making an attack.
     */
    private boolean isCanAttackAnEnemy(Unit unit) {
        return new LieutenantAttack(gameState).isCanAttackAnyTargets(unit);
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        LieutenantAttack lieutenantAttack = new LieutenantAttack(gameState);
        lieutenantAttack.attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit);
    }
}
