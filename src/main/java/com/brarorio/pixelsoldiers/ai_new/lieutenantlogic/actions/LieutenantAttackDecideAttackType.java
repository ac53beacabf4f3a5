/*
 * Carries out an AI attack in two calls on the attack logic: first the request, then confirmation
 * with either a charge or fire. A charge is chosen only when all four checks hold: a charge is
 * possible, the odds are at least 60, the attacker is not on the star victory tile, and the
 * attacker's tile fire defence exceeds the defender's by no more than 0.1.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LieutenantAttackDecideAttackType {
    GameState gameState;
    private LieutenantAttack lieutenantAttack;

    LieutenantAttackDecideAttackType(LieutenantAttack lieutenantAttack) {
        this.lieutenantAttack = lieutenantAttack;
        this.gameState = lieutenantAttack.gameState;
    }

    void attackUnit(Unit attacker, Unit target) {
        // The odds query takes no units, so it is evaluated only after this request has been made.
        gameState.gameWorld.attackLogic.attackRequested(attacker, target);
        // 1 = charge, 2 = fire
        if (isShouldUnitChargeInsteadOfFire(attacker, target)) {
            gameState.gameWorld.attackLogic.attackConfirmedByAi(1);
        } else {
            gameState.gameWorld.attackLogic.attackConfirmedByAi(2);
        }
    }

    private boolean isShouldUnitChargeInsteadOfFire(Unit attacker, Unit defender) {
        // The checks short-circuit left to right, so odds and positions are consulted only when a
        // charge is possible.
        return gameState.gameWorld.attackLogic.isChargePossible(attacker, defender) && isLikelyToWinCharge() &&
                !isUnitOnVicLoc(attacker) &&
                !isAiPositionDefenceTooGoodToChargeOutOf(attacker, defender);
    }

    private boolean isLikelyToWinCharge() {
        // The threshold is inclusive: 60.0 charges and 59.9 fires.
        return gameState.gameWorld.attackLogic.getPercentOddsForAttackerChargeSuccess() >= 60F;
    }

    private boolean isUnitOnVicLoc(Unit unit) {
        PointJP vicLoc = gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
        return unit.getPosition().x == vicLoc.x && unit.getPosition().y == vicLoc.y;
    }

    private boolean isAiPositionDefenceTooGoodToChargeOutOf(Unit aiUnit, Unit defender) {
        float defenceAtUnitPosition = getDefenceAtUnitPosition(aiUnit);
        float defenceAtAttackerLocation = getDefenceAtUnitPosition(defender);
        // Example: attacker tile 0.5 and defender tile 0.3 give a difference of 0.2, so the unit
        // stays and fires. With 0.35 and 0.3 the difference is 0.05, so it may charge.
        return defenceAtUnitPosition - defenceAtAttackerLocation > 0.1f;
    }

    private float getDefenceAtUnitPosition(Unit aiUnit) {
        int x = aiUnit.getPosition().x;
        int y = aiUnit.getPosition().y;
        return gameState.gameWorld.tileHelper.getFireDefenceAtTile(x, y);
    }
}
