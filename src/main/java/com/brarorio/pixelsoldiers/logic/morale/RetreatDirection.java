/*
 * Turns the relative positions of an attacker tile and a fleeing tile into one of four direction
 * codes. The code points along the axis where the fleeing tile is farther from the attacker, and
 * away from it. getAttackersDirection reverses that code to give the side the attack came from.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

class RetreatDirection {

    RetreatDirection()
    { }

    int getAttackersDirection(PointJP attackingUnitPos, PointJP movingUnitPos)
    {
        int dirToRetreatIn = retreatDirFromCharge(attackingUnitPos, movingUnitPos);

        // Opposite of the retreat direction
        switch (dirToRetreatIn)
        {
            case 0:
                return 1;
            case 2:
                return 3;
            case 1:
                return 0;
            case 3:
                return 2;
            // Unreachable in practice, since retreatDirFromCharge only returns 0 to 3.
            default:
                return 0;
        }
    }

    /**
     * @param attackingUnitPos - The attacking tile
     * @param movingUnitPos - The tile of the fleeing unit
     * @return Direction of travel
     */
    public int retreatDirFromCharge(PointJP attackingUnitPos, PointJP movingUnitPos)
    {
        // Ties between the x and y distances go to the x direction (2 or 3). Example: attacker
        // (5,5) and mover (3,4) give dx 2 ≥ dy 1, so 3. Identical tiles reach the last branch with
        // 0 ≥ 0 and give 2.
        if (movingUnitPos.y < attackingUnitPos.y)
        {
            if (movingUnitPos.x < attackingUnitPos.x)
            {
                if (attackingUnitPos.x - movingUnitPos.x >= attackingUnitPos.y - movingUnitPos.y)
                {
                    return 3;
                } else
                {
                    return 1;
                }
            }
            else
            {
                if (movingUnitPos.x - attackingUnitPos.x >= attackingUnitPos.y - movingUnitPos.y)
                {
                    return 2;
                } else
                {
                    return 1;
                }
            }
        }
        else
        {
            if (movingUnitPos.x < attackingUnitPos.x)
            {
                if (attackingUnitPos.x - movingUnitPos.x >= movingUnitPos.y - attackingUnitPos.y)
                {
                    return 3;
                } else
                {
                    return 0;
                }
            }
            else
            {
                if (movingUnitPos.x - attackingUnitPos.x >= movingUnitPos.y - attackingUnitPos.y)
                {
                    return 2;
                } else
                {
                    return 0;
                }
            }

        }
    }
}
