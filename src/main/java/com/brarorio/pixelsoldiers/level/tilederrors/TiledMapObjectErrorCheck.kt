/*
 * Checks unit objects read from a Tiled map and reports problems as static message boxes instead
 * of throwing. errorCheckUnitObject first requires a "type" property, then requires its value to
 * match an entry of the list all. Each message names the object and gives its tile position if it
 * is a rectangle.
 */
package com.brarorio.pixelsoldiers.level.tilederrors

import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.objects.RectangleMapObject
import com.brarorio.pixelsoldiers.settings.sandboxid.all
import com.brarorio.pixelsoldiers.state.message.MsgBox

/**
 * Returns after reporting a missing type, so getType, which casts the property to String, never
 * runs without the key.
 */
fun errorCheckUnitObject(mapObject: MapObject) {
    if (!isUnitHasTypeProperty(mapObject)) {
        showUnitHasNoTypePropertyError(mapObject)
        return
    }
    if (!isUnitHasTypeWrittenCorrectly(mapObject)) {
        showUnitHasTypeWrittenNotCorrectlyError(mapObject)
    }
}

private fun showUnitHasTypeWrittenNotCorrectlyError(mapObject: MapObject) {
    MsgBox.addStaticMessageBox(
        "Object Type unknown: type=" + getType(mapObject)
                + " name=" + mapObject.name + " x=" + getX(mapObject) + "  y=" + getY(mapObject)
    )
}

private fun showUnitHasNoTypePropertyError(mapObject: MapObject) {
    MsgBox.addStaticMessageBox(
        "Object on map does not have a type: name=" + mapObject.name
                + " x=" + getX(mapObject) + "  y=" + getY(mapObject)
    )
}

private fun isUnitHasTypeProperty(mapObject: MapObject): Boolean {
    if (!mapObject.properties.containsKey("type")) {
        return false
    }
    return true
}

private fun isUnitHasTypeWrittenCorrectly(mapObject: MapObject): Boolean {
    val type = getType(mapObject)
    // Matching is exact, so a type that differs only in letter case or spacing counts as unknown.
    for (str in all) {
        if (str.contentEquals(type)) {
            return true
        }
    }
    return false
}

private fun getType(mapObject: MapObject): String {
    return mapObject.properties.get("type") as String
}

// Tile coordinates from the object's pixel position (32 px per tile).
private fun getX(mapObject: MapObject): String {
    // rectangle.x is a float, so a pixel x of 100 gives "3.125" rather than a whole number;
    // objects that are not rectangles give "?".
    return if (mapObject is RectangleMapObject) (mapObject.rectangle.x / 32).toString()
    else "?"
}

private fun getY(mapObject: MapObject): String {
    return if (mapObject is RectangleMapObject) (mapObject.rectangle.y / 32).toString()
    else "?"
}
