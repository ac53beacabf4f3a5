/*
 * Works out which tiles a map object can end its move on with a given mp. Starting from its tile,
 * it spreads remaining mp through MpGrid, relaxing the four neighbours of one tile at a time and
 * using CheckedGrid to pick the next unexpanded tile, until no tile with mp left can be expanded.
 * It then collects the tiles reached with zero or more mp where the object may stop, and adds
 * victory advance tiles reachable in one step. The call's inputs and both grids are kept in fields
 * so the helpers can share them, and each call overwrites them.
 */
package com.brarorio.operational.mapobject.movement.tilesavailable;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.logic.path.block.TileBlockedCheckerOp;
import com.brarorio.pixelsoldiers.tiles.TileList;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class TilesAvailableToMoveToLogic {

    private OpMapObject mapObject;
    private TileObjectGrid tileGrid;
    private boolean isShouldOtherMapObjectsBlockMovement;

    private MpGrid mpGrid;
    private CheckedGrid checkedGrid;

    public TileList getTilesAvailableToMoveToList(OpMapObject mapObject,
                                               TileObjectGrid tileGrid,
                                               int mp,
                                               OpWorld world,
                                               boolean isShouldOtherMapObjectsBlockMovement) {
        this.tileGrid = tileGrid;
        this.isShouldOtherMapObjectsBlockMovement = isShouldOtherMapObjectsBlockMovement;
        this.mapObject = mapObject;



        // An object whose tile is out of bounds, or that is destroyed, gets an empty list.
        if (!tileGrid.isInBounds(mapObject.getTileObject())) {
            return fail();
        }

        if (mapObject.isDestroyed()) {
            return fail();
        }

        TileObject startTile = mapObject.getTileObject();

        mpGrid = new MpGrid(tileGrid.getMapWidth(), tileGrid.getMapHeight());

        // Only the start tile holds mp at first; every other value comes from checkMpForThisMove.
        mpGrid.set(startTile.getX(),startTile.getY(),mp);

        checkedGrid = new CheckedGrid(tileGrid.getMapWidth(), tileGrid.getMapHeight());

        boolean finished = false;

        TileObject nextTileObject;

        // Keep spreading the remaining mp until no unchecked reachable tile is left
        while (!finished) {
            // Example with mp 3: a neighbour costing 1 gets 2 and is later expanded. Its neighbour
            // costing 2 gets 0 and is kept as reachable, but it is never expanded because
            // getNextTileToCheck needs mp above 0.
            checkSurroundingTiles(startTile, world);
            nextTileObject = getNextTileToCheck(world);
            if (nextTileObject != null) {
                startTile = nextTileObject;
            } else {
                finished = true;
            }
        }

        TileList tilesAvailableToMoveTo = tiles(tileGrid, world);

        addLegallyMoveableVictoryTilesToMoveList(tilesAvailableToMoveTo, world);

        return tilesAvailableToMoveTo;
    }

    private void addLegallyMoveableVictoryTilesToMoveList(TileList tilesAvailableToMoveTo, OpWorld world) {
        // Victory tiles already in the list are skipped, so none is added twice. The others need a
        // legal finish checked with the world's army list, and a single-step cost from the
        // object's current tile no higher than its maximum mp rather than the mp passed in.
        for (int i = 0; i < mapObject.victoryAdvanceTiles.size(); i++) {
            TileObject victoryTile = mapObject.victoryAdvanceTiles.get(i);

            if (tilesAvailableToMoveTo.isTileInList(victoryTile)) {continue;}
            if (!isCanFinishMoveOnTileButNotBlockedByCityGarrisons(victoryTile.getX(),
                    victoryTile.getY(),
                    mapObject, world)) {continue;}
            int mpCost = mapObject.getMoveCostToAdjacentTile(mapObject.getTileObject(), victoryTile, world);
            if (mpCost > mapObject.getMaxMp()) {continue;}

            tilesAvailableToMoveTo.add(victoryTile);
        }
    }

    private TileObject getNextTileToCheck(OpWorld world) {
        // Scans column by column and returns the first tile that has mp left, is not yet expanded
        // and is passable. Tiles are therefore not expanded in cost order; a tile reopened by a
        // better value is simply picked again later.
        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (mpGrid.get(x, y) > 0 && !checkedGrid.get(x, y) &&
                        isCanPassThroughTile(x, y, mapObject, world)) {
                    return tileGrid.getTileObject(x, y);
                }
            }
        }
        return null;
    }

    private void checkSurroundingTiles(TileObject startTile, OpWorld world) {
        checkTile(startTile,startTile.getX() - 1,startTile.getY(), world);
        checkTile(startTile,startTile.getX() + 1,startTile.getY(), world);
        checkTile(startTile,startTile.getX(),startTile.getY() + 1, world);
        checkTile(startTile,startTile.getX(),startTile.getY() - 1, world);

        // The tile is marked only after its neighbours are relaxed; if a later relaxation raises
        // its mp, it is set back to false.
        checkedGrid.set(startTile.getX(), startTile.getY(), true);
    }

    private void checkTile(TileObject originTile, int checkX, int checkY, OpWorld world) {
        if (!isInBoundsY(checkY)) {return;}
        if (!isInBoundsX(checkX)) {return;}

        // Only the origin's passability is tested. A blocked neighbour can still receive mp, and
        // so be a place to stop, but getNextTileToCheck never expands it.
        if (!isCanPassThroughTile(originTile.getX(), originTile.getY(), mapObject, world)) {return;}

        TileObject toTile = tileGrid.getTileObject(checkX,checkY);
        checkMpForThisMove(originTile, toTile, world);
    }

    private void checkMpForThisMove(TileObject originTile, TileObject toTile,
                                    OpWorld world) {
        int myMp = mpGrid.get(originTile.getX(),originTile.getY());
        int moveCost = mapObject.getMoveCostToAdjacentTile(originTile, toTile, world);
        int newMp = myMp - moveCost;

        // Keeps the best remaining mp per tile; only a strictly higher value replaces it and
        // reopens the tile.
        if (mpGrid.get(toTile) < newMp) {
            mpGrid.set(toTile, newMp);
            checkedGrid.set(toTile, false);
        }
    }

    private boolean isInBoundsY(int y) {
        if (y > tileGrid.getMapHeight() - 1) {return false;}
        if (y < 0) {return false;}

        return true;
    }

    private boolean isInBoundsX(int x) {
        if (x > tileGrid.getMapWidth() - 1) {return false;}
        if (x < 0) {return false;}

        return true;
    }

    private TileList tiles(TileObjectGrid tileGrid, OpWorld world) {
        TileList tiles = new TileList();

        int gridWidth = tileGrid.getMapWidth();
        int gridHeight = tileGrid.getMapHeight();

        for (int x = 0; x < gridWidth; x++) {
            for (int y = 0; y < gridHeight; y++) {
                // Any tile left with 0 or more mp qualifies, provided the object may end its move
                // there.
                if (mpGrid.get(x,y) > -1 &&
                    isCanFinishMoveOnTile(x, y, mapObject, world)) {
                    tiles.add(tileGrid.getTileObject(x,y));
                }
            }
        }
        return tiles;
    }

    private TileList fail() {
        return new TileList();
    }

    private boolean isCanPassThroughTile(int x, int y, OpMapObject mapObject, OpWorld world) {
        // A new checker is built for each query, using the caller's blocking flag.
        boolean isBlockOnTile = new TileBlockedCheckerOp(mapObject, world,
                isShouldOtherMapObjectsBlockMovement)
                .isTileBlockingPassThrough(x, y);

        if (isBlockOnTile){
            return false;
        }
        return true;
    }

    private boolean isCanFinishMoveOnTile(int x, int y, OpMapObject mapObject, OpWorld world) {
        boolean isBlockOnTile =  new TileBlockedCheckerOp(mapObject, world,
                isShouldOtherMapObjectsBlockMovement)
                .isTileBlockingFinishingOnTile(x, y);

        if (isBlockOnTile){
            return false;
        }
        return true;
    }

    private boolean isCanFinishMoveOnTileButNotBlockedByCityGarrisons(int x, int y, OpMapObject mapObject, OpWorld world) {
        boolean isBlockOnTile =  new TileBlockedCheckerOp(mapObject, world,
                isShouldOtherMapObjectsBlockMovement,
                world.getArmyList())
                .isTileBlockingFinishingOnTile(x, y);

        if (isBlockOnTile){
            return false;
        }
        return true;
    }
}
