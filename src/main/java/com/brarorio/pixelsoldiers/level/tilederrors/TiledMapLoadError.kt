/*
 * Builds the message text shown when a named layer is missing from a map.
 */
package com.brarorio.pixelsoldiers.level.tilederrors

fun getErrorTextLayerMissing(mapName: String, layerNameString: String): String {
    return "Layer not found: $layerNameString on Map: $mapName"
}
