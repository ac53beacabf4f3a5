/*
 * Ground behavior aimed at victory locations. It prefers the most valuable location that is
 * available and in move range. Otherwise it marches toward the star position, and each attack call
 * fires at any ground enemy in range.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToDistantStarVictoryLocation;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantGotoVicloc extends BehaviorGround {
    private final GameState gameState;

    public BehaviorLieutenantGotoVicloc(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        AiDestinationTo aiDestinationToVictoryLocationIfAvailable = new AiDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange(gameState, unit);
        // The nearer target is used only if it reports it can be moved to. Otherwise the unit
        // targets the star position from the level's victory location collection, regardless of
        // that check.
        if (aiDestinationToVictoryLocationIfAvailable.isCanMoveToAiDestinationTo()) {
            return aiDestinationToVictoryLocationIfAvailable;
        } else {
            return new AiDestinationToDistantStarVictoryLocation(gameState.gameWorld.level.getVictoryLocationCollection().getStarPos(), unit, gameState);
        }
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        LieutenantAttack lieutenantAttack = new LieutenantAttack(gameState);
        lieutenantAttack.attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit);
    }
}
