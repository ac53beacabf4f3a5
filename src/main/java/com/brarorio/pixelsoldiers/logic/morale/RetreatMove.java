/*
 * Moves a unit straight to a retreat tile. It clamps the tile to the map, lays a simple path, and
 * cuts the path at the first enemy-held tile other than the start. It then places the unit there,
 * zeroes its MP and rebuilds its moves and targets.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class RetreatMove
{
    public void retreatUnit(Unit unit, int xDestination, int yDestination, MovementLogic movementLogic)
    {
        PathingLogic pathingLogic = new PathingLogic(movementLogic);

        int maxY = movementLogic.getHeight();
        int maxX = movementLogic.getWidth();

        // Routing destinations may lie off the map, so each coordinate is clamped. For example,
        // with a width of 20, x 23 becomes 19 and x -2 becomes 0.
        if (xDestination < 0)
        {
            xDestination = 0;
        }
        if (xDestination >= maxX)
        {
            xDestination = maxX - 1;
        }
        if (yDestination < 0)
        {
            yDestination = 0;
        }
        if (yDestination >= maxY)
        {
            yDestination = maxY - 1;
        }

        pathingLogic.setSimplePathToDestination(unit, xDestination, yDestination);

        // TODO - this logic, seems more complex than just finding shortest path, is Retreat really just a specialised form of movement??
        List<PointJP> fullPath = unit.getRenderPathToDestination();

        for (int i = 0; i < fullPath.size(); i++)
        {
            // The destination becomes the enemy-held tile itself, and the path is rebuilt to end
            // there.
            if (!movementLogic.gameState.gameWorld.tileHelper.isTileEmptyOfEnemy(fullPath.get(i).x, fullPath.get(i).y, unit)
                    && !(fullPath.get(i).x == unit.getPosition().x && fullPath.get(i).y == unit.getPosition().y))
            {
                xDestination = fullPath.get(i).x;
                yDestination = fullPath.get(i).y;

                pathingLogic.setSimplePathToDestination(unit, xDestination, yDestination);
                break;
            }
        }

        unit.playMoveSound();
        // The start is recorded before setPosition overwrites the current tile.
        unit.setRetreatStartPosition(unit.getPosition().x, unit.getPosition().y);
        unit.setPosition(xDestination, yDestination);
        // MP is zeroed before setupMoves and target collection run for the new tile.
        unit.setMp(0);
        unit.setupMoves(movementLogic);
        unit.setMoveFinalized(false);
        unit.collectTargets(movementLogic.gameState.gameWorld);
    }
}
