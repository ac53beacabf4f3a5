/*
 * Holds one search node's grid position, scores and open/closed flags for an A*-style search. Here
 * f is the sum of g, the movement cost from the start, and h, the distance to the destination from
 * DistanceAndRelativePositions.
 */
package com.brarorio.pixelsoldiers.logic.path;

import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;

public class PathFindSquare {

    public int x = 0;
    public int y = 0;
    public int f = 0;
    public int g = 0;
    public int h = 0;
    /**
     * -1 in both parent fields marks a square with no parent, as set for the start square.
     */
    public int parentSquareX = -1;
    public int parentSquareY = -1;
    public boolean isOpen = false;
    public boolean isClosed = false;

    public void setStartSquare(int x, int y, int xDest, int yDest) {
        this.x = x;
        this.y = y;
        isClosed = false;
        isOpen = true;
        g = 0;
        h = DistanceAndRelativePositions.getDistance(x, y, xDest, yDest);
        f = g + h;
        parentSquareX = -1;
        parentSquareY = -1;

        isOpen = true;
        isClosed = false;
    }

    /**
     * Returns true when the square takes this route: always if it was not yet open, otherwise only
     * when the new cost does not exceed the stored g. Example: parent g 3 plus move cost 2 gives
     * 5, which replaces a stored g of 6; an equal cost also replaces the parent.
     */
    public boolean test(int x, int y, PathFindSquare parentSquare, int mpCostForThisMove, int xDest, int yDest) {
        if (isOpen) {
            int testG = parentSquare.g + mpCostForThisMove;
            if (g >= testG) {
                //is a better path, update.
                isClosed = false;
                isOpen = true;
                g = parentSquare.g + mpCostForThisMove;
                h = DistanceAndRelativePositions.getDistance(x, y, xDest, yDest);
                f = g + h;

                parentSquareX = parentSquare.x;
                parentSquareY = parentSquare.y;
                this.x = x;
                this.y = y;
                return true;
            }
        } else {
            isClosed = false;
            isOpen = true;
            g = parentSquare.g + mpCostForThisMove;
            h = DistanceAndRelativePositions.getDistance(x, y, xDest, yDest);
            f = g + h;

            parentSquareX = parentSquare.x;
            parentSquareY = parentSquare.y;
            this.x = x;
            this.y = y;
            return true;
        }
        return false;
    }
}
