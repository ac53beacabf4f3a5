/*
 * Holds the static list of custom maps and the folder paths they are read from. gatherCustomMaps
 * appends accepted maps first, then external user maps, then internal user maps. The list is never
 * cleared, so each call appends again.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import java.util.ArrayList;

public class AssetsCustomMaps {

    public static final String PATH_TO_CUSTOM_MAPS_ACCEPTED = "maps/sandbox/";

    public static final String PATH_TO_CUSTOM_MAPS_USER = "maps/custom/";
    public static final String PATH_TO_CUSTOM_MAPS_USER_STORAGE = "maps/";

    public static ArrayList<CustomMap> customMaps = new ArrayList<CustomMap>();

    public static void gatherCustomMaps() {
        customMaps.addAll(new UserMapGrabberAccepted().getMapList());
        customMaps.addAll(new UserMapGrabberExternal().getMapList());
        customMaps.addAll(new UserMapGrabberInternal().getMapList());
    }
}
