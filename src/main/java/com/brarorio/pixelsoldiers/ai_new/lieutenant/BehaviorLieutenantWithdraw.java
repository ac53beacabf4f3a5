/*
 * Withdrawal behavior. Units head for a withdrawal destination, and on each attack call they leave
 * through the WithdrawEvent if the checker says they qualify for the level's withdraw zones.
 * Otherwise they attack any ground enemy in range. The checker, the event and the attacker are
 * created once per behavior and reused for every unit it handles.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToWithdraw;
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEvent;
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEventChecker;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorLieutenantWithdraw extends BehaviorGround {
    GameState gameState;
    WithdrawEventChecker withdrawEventChecker;
    WithdrawEvent withdrawEvent;
    LieutenantAttack lieutenantAttack;

    public BehaviorLieutenantWithdraw(GameState gameState) {
        this.gameState = gameState;
        withdrawEventChecker = new WithdrawEventChecker();
        withdrawEvent = new WithdrawEvent(gameState.gameWorld);
        lieutenantAttack = new LieutenantAttack(gameState);
    }

    @Override
    public AiDestinationTo getDestinationBehavior(Unit unit) {
        return new AiDestinationToWithdraw(gameState, unit);
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        // Triggering the withdrawal replaces the attack for that call, and a unit that cannot yet
        // withdraw attacks instead.
        if (isCanWithdraw(unit)) {
            withdrawEvent.trigger(unit);
        } else {
            lieutenantAttack.attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit);
        }
    }

    private boolean isCanWithdraw(Unit unit) {
        return withdrawEventChecker.isShouldTrigger(unit, gameState.gameWorld.level.getWithdrawZoneCollection(), gameState.gameWorld);
    }
}
