/*
 * Strategy for filling a given ZoneCollection with one kind of zone for a level.
 */
package com.brarorio.pixelsoldiers.level.zones;

public interface ZonePlacer {
    void placeZones(ZoneCollection zoneCollection);
}
