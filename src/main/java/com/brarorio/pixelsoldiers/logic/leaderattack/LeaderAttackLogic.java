/*
 * After an attack resolves, reads the attacker, defender and each side's loss percentage from the
 * game world's attack logic, then handles the attached leader of each non-null side in turn. For
 * each leader the casualty roll runs first. Experience is granted only if the leader still lives
 * and the unit did not lose a charge. The rank saved before the roll is compared afterwards to
 * decide whether a new trait is awarded. Attack type 1 is treated as a charge throughout.
 */
package com.brarorio.pixelsoldiers.logic.leaderattack;

import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.logic.leaderpromotion.LeaderPromotion;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LeaderAttackLogic {

    GameState gameState;
    LeaderCasualtyLogic leaderCasualtyLogic;
    LeaderPromotion leaderPromotion;

    public LeaderAttackLogic(GameState gameState) {
        this.gameState = gameState;
        leaderCasualtyLogic = new LeaderCasualtyLogic(gameState);
        leaderPromotion = new LeaderPromotion();
    }

    public void attackCompletedSoTestImpactToLeader() {
        AttackLogic attackLogic = gameState.gameWorld.attackLogic;
        Unit attacker = attackLogic.attacker;
        Unit defender = attackLogic.defender;
        int percentageLostDuringAttackForAttacker = attackLogic.getPercentageLostDuringAttackForAttacker();
        int percentageLostDuringAttackForDefender = attackLogic.getPercentageLostDuringAttackForDefender();

        if (attacker != null) {
            resolveUnitCompletedAttack(attacker, percentageLostDuringAttackForAttacker);
        }
        if (defender != null) {
            resolveUnitCompletedAttack(defender, percentageLostDuringAttackForDefender);
        }
    }

    private void resolveUnitCompletedAttack(Unit unit, int percentageLost) {

        Leader leader = unit.getLeaderAttached();

        if (leader != null) {

            // Captured before any xp is added so the promotion check below can see a rank rise
            // caused by this attack.
            int rankBeforePostCombatCalculation = leader.getRank();

            // Runs before the xp award so a leader killed by this roll gets neither xp nor a
            // trait.
            leaderCasualtyLogic.checkPostCombatLeaderCasualty(unit, percentageLost);

            if (!leader.isDead() && !isUnitLostCharge(unit)) {
                //only increase xp if the leader survived and the unit did not lose a charge
                int xpFromSuccessfulAttack = getXpFromAttackType(unit);

                leaderPromotion.increaseXpForSuccessfulAttackIfApplicable(unit, xpFromSuccessfulAttack, gameState);

                if (leaderPromotion.isJustPromoted(leader, rankBeforePostCombatCalculation)) {
                    leaderPromotion.giveNewTraitToLeaderAndAnnounce(leader, gameState);
                }
            }
        }
    }

    private int getXpFromAttackType(Unit unit) {
        // Example: the attacker of a type 1 attack that won its charge gets 15; every other case
        // reaching here gets 10, since units that lost a charge are filtered out earlier.
        if (isUnitWonCharge(unit)) {
            return 15;
        }
        return 10;
    }

    private boolean isUnitWonCharge(Unit unit) {
        AttackLogic attackLogic = gameState.gameWorld.attackLogic;
        if (attackLogic.attackType == 1 && attackLogic.attacker.getId() == unit.getId() && attackLogic.isLastChargeSuccessful()) {
            return true;
        }
        return false;
    }

    /**
     * Under attack type 1 any unit that is not the winning attacker counts as having lost, so a
     * charge defender never gains xp here.
     */
    private boolean isUnitLostCharge(Unit unit) {

        if (gameState.gameWorld.attackLogic.attackType == 1 && !isUnitWonCharge(unit)) {
            return true;
        }

        return false;
    }
}
