/*
 * Works out which owner number a Tiled map object belongs to. It passes the object, together with
 * the level's countryEdges, to GetOwnerBasedOnEdgeString, and AddZones uses the result as the zone
 * owner.
 */
package com.brarorio.pixelsoldiers.level.zones;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.level.GetOwnerBasedOnEdgeString;
import com.brarorio.pixelsoldiers.level.Level;

public class ZoneTiledObjectOwner {
    Level level;
    GetOwnerBasedOnEdgeString getOwnerBasedOnEdgeString;

    public ZoneTiledObjectOwner(Level level){
        this.level = level;
        getOwnerBasedOnEdgeString = new GetOwnerBasedOnEdgeString();
    }

    public int getOwner(MapObject mapObject) {
        return getOwnerBasedOnEdgeString.getOwnerBasedOnEdgeStringInTiled(mapObject, level.countryEdges);
    }
}
