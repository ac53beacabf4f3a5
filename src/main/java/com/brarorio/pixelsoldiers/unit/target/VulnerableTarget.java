/*
 * Finds the first target in list order whose attack odds pass a threshold: 50 percent on the easy
 * setting and 60 otherwise. For each target it has the AttackLogic set up an attack from the owner
 * to that target, then reads charge and fire odds from it; null means no target passed.
 */
package com.brarorio.pixelsoldiers.unit.target;

import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * Used to determine which target to attack.
 */
public class VulnerableTarget
{
    AttackLogic attackLogic;
    UnitTargets unitTargets;
    Unit unit;

    VulnerableTarget( UnitTargets unitTargets )
    {
        this.unitTargets = unitTargets;
        unit = unitTargets.unit;
    }

    /**
     * Returns the first qualifying target, not the one with the best odds; the AttackLogic is kept
     * in a field so the private helpers can read it.
     */
    Unit getMostVulnerableTarget( AttackLogic attackLogic )
    {
        this.attackLogic = attackLogic;
        int targetSize = unitTargets.targets.size();
        for( int i=0; i<targetSize; i++ )
        {
            Target target = unitTargets.targets.get( i );
            Unit unit = target.getTargetUnit();
            // The odds getters take no units, so they report the pair last passed here; this call
            // must precede them for each target.
            attackLogic.attackRequested( this.unit, unit );
            // Example: fire odds of 55 return the target on easy through the first test, but fail
            // both 60 tests on other settings, so the loop moves on.
            if( isEasyDifficultySoFindToughTarget() && isToughEnemyUnit( unit ) ) return unit;
            else if ( isVulnerableEnemyUnit( unit ) ) return unit;
        }
        return null;
    }

    private boolean isEasyDifficultySoFindToughTarget()
    {
        // -1 is the easy difficulty setting
        return Settings.getDifficulty() == -1;
    }

    private boolean isToughEnemyUnit( Unit unitToCheck )
    {
        // Charge odds count only when a charge is possible; fire odds count regardless.
        return ( isChargePossible( unit, unitToCheck ) && getChargeWinPercentChance() >= 50 )
                || getFireWinPercentChance() >= 50;
    }

    private boolean isVulnerableEnemyUnit( Unit unitToCheck )
    {
        // If chance of winning charge is >= 60% or fire attack is >= 60% return true;
        return ( isChargePossible( unit, unitToCheck ) && getChargeWinPercentChance() >= 60 )
                || getFireWinPercentChance() >= 60;
    }

    private boolean isChargePossible(Unit currentUnit, Unit unitToAttack)
    {
        return attackLogic.isChargePossible(currentUnit, unitToAttack);
    }

    private float getChargeWinPercentChance()
    {
        return attackLogic.getPercentOddsForAttackerChargeSuccess();
    }

    private float getFireWinPercentChance()
    {
        return attackLogic.fireWinPercentChance();
    }
}
