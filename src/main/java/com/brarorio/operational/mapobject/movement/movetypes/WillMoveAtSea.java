/*
 * Naval movement type with a fixed 6 MP allowance, where each allowed step costs 1. A step is
 * refused when the destination is off the map, has terrain 7, or holds a city of an enemy country.
 * It is also refused unless it starts on sea or in a city of the object's own country. The port
 * checks use the map object passed to the constructor, which is kept apart from the one given to
 * setMapObject on the base class.
 */
package com.brarorio.operational.mapobject.movement.movetypes;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.units.UnitCollection;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.tiles.TileObject;

/**
 * Used to determine movement properties of a given warship like unit.
 */
public class WillMoveAtSea extends OpObjectMovement {

    private final UnitCollection unitCollection ;
    private final OpMapObject mapObject;

    public WillMoveAtSea(UnitCollection unitCollection, OpMapObject mapObject) {
        this.unitCollection = unitCollection;
        this.mapObject = mapObject;
    }

    @Override
    public int getMoveCostToAdjacentTile(TileObject fromTile, TileObject tileObjectToMoveTo, OpWorld world) {
        if (isGoingToImpassableTile(tileObjectToMoveTo, world))
            return Terrain.getImpassable();

        // Moving from sea or from a friendly port
        if (isComingFromSeaOrFriendlyCity(fromTile, world)) {
            return 1;
        }

        // Reached when starting neither at sea nor in a city of the object's own country, so no
        // step out of such a tile is possible.
        return Terrain.getImpassable();

    }

    private boolean isGoingToImpassableTile(TileObject tileObjectToMoveTo, OpWorld world) {
        // The destination checks run before the origin check, so an enemy port is refused even
        // from open sea.
        return tileObjectToMoveTo.isOutOfBounds() || tileObjectToMoveTo.getTerrainAtTile() == 7
            || isEnemyPortAtTile(tileObjectToMoveTo, world);
    }

    private boolean isComingFromSeaOrFriendlyCity(TileObject fromTile, OpWorld world) {
        // terrain 11 is sea
        return isFriendlyPortAtTile(fromTile, world) || fromTile.getTerrainAtTile() == 11;
    }

    private boolean isFriendlyPortAtTile(TileObject tileObject, OpWorld world) {
        // A city of the object's own country counts as a port, whatever terrain its tile has.
        return world.getCityList().isObjectAtTileThisCountry(tileObject, mapObject.getCountry());
    }

    private boolean isEnemyPortAtTile(TileObject tileObject, OpWorld world) {
        return world.getCityList().isObjectAtTileEnemyCountry(tileObject, mapObject.getCountry());
    }

    @Override
    public int getMaxMp() {
        return 6;
    }

}
