/*
 * Troopship behavior that never attacks. It aims for a sea landing when the lieutenant allows it
 * and one is reachable, and otherwise falls back to AiDestinationToAhlDefence.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToAhlDefence;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToLandWithTroopship;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantTroopship extends BehaviorGround {
    private final GameState gameState;

    public BehaviorLieutenantTroopship(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        AiDestinationToLandWithTroopship aiDestinationLandingWithTroopship = new AiDestinationToLandWithTroopship(gameState, unit);
        // Both conditions must hold. The landfall flag is tested first, so the range test is
        // skipped when the flag is false. The landing object is created before the test because
        // the range check is one of its own methods.
        if (unit.lieutenant.isLandfallAhl() && aiDestinationLandingWithTroopship.isCanPotentiallyMoveToSeaLandingWithinAhlRange(unit, gameState.gameWorld)) {
            return aiDestinationLandingWithTroopship;
        } else {
            return new AiDestinationToAhlDefence(gameState, unit);
        }
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        // can't attack
    }
}
