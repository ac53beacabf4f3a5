/*
 * Sums a unit's base morale statistic with situational modifiers to get the score that a morale
 * test compares against lost hit points. The public method stores its four arguments in fields,
 * and the private modifier methods read those fields, so every call overwrites the previous call's
 * inputs. Two threads calling one instance at the same time would mix their inputs. No clamp is
 * applied to the total. For example, base 0.5 plus 0.15 of capped terrain, minus 0.10 for a
 * non-zero morale state, plus 0.15 for having been rallied gives 0.7.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class MoraleScore
{
    private GameState gameState;
    private Unit unit;
    private Unit unitEnemy;
    private boolean isCharge = false;

    public float getMoraleScore(GameState gameState, Unit unit, Unit unitEnemy, boolean isCharge)
    {
        this.unit = unit;
        this.isCharge = isCharge;
        this.unitEnemy = unitEnemy;
        this.gameState = gameState;

        return base() +
                terrainDefenceMoraleModifier() +
                getMoraleStateModifier() +
                getCavChargeMoraleBonus() +
                timesRalliedBonus() +
                airAttackModifier() +
                leaderModifier();
    }

    private float airAttackModifier()
    {
        // With no enemy given, this modifier and the hill bonus are both zero.
        if (unitEnemy != null)
        {
            if (unitEnemy.getMainType() == 5)
            {
                return -0.3f;
            }
        }
        return 0;
    }

    private float leaderModifier()
    {
        Leader leader = unit.getLeaderAttached();
        if (leader != null)
        {
            return leader.getMoraleBoost();
        }
        else
        {
            return 0;
        }
    }

    private float timesRalliedBonus()
    {
        // The bonus is a flat amount for one or more rallies, not scaled by the count.
        if (unit.getRalliedTimes() > 0)
        {
            return 0.15f;
        }
        return 0;
    }

    private float getMoraleStateModifier()
    {
        // Any morale state other than 0 costs a flat 0.10, whatever its value.
        if (unit.unitMorale.getState() == 0)
        {
            return 0f;
        }
        else
        {
            return -0.10f;
        }
    }

    private float terrainDefenceMoraleModifier()
    {
        // Fire defence counts for a third and the hill adds 0.10. The sum is capped at 0.15 but
        // has no floor, so a negative tile defence lowers the score. Example: defence 0.3 gives
        // 0.1, plus the hill 0.1 gives 0.2, which is capped to 0.15.
        float bonus = this.terrainDefence() / 3;
        bonus += hillBonus();

        final float MORALE_DEFENCE_MAX = 0.15f;

        if (bonus > MORALE_DEFENCE_MAX)
        {
            return MORALE_DEFENCE_MAX;
        }
        else
        {
            return bonus;
        }
    }

    private float terrainDefence()
    {
        return gameState.gameWorld.tileHelper.getFireDefenceAtTile(unit.getPosition().x, unit.getPosition().y);
    }

    private float hillBonus()
    {
        if (unitEnemy != null)
        {
            float enemyElevation = gameState.gameWorld.tileHelper.getElevationAtTile(unitEnemy.getPosition().x, unitEnemy.getPosition().y);
            float thisUnitElevation = gameState.gameWorld.tileHelper.getElevationAtTile(unit.getPosition().x, unit.getPosition().y);

            // The unit must be strictly higher, so equal elevation gives no bonus.
            if (thisUnitElevation > enemyElevation)
            {
                return 0.10f;
            }
        }
        return 0;
    }

    private float base()
    {
        return unit.unitMorale.getMoraleStatistic();
    }

    private float getCavChargeMoraleBonus()
    {
        // MoraleTest passes its melee-attack flag as isCharge, so this applies to main type 1
        // units in any melee test.
        if (unit.getMainType() == 1 && isCharge)
        {
            return 0.2f;
        }
        else
        {
            return 0;
        }
    }
}
