/*
 * Static helpers that read typed property values from a Tiled map object, returning a
 * caller-supplied default when the key is absent.
 */
package com.brarorio.pixelsoldiers.level.tiledref;

import com.badlogic.gdx.maps.MapObject;

public class TiledObjectProperties {

    public static String getType(MapObject mapObject) {
        return mapObject.getProperties().get(TiledText.TYPE).toString();
    }

    /**
     * A present value that is not a valid float makes Float.parseFloat throw rather than fall back
     * to the default.
     */
    public static float getFloat(MapObject mapObject, String propertyText, float defaultFloat) {
        if (isContainsKey(mapObject, propertyText)) {
            return Float.parseFloat(mapObject.getProperties().get(propertyText).toString());
        } else {
            return defaultFloat;
        }
    }

    public static String getString(MapObject mapObject, String propertyText, String defaultString) {
        if (isContainsKey(mapObject, propertyText)) {
            return mapObject.getProperties().get(propertyText).toString();
        } else {
            return defaultString;
        }
    }

    /**
     * Unlike getFloat, a present value that does not parse as an int, such as "2.5", also yields
     * the default.
     */
    public static int getInt(MapObject mapObject, String propertyText, int defaultInt) {
        if (isContainsKey(mapObject, propertyText)) {
            String text = mapObject.getProperties().get(propertyText).toString();
            if (isInteger(text)) {
                return Integer.parseInt(text);
            }
        }
        return defaultInt;
    }

    /**
     * Integer text counts as true only when above zero, so "1" is true and "0" or "-1" are false;
     * other text must equal TiledText.True exactly, so "True" is false.
     */
    public static boolean getBooleanFromTiledObjectKey(MapObject mapObject, String propertyName) {
        if (isContainsKey(mapObject, propertyName)) {
            String text = mapObject.getProperties().get(propertyName).toString();
            if (isInteger(text)) {
                if (Integer.parseInt(text) > 0) {
                    return true;
                }
            } else {
                return text.contentEquals(TiledText.True);
            }
        }
        return false;
    }

    public static boolean isContainsKey(MapObject mapObject, String key) {
        return mapObject.getProperties().containsKey(key);
    }

    /**
     * Catching NullPointerException as well means a null string also counts as not an integer.
     */
    private static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException | NullPointerException nfe) {
            return false;
        }
        return true;
    }

}
