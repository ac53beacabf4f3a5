/*
 * Base for builders that turn Tiled map objects into world entries, converting an object's pixel
 * position into tile coordinates.
 */
package com.brarorio.operational.map.tiledbuilder;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

public abstract class OpWorldObjectPlacer {
    public MapProcessorTiled mapProcessorTiled;

    public OpWorldObjectPlacer(MapProcessorTiled mapProcessorTiled){
        this.mapProcessorTiled= mapProcessorTiled;
    }

    protected int getX(MapObject object) {
        // Expects x to be a Float, as libGDX's Tiled loader stores it; the cast truncates toward
        // zero, so x 100 with tile width 32 gives 3.
        return (int) ((float) object.getProperties().get("x") / mapProcessorTiled.getTileWidth());
    }

    protected int getY(MapObject object) {
        return (int) ((float) object.getProperties().get("y") / mapProcessorTiled.getTileHeight());
    }
}
