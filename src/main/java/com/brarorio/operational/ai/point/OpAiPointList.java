/*
 * Keeps a list of AI map points and answers queries over it. Lookups go by tile, by country, by
 * first entry, and by the closest point to a map object. Points match a tile only when both x and
 * y are equal.
 */
package com.brarorio.operational.ai.point;

import com.brarorio.operational.Country;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.pixelsoldiers.tiles.TileObject;

import java.util.ArrayList;

public class OpAiPointList {

    private final ArrayList<AiOpPoint> aiOpPoints;
    private final ClosestFriendlyAiPoint closestFriendly;

    public OpAiPointList(){
        aiOpPoints = new ArrayList<>();
        closestFriendly = new ClosestFriendlyAiPoint();
    }

    public ArrayList<AiOpPoint> getAiOpPointsAtTile(TileObject to){
        return getAiOpPointsAtTile(to.getX(), to.getY());
    }

    /**
     * Scans every point and returns a new list, so the result can be changed without affecting the
     * stored points; it is empty when nothing sits at the tile.
     */
    public ArrayList<AiOpPoint> getAiOpPointsAtTile(int tileX, int tileY){
        ArrayList<AiOpPoint> listAtTile = new ArrayList<>();
        for ( int i = 0; i < aiOpPoints.size(); i++ ){
            AiOpPoint aiOpPoint = aiOpPoints.get( i );
            if ( aiOpPoint.getPosition().x == tileX && aiOpPoint.getPosition().y == tileY ){
                listAtTile.add( aiOpPoint );
            }
        }
        return listAtTile;
    }

    /**
     * Nothing is checked here, so the same point can be added twice.
     */
    public void add(AiOpPoint newAiPoint){
        aiOpPoints.add( newAiPoint );
    }

    /**
     * Each point on the tapped tile prints itself; this only produces output and changes no state.
     */
    public void tileTapped(TileObject tileObject){
        ArrayList<AiOpPoint> pointsAtTile = getAiOpPointsAtTile(tileObject);
        for ( int i = 0; i < pointsAtTile.size(); i++ ){
            AiOpPoint rp = pointsAtTile.get( i );
            rp.print();
        }
    }

    public int size(){
        return aiOpPoints.size();
    }

    /**
     * Returns null rather than throwing when the list is empty.
     */
    public AiOpPoint get0(){
        if ( !aiOpPoints.isEmpty() ) return aiOpPoints.get( 0 );
        return null;
    }

    /**
     * Passes the whole list, not just one country's points, to the shared ClosestFriendlyAiPoint
     * helper.
     */
    public AiOpPoint getClosestFriendly(OpMapObject mo){
        return closestFriendly.getClosest( mo, aiOpPoints );
    }

    /**
     * Stops at the first point whose country matches, so the cost depends on where that point is
     * in the list.
     */
    public boolean isAiPointsForCountry( Country country ){
        for ( int i = 0; i < aiOpPoints.size(); i++ ){
            if ( aiOpPoints.get( i ).getCountry().isCountry( country ) ){
                return true;
            }
        }
        return false;
    }

}
