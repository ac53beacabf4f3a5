/*
 * Wraps one Tiled map object together with the layer it came from. It answers layer, name and type
 * comparisons and converts the object's position to tile coordinates.
 */
package com.brarorio.pixelsoldiers.level.placing;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;

public class TiledMapObjectJp {

    private final MapObject mapObject;
    private final MapLayer mapLayer;

    public TiledMapObjectJp(MapObject mapO, MapLayer mapLayer) {
        mapObject = mapO;
        this.mapLayer = mapLayer;
    }

    public boolean isLayerName(String name) {
        return mapLayer.getName().contentEquals(name);
    }

    public String getName() {
        return mapObject.getName();
    }

    public boolean isType(String type) {
        // An object without a type property never matches any type.
        if (!mapObject.getProperties().containsKey("type"))
            return false;

        return mapObject.getProperties().get("type").toString().contentEquals(type);
    }

    public boolean isName(String name) {
        // Throws on an object with no name; TiledMapObjectCollection checks getName() for null
        // before calling this.
        return mapObject.getName().contentEquals(name);
    }

    public int getX() {
        // Divides the stored x by 32 and truncates toward zero, so 70.0 gives 2. The property must
        // be a Float or the cast fails.
        return (int) ((Float) mapObject.getProperties().get("x") / 32.0f);
    }

    public int getY() {
        return (int) ((Float) mapObject.getProperties().get("y") / 32.0f);
    }

    public MapObject getMapObject() {
        return this.mapObject;
    }

}
