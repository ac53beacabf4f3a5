/*
 * Defensive ground behavior. The destination comes from DefensiveAiDestinationToChooser, and each
 * attack call fires at any ground enemy in range through a new LieutenantAttack. Unlike the
 * artillery behavior, it never switches to an enemy-seeking destination.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers.DefensiveAiDestinationToChooser;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantDefendAhl extends BehaviorGround {
    GameState gameState;

    public BehaviorLieutenantDefendAhl(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        return new DefensiveAiDestinationToChooser(gameState, unit);
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        LieutenantAttack lieutenantAttack = new LieutenantAttack(gameState);
        lieutenantAttack.attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit);
    }
}
