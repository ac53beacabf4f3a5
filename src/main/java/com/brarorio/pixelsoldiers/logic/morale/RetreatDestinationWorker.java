/*
 * Works out where a retreating or routing unit ends up, using direction codes 0 (y increases), 1
 * (y decreases), 2 (x increases) and 3 (x decreases). getRetreatDestinationWithoutDirection picks
 * a direction from the two units' relative tiles or from the unit's edge. It can then scan for a
 * safe direction with SafeToFallBackInThisDirection. getRetreatDestinationWithDirection projects
 * the retreat distance, slides past occupied tiles that hold no enemy, and checks whether the end
 * tile can be used.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RetreatDestinationWorker
{
    public RetreatDestinationWorker()
    {

    }

    /**
     * Works on a new point, so the unit's own position object is not changed. Example: from (4,5),
     * two squares in direction 3 gives (2,5).
     */
    static PointJP getRetreatDestination(Unit unit, int squaresToRetreat, int dirToRetreatIn)
    {
        PointJP tileToFleeTo = new PointJP(unit.getPosition().x, unit.getPosition().y);

        movePointInDirectionOfTravel(dirToRetreatIn, tileToFleeTo, squaresToRetreat);
        return tileToFleeTo;
    }

    /**
     * Mutates the given point in place. Any code other than 0 to 3 leaves it unchanged.
     */
    public static void movePointInDirectionOfTravel(int dirToRetreatIn, PointJP tileToFleeTo, int squaresToRetreat)
    {
        switch (dirToRetreatIn)
        {
            case 0:
                tileToFleeTo.y += squaresToRetreat;
                return;
            case 2:
                tileToFleeTo.x += squaresToRetreat;
                return;
            case 1:
                tileToFleeTo.y -= squaresToRetreat;
                return;
            case 3:
                tileToFleeTo.x -= squaresToRetreat;
                return;
        }
    }

    public static PointJP getRetreatDestinationWithoutDirection(Unit movingUnit, Unit attackingUnit, PointJP movingUnitPos, PointJP attackingUnitPos, int squaresToRetreat, boolean isRouting, boolean optionToRetreatInOtherDirection, TileHelper tileHelper)
    {
        boolean attackerAndMoverAreSame = (movingUnit.getId() == attackingUnit.getId());

        // When the two units differ, the passed positions swap roles, so the later direction
        // helpers see the mover's argument in the attacker slot and the reverse.
        if (!attackerAndMoverAreSame)
        {
            PointJP tempCounterTile = attackingUnitPos;
            attackingUnitPos = movingUnitPos;
            movingUnitPos = tempCounterTile;
        }

        RetreatDirection retreatDirectionWorker = new RetreatDirection();
        int dirToRetreatIn;
        // Within distance 1 the unit retreats away from the other tile. Farther off it uses its
        // own edge.
        if (DistanceAndRelativePositions.getDistance(movingUnitPos, attackingUnitPos) <= 1) // If adjacent
        {
            dirToRetreatIn = retreatDirectionWorker.retreatDirFromCharge(attackingUnitPos, movingUnitPos);
        }
        else // non adjacent direction for retreating...
        {
            dirToRetreatIn = movingUnit.getEdge();
        }

        // The safety scan runs only when the option is set and the two units differ. Otherwise the
        // direction chosen above is used unchecked.
        if (optionToRetreatInOtherDirection)
        {
            if (!attackerAndMoverAreSame)
            {
                // This is always the opposite of the away-from-charge direction.
                int directionOfAttack = retreatDirectionWorker.getAttackersDirection(attackingUnitPos, movingUnitPos);

                SafeToFallBackInThisDirection safeToFallBackInThisDirection = new SafeToFallBackInThisDirection();
                boolean isErmintdidItPassFlag = true;

                int dirToCheckForSafety = dirToRetreatIn;

                // Prefer retreating away from the charge, then the unit's edge, then any direction that is not towards the attacker
                if (safeToFallBackInThisDirection.isSafeToFallBackInThisDirection(movingUnit, squaresToRetreat, retreatDirectionWorker.retreatDirFromCharge(attackingUnitPos, movingUnitPos), tileHelper))
                {
                    dirToCheckForSafety = retreatDirectionWorker.retreatDirFromCharge(attackingUnitPos, movingUnitPos);
                } else if (safeToFallBackInThisDirection.isSafeToFallBackInThisDirection(movingUnit, squaresToRetreat, movingUnit.getEdge(), tileHelper) && directionOfAttack != movingUnit.getEdge())
                {
                    dirToCheckForSafety = movingUnit.getEdge();
                } else if (safeToFallBackInThisDirection.isSafeToFallBackInThisDirection(movingUnit, squaresToRetreat, 0, tileHelper) && directionOfAttack != 0)
                {
                    dirToCheckForSafety = 0;
                } else if (safeToFallBackInThisDirection.isSafeToFallBackInThisDirection(movingUnit, squaresToRetreat, 1, tileHelper) && directionOfAttack != 1)
                {
                    dirToCheckForSafety = 1;
                } else if (safeToFallBackInThisDirection.isSafeToFallBackInThisDirection(movingUnit, squaresToRetreat, 2, tileHelper) && directionOfAttack != 2)
                {
                    dirToCheckForSafety = 2;
                } else if (safeToFallBackInThisDirection.isSafeToFallBackInThisDirection(movingUnit, squaresToRetreat, 3, tileHelper) && directionOfAttack != 3)
                {
                    dirToCheckForSafety = 3;
                } else {
                    isErmintdidItPassFlag = false;
                }

                // no safe direction found, so retreat away from the charge
                if (!isErmintdidItPassFlag)
                {
                    dirToRetreatIn = retreatDirectionWorker.retreatDirFromCharge(attackingUnitPos, movingUnitPos);
                }
                else
                {
                    dirToRetreatIn = dirToCheckForSafety;
                }
            }
        }

        return getRetreatDestinationWithDirection(movingUnit, dirToRetreatIn, squaresToRetreat, isRouting, tileHelper);
    }

    static PointJP getRetreatDestinationWithDirection(Unit unit, int dirToRetreatIn, int squaresToRetreat, boolean isRouting, TileHelper tileHelper)
    {
        PointJP retreatDestination = RetreatDestinationWorker.getRetreatDestination(unit, squaresToRetreat, dirToRetreatIn);

        boolean retreatImpossible = true;

        // Steps one tile at a time while the tile is in bounds, occupied, and holds no enemy. It
        // stops at an empty tile, an enemy tile or the map edge. Example: if (2,5) holds a
        // friendly unit and (1,5) is empty, the result moves to (1,5).
        while (tileHelper.isInBounds(retreatDestination.x, retreatDestination.y) && !tileHelper.isTileEmpty(retreatDestination.x, retreatDestination.y) && tileHelper.isTileEmptyOfEnemy(retreatDestination.x, retreatDestination.y, unit))
        {
            movePointInDirectionOfTravel(dirToRetreatIn, retreatDestination, 1);
        }

        // A non-routing retreat returns null when the end tile holds an enemy or its MP cost
        // counts as impassable. A routing retreat always returns a point, which may lie off the
        // map or on an enemy.
        if (!isRouting)
        {
            boolean impassable = Terrain.isImpassable(tileHelper.getMPAtTileForUnit(retreatDestination.x, retreatDestination.y, unit));

            if (tileHelper.isTileEmptyOfEnemy(retreatDestination.x, retreatDestination.y, unit))
            {
                retreatImpossible = impassable;
            }

        }
        else
        {
            retreatImpossible = false;
        }

        if (retreatImpossible)
        {
            return null;
        }
        else
        {
            // Returns a copy, so the caller does not share the working point.
            return new PointJP(retreatDestination.x, retreatDestination.y);
        }
    }


}
