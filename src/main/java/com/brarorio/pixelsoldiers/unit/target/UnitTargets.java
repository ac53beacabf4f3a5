/*
 * Holds the enemy units one unit may attack and answers queries over them: whether any exist,
 * whether a unit or tile is targeted, and which target to pick at random, by distance or by attack
 * odds. addUnitAsTarget appends without checking for duplicates and clear empties the list. The
 * VulnerableTarget helper reads this object's owner and list directly.
 */
package com.brarorio.pixelsoldiers.unit.target;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class UnitTargets
{
    Unit unit;
    ArrayList<Target> targets;
    private final VulnerableTarget vulnerableTarget;

    public UnitTargets(Unit unit)
    {
        this.unit = unit;
        targets = new ArrayList<Target>();
        vulnerableTarget = new VulnerableTarget(this);
    }

    public void clear()
    {
        targets.clear();
    }

    public boolean isHasAnyTargets()
    {
        return targets.size() > 0;
    }

    public Unit getRandomGroundTarget()
    {
        if( unit.targets.isHasAnyTargets() )
        {
            // nextInt(size) gives an index from 0 to size-1, so each of three targets has one
            // chance in three; a unit added twice is twice as likely.
            int select = StaticObjectStorage.RANDOM.nextInt(targets.size());
            return targets.get(select).getTargetUnit();
        }
        return null;
    }

    public void addUnitAsTarget(Unit target)
    {
        Target newTarget = new Target(target);
        targets.add( newTarget );
    }

    public void renderTargets( Batch batch, double stateTime, float renderAlpha, float tileWidth, float tileHeight )
    {
        for( int i=0; i<targets.size(); i++ )
            targets.get(i).render( batch, stateTime, renderAlpha, tileWidth, tileHeight );
    }

    public boolean isTarget( Unit unitToCheck )
    {
        if( unitToCheck != null )
        {
            for (int i = 0; i < targets.size(); i++)
                if (targets.get(i).getTargetUnit().getId() == unitToCheck.getId()) return true;
        }
        return false;
    }

    public boolean isTarget( int x, int y )
    {
        for( int i=0; i<targets.size(); i++ )
            if( targets.get(i).isPosition(x,y) ) return true;
        return false;
    }

    public Unit getMostVulnerableTarget( AttackLogic attackLogic )
    {
        return vulnerableTarget.getMostVulnerableTarget( attackLogic );
    }

    public Unit getNearestGroundTarget()
    {
        return getNearestGroundTargetToSpecificLocation( unit.getPosition() );
    }

    public Unit getNearestGroundTargetToSpecificLocation( final PointJP location )
    {
        // A target at distance 99999 or more is never chosen; the strict less-than keeps the
        // earlier target on ties, so two targets both at distance 2 yield the one added first.
        float shortestDistance = 99999;
        Target bestTarget = null;
        for( int i=0; i<targets.size(); i++ )
        {
            Target target = targets.get(i);
            float distance = DistanceAndRelativePositions.getDistance( target.getPos(), location );
            if( distance < shortestDistance )
            {
                shortestDistance = distance;
                bestTarget = target;
            }
        }
        // Null when the list is empty or no distance was below 99999.
        if( bestTarget == null ) return null;
        return bestTarget.getTargetUnit();
    }
}
