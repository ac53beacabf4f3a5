package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.maps.MapProperties;

public class TiledTerrain {

    private final MapProcessorTiled mapProcessorTiled;

    TiledTerrain(MapProcessorTiled mapProcessorTiled) {
        this.mapProcessorTiled = mapProcessorTiled;
    }

    /**
     * Starts at terrain id 2, which is kept when no layer sets a base terrain. A later layer's
     * base terrain replaces an earlier one's.
     */
    int getTiledTerrainAtTile(int x, int y) {
        int terrainId = 2;
        int tileLayersCount = mapProcessorTiled.getTileLayers().size;
        boolean hasStream = false;
        boolean hasRiver = false;
        boolean hasSea = false;
        boolean hasMountain = false;
        // The stream, river, sea and mountain flags are sticky: once any layer sets one, it stays
        // set for the remaining layers.
        for (int i = 0; i < tileLayersCount; i++) {
            if (TiledTileChecker.isTerrainTile(mapProcessorTiled, i, x, y)) {

                MapProperties mapProperties = TiledTileChecker.getTileProperties(mapProcessorTiled, i, x, y);

                int terrainAsInt = getTerrainIntFromTiledString(mapProperties);
                if (terrainAsInt != -1) {
                    terrainId = terrainAsInt;
                }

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
                if (!(terrainId == 4 || terrainId == 8 || terrainId == 18)) {
                    terrainId = 1;
                }
            }

            // Sea: a bridge becomes 23, beach and dock stay as they are
            if (hasSea) {
                if (terrainId == 4) {
                    terrainId = 23;
                } else if (!(terrainId == 12 || terrainId == 21 || terrainId == 23)) {
                    terrainId = 11;
                }
            }

            // River, unless bridge or ford
            if (hasRiver) {
                if (!(terrainId == 4 || terrainId == 8)) {
                    terrainId = 6;
                }
            }

            // Mountain
            if (hasMountain) {
                // Mountain is applied last, so once seen it overrides every other terrain.
                terrainId = 7;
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

    /**
     * Exact, case-sensitive match on the "terrain" property, so "Farmhouse" must be capitalised in
     * the map. A missing key gives false.
     */
    private boolean isTiledMapTerrainMatchKey(MapProperties props, String match) {
        if (props.containsKey("terrain")) {
            if (props.get("terrain").toString().contentEquals(match)) {
                return true;
            }
        }
        return false;
    }

    /**
     * -1 means the string sets no base terrain (for example sea, water, river, mountain or an
     * unknown name), and the caller then keeps its current id.
     */
    private int getTerrainIntFromTiledString(MapProperties props) {
        if (isTiledMapTerrainMatchKey(props, "beach")) {
            return 12;
        } else if (isTiledMapTerrainMatchKey(props, "dock")) {
            return 21;
        } else if (isTiledMapTerrainMatchKey(props, "bridge")) {
            return 4;
        } else if (isTiledMapTerrainMatchKey(props, "ford")) {
            return 8;
        } else if (isTiledMapTerrainMatchKey(props, "village")) {
            return 3;
        } else if (isTiledMapTerrainMatchKey(props, "Farmhouse")) {
            return 5;
        } else if (isTiledMapTerrainMatchKey(props, "fort")) {
            return 16;
        } else if (isTiledMapTerrainMatchKey(props, "wall")) {
            return 9;
        } else if (isTiledMapTerrainMatchKey(props, "trees")) {
            return 0;
        } else if (isTiledMapTerrainMatchKey(props, "jungle")) {
            return 25;
        } else if (isTiledMapTerrainMatchKey(props, "cactus")) {
            return 27;
        } else if (isTiledMapTerrainMatchKey(props, "desert")) {
            return 26;
        } else if (isTiledMapTerrainMatchKey(props, "rocky")) {
            return 15;
        } else if (isTiledMapTerrainMatchKey(props, "marsh")) {
            return 18;
        } else if (isTiledMapTerrainMatchKey(props, "wheat")) {
            return 13;
        } else if (isTiledMapTerrainMatchKey(props, "fence-field")) {
            return 14;
        } else if (isTiledMapTerrainMatchKey(props, "wire")) {
            return 17;
        } else if (isTiledMapTerrainMatchKey(props, "orchard")) {
            return 10;
        } else if (isTiledMapTerrainMatchKey(props, "ice")) {
            return 24;
        }
        return -1;
    }
}
