/*
 * Represents an integer grid position with public, mutable x and y, and offers Manhattan-distance
 * helpers plus tests for the four orthogonal and four diagonal neighbours, in both instance and
 * static forms. The instance methods delegate to the static ones. Every constructor bumps a shared
 * static counter, so the count tracks constructions, not live points.
 */
package com.brarorio.pixelsoldiers.datatypes.point;

import com.badlogic.gdx.math.Vector2;

public class PointJP{

    public int x;
    public int y;

    /**
     * Only constructors increment this, so a point reused by setting its fields directly is never
     * counted again.
     */
    static int pointsMade = 0;

    public PointJP(int newX, int newY){
        x = newX;
        y = newY;
        pointsMadeIncrease();
    }

    public PointJP(){
        pointsMadeIncrease();
    }

    /**
     * The int casts truncate toward zero, so (2.7, -1.5) becomes (2, -1).
     */
    public PointJP(Vector2 pos) {
        x = (int)pos.x;
        y = (int)pos.y;
        pointsMadeIncrease();
    }

    public PointJP(PointJP point) {
        x = point.x;
        y = point.y;
        pointsMadeIncrease();
    }

    private void pointsMadeIncrease(){
        pointsMade++;
    }


    /**
     * Compares Manhattan distances from A. The test is strict, so a tie returns locationC: for
     * A=(0,0), B=(1,2) and C=(3,0), both distances are 3 and C wins.
     */
    static public PointJP getClosest(int pointAx,
                                     int pointAy,
                                     PointJP locationB,
                                     PointJP locationC){
        int distanceABx = Math.abs(pointAx - locationB.x);
        int distanceABy = Math.abs(pointAy - locationB.y);

        int distanceACx = Math.abs(pointAx - locationC.x);
        int distanceACy = Math.abs(pointAy - locationC.y);

        int distanceABtotal = distanceABx + distanceABy;
        int distanceACtotal = distanceACx + distanceACy;

        return (distanceABtotal < distanceACtotal ? locationB : locationC);
    }

    public void setLocation(int x,
                            int y){
        this.x = x;
        this.y = y;
    }

    /**
     * Sums the absolute axis differences, so (1,1) to (4,-1) gives 3 + 2 = 5.
     */
    static public int distance(int pointAx,
                               int pointAy,
                               int pointBx,
                               int pointBy){
        int distX = Math.abs(pointAx - pointBx);
        int distY = Math.abs(pointAy - pointBy);
        return distX + distY;
    }

    public String toString(){
        return "x="+x+", y="+y;
    }

    public boolean isPosition(PointJP otherPos) {
        return x == otherPos.x
                && y == otherPos.y;
    }

    public boolean isPosition( int x, int y ) {
        return this.x == x
                && this.y == y;
    }

    /**
     * True for any of the eight surrounding cells, never for the point itself.
     */
    public boolean isAdjacentOrDiagonal(PointJP otherPos) {
        return (isAdjacent(otherPos) || isDiagonal(otherPos));
    }

    public boolean isAdjacent(PointJP otherPos) {
        return isAdjacent(this, otherPos);
    }

    public boolean isDiagonal(PointJP otherPos) {
        return isDiagonal(this, otherPos);
    }

    /**
     * True only when one coordinate matches and the other differs by exactly one. The same point
     * and diagonal neighbours give false.
     */
    public static boolean isAdjacent(PointJP pos1, PointJP pos2) {
        return ((pos1.x == pos2.x + 1 && pos1.y == pos2.y)
                || (pos1.x == pos2.x && pos1.y == pos2.y - 1)
                || (pos1.x == pos2.x - 1 && pos1.y == pos2.y)
                || (pos1.x == pos2.x && pos1.y == pos2.y + 1) );
    }

    /**
     * True only when both coordinates differ by exactly one, which covers the four corner cells.
     */
    public static boolean isDiagonal(PointJP pos1, PointJP pos2) {
        return ((pos1.x == pos2.x + 1 && pos1.y == pos2.y + 1)
                || (pos1.x == pos2.x + 1 && pos1.y == pos2.y - 1)
                || (pos1.x == pos2.x - 1 && pos1.y == pos2.y + 1)
                ||  (pos1.x == pos2.x - 1 && pos1.y == pos2.y - 1));
    }

    public void setLocation(PointJP position) {
        x = position.x;
        y = position.y;
    }

    public int getDistance(PointJP position) {
        return distance(x,y,position.x,position.y);
    }

    /**
     * Works on raw coordinates, so callers need no PointJP objects to test adjacency.
     */
    public static boolean isAdjacent(int posX1, int posY1, int posX2, int posY2) {
        return ((posX1 == posX2 + 1 && posY1 == posY2)
                || (posX1 == posX2 && posY1 == posY2 - 1)
                || (posX1 == posX2 - 1 && posY1 == posY2)
                || (posX1 == posX2 && posY1 == posY2 + 1) );
    }

    public static boolean isDiagonal(int posX1, int posY1, int posX2, int posY2) {
        return ((posX1 == posX2 + 1 && posY1 == posY2 + 1)
                || (posX1 == posX2 + 1 && posY1 == posY2 - 1)
                || (posX1 == posX2 - 1 && posY1 == posY2 + 1)
                ||  (posX1 == posX2 - 1 && posY1 == posY2 - 1));
    }
}
