/*
 * Builds a straight walking path for a unit directly on its render path, moving one tile per step
 * along x until the column matches, then along y.
 */
package com.brarorio.pixelsoldiers.logic.path;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class PathBuilderSimple {

    ArrayList<PointJP> path = new ArrayList<>();

    // set a simple path (first along x, then along y) to the destination on the Unit's render path.
    public ArrayList<PointJP> setSimplePathToDestination(Unit unit, int xDest, int yDest) {

        int xPos = unit.getPosition().x;
        int yPos = unit.getPosition().y;

        unit.getRenderPathToDestination().clear();
        unit.getRenderPathToDestination().add(new PointJP(xPos, yPos));

        unit.currPointOnPathToDest = 0;

        // Example: from (1,1) to (3,0) the render path becomes (1,1), (2,1), (3,1), (3,0); when
        // the start equals the destination it holds only the start.
        while (xPos != xDest || yPos != yDest) {
            if (xPos < xDest) {
                xPos++;
            } else if (xPos > xDest) {
                xPos--;
            } else if (yPos > yDest) {
                yPos--;
            } else if (yPos < yDest) {
                yPos++;
            }

            unit.getRenderPathToDestination().add(new PointJP(xPos, yPos));
        }

        return path;
    }
}
