package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * Modifiers that come from leaders attached to units.
 */
public class LeaderModifiers {

    public static class LeaderAttackModifiers {

        private static final float ATTACHED_LEADER_FIRE_MODIFIER = 0.1f;

        /**
         * Adds 0.1 for a unit firing with a leader attached. A leader who moved to this unit this
         * turn gives no bonus until the next turn, as the leader info panel says.
         */
        public float getAttachedLeaderFireModifier(Unit attackingUnit, Unit enemyUnit) {
            Leader leader = attackingUnit.getLeaderAttached();
            if (leader != null && !leader.isHasMovedToNewUnitThisTurn()) {
                return ATTACHED_LEADER_FIRE_MODIFIER;
            }
            return 0;
        }
    }
}
