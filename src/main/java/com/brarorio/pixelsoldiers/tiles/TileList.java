/*
 * Adds set-like operations by tile position to an ArrayList of TileObjects: membership,
 * subtraction, intersection, an adjacency filter, nearest-tile search and duplicate-free adding.
 * Membership compares x and y rather than object identity, so two TileObject instances at one
 * position count as the same tile. Removals go through the list iterator, and each filter costs
 * one membership scan of the other list for every tile in this list.
 */
package com.brarorio.pixelsoldiers.tiles;

import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisi;

import java.util.ArrayList;
import java.util.Iterator;

 /** a class that holds a list of TileObjects and does functions relevant to that */
public class TileList extends ArrayList<TileObject> {

    /**
     * Matches on coordinates only: a tile is found whenever any entry shares its x and y.
     */
    public boolean isTileInList(TileObject tile) {
        int size = size();
        for (int i = 0; i < size; i++) {
            TileObject iter = get(i);
            if (iter.getX() != tile.getX()) continue;
            if (iter.getY() != tile.getY()) continue;
            return true;
        }
        return false;
    }

    public void removeTilesOccurringInList(TileList checkList) {
        // Iterator.remove is used because removing through the list while looping with for-each
        // would throw ConcurrentModificationException.
        Iterator<TileObject> iter = this.iterator();
        while(iter.hasNext()) {
            TileObject thisTile = iter.next();
            if (checkList.isTileInList(thisTile)) {
                iter.remove();
            }
        }
    }

    /**
     * Returns target itself when the list is empty or no tile is closer than 99999; on equal
     * distances the earlier tile in the list wins.
     */
    public TileObject getClosestTile(TileObject target) {
        TileObject closestTile = target;
        int closestDistance = 99999;
        int size = this.size();

        for (int i = 0; i < size; i++) {
            TileObject iter = this.get(i);
            int distance = DistanceAndRelativePositions.getDistance(target.getX(), target.getY(), iter.getX(), iter.getY());
            if (distance < closestDistance) {
                closestDistance = distance;
                closestTile = iter;
            }
        }

        return closestTile;
    }

    /**
     * Removes every entry at the tile's position, not just the first, so duplicates go as well.
     */
    public void removeTileFromList(TileObject tile) {

        Iterator<TileObject> iterator = this.iterator();
        while(iterator.hasNext()) {
            TileObject thisTile = iterator.next();
            if (thisTile.isSamePosition(tile)) {
                iterator.remove();
            }
        }
    }

    /** looks at two lists of tiles, then removes any tiles in this list not found in checkList */
    public void keepOnlyTilesOccurringInList(TileList checkList) {
        Iterator<TileObject> iterator = this.iterator();
        while(iterator.hasNext()) {
            TileObject thisTile = iterator.next();
            if (!checkList.isTileInList(thisTile)) {
                iterator.remove();
            }
        }
    }

    /** keeps tiles that are adjacent to a tile in the checklist */
    public void keepOnlyTilesThatAreAdjacentToTilesInList(TileList checkList) {
        Iterator<TileObject> iterator = this.iterator();
        while(iterator.hasNext()) {
            TileObject thisTile = iterator.next();
            // The adjacency check runs on checkList, so a tile survives only if it is adjacent to
            // at least one tile in checkList according to TileObject.isAdjacent.
            if (!checkList.isTileAdjacentToAnyTileInList(thisTile)) {
                iterator.remove();
            }
        }
    }

    private boolean isTileAdjacentToAnyTileInList(TileObject checkTile) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            TileObject thisTile = this.get(i);
            if (checkTile.isAdjacent(thisTile)) return true;    // yes, found adjacent tile
        }
        return false;
    }

    /**
     * Appends the grid's own TileObject for each visible position, scanning x then y, without
     * checking for tiles already in the list.
     */
    public void addFromTileVisi(TileVisi tileVisi, TileObjectGrid tileObjectGrid) {
        int mapWidth = tileObjectGrid.getMapWidth();
        int mapHeight = tileObjectGrid.getMapHeight();
        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {
                if (tileVisi.isPositionVisible(x, y)) {
                    add(tileObjectGrid.getTileObject(x, y));
                }
            }
        }
    }

    /** Allows you to add things to this without worrying about duplicates */
    public void addIfNotAlreadyInList(TileObject checkTile) {
        // Because membership is by position, a different TileObject at an existing position is
        // also skipped.
        if (isTileInList(checkTile)) return; //already exists
        add(checkTile);
    }

}
