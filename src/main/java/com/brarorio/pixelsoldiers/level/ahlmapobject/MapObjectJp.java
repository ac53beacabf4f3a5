/*
 * Thin wrapper over a libGDX MapObject that delegates name and property access; setName writes
 * through to the wrapped object.
 */
package com.brarorio.pixelsoldiers.level.ahlmapobject;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;

public class MapObjectJp {

    public MapObject mapObject;

    public MapObjectJp(MapObject mapObject) {
        this.mapObject = mapObject;
    }

    public String getName() {
        return mapObject.getName();
    }

    public void setName(String name) {
        mapObject.setName(name);
    }

    public MapProperties getProperties() {
        return mapObject.getProperties();
    }

    // ----- SHORTCUTTERS

    public boolean contains(String key) {
        // A key mapped to a null value counts as absent.
        return mapObject.getProperties().get(key) != null;
    }

    public String getPropertyValue(String key) {
        // Throws NullPointerException when the key is missing, so callers check contains or null
        // first.
        return mapObject.getProperties().get(key).toString();
    }
}
