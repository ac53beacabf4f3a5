/*
 * Works out one terrain id for a map cell from the "terrain" properties of terrain tiles on every
 * tile layer. Plain terrain names map to ids, and a match on a later layer replaces an earlier
 * one. Water, sea, river and mountain are tracked as flags that, once set, override the current id
 * after every layer in a fixed order. Grass is the result when nothing matches.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.maps.MapProperties;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;

public class TiledTerrain {

    private final MapProcessorTiled mapProcessorTiled;

    TiledTerrain(MapProcessorTiled mapProcessorTiled) {
        this.mapProcessorTiled = mapProcessorTiled;
    }

    int getTiledTerrainAtTile(int x, int y) {
        // This is the default when there are no tile layers or no layer has a mapped terrain name.
        int terrainId = Terrain.GRASS;
        int tileLayersCount = mapProcessorTiled.getTileLayers().size;
        boolean hasStream = false;
        boolean hasRiver = false;
        boolean hasSea = false;
        boolean hasMountain = false;
        for (int i = 0; i < tileLayersCount; i++) {
            if (TiledTileChecker.isTerrainTile(mapProcessorTiled, i, x, y)) {

                MapProperties mapProperties = TiledTileChecker.getTileProperties(mapProcessorTiled, i, x, y);

                int terrainAsInt = getTerrainIntFromTiledString(mapProperties);
                // -1 means the name is not a plain terrain (for example "water" or "sea"), so it
                // does not overwrite an id set by an earlier layer.
                if (terrainAsInt != -1) {
                    terrainId = terrainAsInt;
                }

                // Flags only go from false to true; a later layer without the property cannot
                // clear them.
                if (!hasStream) {
                    hasStream = isStream(mapProperties);
                }
                if (!hasRiver) {
                    hasRiver = isRiver(mapProperties);
                }

                if (!hasSea) {
                    hasSea = isSea(mapProperties);
                }

                if (!hasMountain) {
                    hasMountain = isMountain(mapProperties);
                }
            }


            // Stream, unless bridge, ford or marsh
            if (hasStream) {
                // These overrides sit inside the layer loop and run after each layer, in the order
                // stream, sea, river, mountain, so a later rule can replace an earlier rule's
                // result. For example, layers "water" then "bridge" give STREAM after layer 0 and
                // BRIDGE after layer 1, which the stream rule keeps.
                if (!(terrainId == Terrain.BRIDGE || terrainId == Terrain.FORD || terrainId == Terrain.MARSH)) {
                    terrainId = Terrain.STREAM;
                }
            }

            // Sea: a bridge becomes 23, beach and dock stay as they are
            if (hasSea) {
                if (terrainId == Terrain.BRIDGE) {
                    // STREAM is not in the list of ids kept below, so stream plus sea gives SEA.
                    terrainId = Terrain.SEA_BRIDGE;
                } else if (!(terrainId == Terrain.SHORE || terrainId == Terrain.DOCK || terrainId == Terrain.SEA_BRIDGE)) {
                    terrainId = Terrain.SEA;
                }
            }

            // River, unless bridge or ford
            if (hasRiver) {
                // A SEA_BRIDGE from the sea rule is not exempt here, so sea, bridge and river
                // together end as RIVER.
                if (!(terrainId == Terrain.BRIDGE || terrainId == Terrain.FORD)) {
                    terrainId = Terrain.RIVER;
                }
            }

            // Mountain
            if (hasMountain) {
                // Applied last and unconditionally, so a mountain flag on any layer makes the
                // final result MOUNTAIN.
                terrainId = Terrain.MOUNTAIN;
            }
        }

        return terrainId;
    }

    private boolean isSea(MapProperties props) {
        return isTiledMapTerrainMatchKey(props, "sea");
    }

    private boolean isStream(MapProperties props) {
        return isTiledMapTerrainMatchKey(props, "water");
    }

    private boolean isRiver(MapProperties props) {
        return isTiledMapTerrainMatchKey(props, "river");
    }

    private boolean isMountain(MapProperties props) {
        return isTiledMapTerrainMatchKey(props, "mountain");
    }

    private boolean isTiledMapTerrainMatchKey(MapProperties props, String match) {
        // Matching is exact and case-sensitive, so tiles must use the strings as written here,
        // such as "Farmhouse" with a capital F. A tile without the terrain property matches
        // nothing.
        if (props.containsKey("terrain")) {
            if (props.get("terrain").toString().contentEquals(match)) {
                return true;
            }
        }
        return false;
    }

    private int getTerrainIntFromTiledString(MapProperties props) {
        // The first name in this chain that matches decides the id. Names not listed, including
        // the flag names water, sea, river and mountain, give -1.
        if (isTiledMapTerrainMatchKey(props, "beach")) {
            return Terrain.SHORE;
        } else if (isTiledMapTerrainMatchKey(props, "dock")) {
            return Terrain.DOCK;
        } else if (isTiledMapTerrainMatchKey(props, "bridge")) {
            return Terrain.BRIDGE;
        } else if (isTiledMapTerrainMatchKey(props, "ford")) {
            return Terrain.FORD;
        } else if (isTiledMapTerrainMatchKey(props, "village")) {
            return Terrain.VILLAGE;
        } else if (isTiledMapTerrainMatchKey(props, "Farmhouse")) {
            return Terrain.FARMHOUSE;
        } else if (isTiledMapTerrainMatchKey(props, "fort")) {
            return Terrain.FORT;
        } else if (isTiledMapTerrainMatchKey(props, "wall")) {
            return Terrain.WALL;
        } else if (isTiledMapTerrainMatchKey(props, "trees")) {
            return Terrain.TREES;
        } else if (isTiledMapTerrainMatchKey(props, "jungle")) {
            return Terrain.JUNGLE;
        } else if (isTiledMapTerrainMatchKey(props, "cactus")) {
            return Terrain.CACTUS;
        } else if (isTiledMapTerrainMatchKey(props, "desert")) {
            return Terrain.DESERT;
        } else if (isTiledMapTerrainMatchKey(props, "rocky")) {
            return Terrain.ROCKY;
        } else if (isTiledMapTerrainMatchKey(props, "marsh")) {
            return Terrain.MARSH;
        } else if (isTiledMapTerrainMatchKey(props, "wheat")) {
            return Terrain.WHEAT;
        } else if (isTiledMapTerrainMatchKey(props, "fence-field")) {
            return Terrain.FIELD;
        } else if (isTiledMapTerrainMatchKey(props, "wire")) {
            return Terrain.BARBED_WIRE;
        } else if (isTiledMapTerrainMatchKey(props, "orchard")) {
            return Terrain.ORCHARD;
        } else if (isTiledMapTerrainMatchKey(props, "ice")) {
            return Terrain.ICE;
        }
        return -1;
    }
}
