/*
 * Holds an ordered list of tiles for a move, filled one tile at a time or from a list of grid
 * points. It also sums the mp a map object spends walking it step by step.
 */
package com.brarorio.operational.mapobject.movement.pathing;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;

public class Path {
    private ArrayList<TileObject> tileObjectsOnPath = new ArrayList<TileObject>();

    public void add(TileObject pathTile) {
        tileObjectsOnPath.add(pathTile);
    }

    /**
     * Appends to any tiles already held rather than replacing them; each point is looked up in the
     * grid.
     */
    public void set(ArrayList<PointJP> path, TileObjectGrid grid) {
       for (int i = 0; i < path.size(); i++) {
           PointJP pathPos = path.get(i);
           TileObject pathTile = grid.getTileObject(pathPos.x, pathPos.y);
           add(pathTile);
       }
    }

    public int size() {
        return tileObjectsOnPath.size();
    }

    public TileObject get(int pathPos) {
        return tileObjectsOnPath.get(pathPos);
    }

    public void outputLogPath() {
        Loggy.Log(9,"Output Path...");
        Loggy.Log(9,"Tiles on path: "+this.size());
        for (int i = 0; i < this.tileObjectsOnPath.size(); i++) {
            Loggy.Log(9,"Tile ("+ i + "): " + this.tileObjectsOnPath.get(i).getX() + "," + this.tileObjectsOnPath.get(i).getY());
        }
        Loggy.Log(9,"...End of path");
    }

    public int getMpCost(OpMapObject mapObject, OpWorld world) {
        int mpCost = 0;

        // Sums the cost of each consecutive pair, so n tiles give n - 1 steps and an empty or
        // one-tile path costs 0. Tiles A, B, C cost cost(A,B) + cost(B,C).
        for (int i = 0; i < tileObjectsOnPath.size() - 1; i++) {
            TileObject tileStart = tileObjectsOnPath.get(i);
            TileObject tileDestination = tileObjectsOnPath.get(i + 1);
            mpCost = mpCost + mapObject.getMoveCostToAdjacentTile(tileStart, tileDestination, world);
        }
        return mpCost;
    }
}
