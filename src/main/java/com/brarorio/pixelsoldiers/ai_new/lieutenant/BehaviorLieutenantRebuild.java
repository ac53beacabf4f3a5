/*
 * Rebuild behavior. The destination comes from AiDestinationToRebuild, and the attack step makes
 * no attack but calls LieutenantAbilities.rebuild on the unit.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAbilities;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToRebuild;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantRebuild extends BehaviorGround {
    GameState gameState;

    public BehaviorLieutenantRebuild(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        return new AiDestinationToRebuild(gameState, unit);
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        // Rebuilding happens in the same per-unit action slot that other behaviors use for
        // attacking, so it runs whenever an attack step would.
        LieutenantAbilities lieutenantAbilities = new LieutenantAbilities(gameState);
        lieutenantAbilities.rebuild(unit);
    }
}
