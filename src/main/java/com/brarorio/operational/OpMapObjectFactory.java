/*
 * Contract for creating operational map objects, either placed in the world for a country on a
 * tile, or new.
 */
package com.brarorio.operational;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public interface OpMapObjectFactory {
    OpMapObject addMapObjectToWorld(Country country, TileObject tileObject);
    OpMapObject getNewMapObject();
    OpMapObject getNewTiledMapObject();

}
