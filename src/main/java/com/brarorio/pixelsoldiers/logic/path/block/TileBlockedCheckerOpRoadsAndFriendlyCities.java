/*
 * Decides tile blocking for operational map objects that may only move on roads or through
 * friendly cities. The same rule is used for passing through and for finishing on a tile.
 */
package com.brarorio.pixelsoldiers.logic.path.block;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class TileBlockedCheckerOpRoadsAndFriendlyCities implements ITileBlockedChecker {

    private final OpMapObjectList objectList;
    private final OpMapObject mapObject;
    private final boolean ignoreEnemiesOnPath;
    private final OpWorld world;

    public TileBlockedCheckerOpRoadsAndFriendlyCities(OpMapObjectList objectList, OpMapObject mapObject, boolean ignoreEnemiesOnPath, OpWorld world) {
        this.objectList = objectList;
        this.mapObject = mapObject;
        this.ignoreEnemiesOnPath = ignoreEnemiesOnPath;
        this.world = world;
    }

    @Override
    public boolean isTileBlockingPassThrough(int xPos, int yPos) {
        return isTileBlockingPath(xPos, yPos);
    }

    @Override
    public boolean isTileBlockingFinishingOnTile(int x, int y) {
        return isTileBlockingPath(x,y);
    }

    /**
     * Terrain is checked before the enemy flag, so a tile off the road network blocks even when
     * enemies are ignored.
     */
    private boolean isTileBlockingPath(int x, int y) {
        if (!isTileHaveRoadOrFriendlyCity(x,y)) {
            return true;
        }

        if (ignoreEnemiesOnPath) {
            return false;
        }

        return !isTileEmptyOfEnemy(x, y);
    }

    private boolean isTileHaveRoadOrFriendlyCity(int x, int y) {
        TileObject tileObject = world.getTileObject(x, y);

        OpMapObject cityAtTile = world.getCityList().getMapObjectAtTile(x,y);

        // A city tile is decided by the city's owner alone: an unfriendly city blocks even if the
        // tile has a road, and a friendly one passes without one.
        if (cityAtTile != null) {
            return mapObject.getCountry().isFriendly(cityAtTile.getCountry());
        }

        return tileObject.isRoadAtTile();
    }

    private boolean isTileEmptyOfEnemy(int x, int y) {
        return objectList.isTileEmptyOfEnemy(x, y, mapObject);
    }
}
