/*
 * Central table of integer terrain ids, movement point costs, fire defence modifiers and layer
 * name strings, with static predicates over them. Attrition checks consult the shared
 * terrainObjectList first and fall back to built-in ids. Deployment checks combine the unit type,
 * the rail grid and the terrain id. Defence values and display text in the other terrain classes
 * are also read through terrainObjectList.
 */
package com.brarorio.pixelsoldiers.reference.terrain;

import com.brarorio.pixelsoldiers.reference.terrain.terrainobj.TerrainObjectList;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;
import com.brarorio.pixelsoldiers.unit.Unit;

public class Terrain {

	/**
	 * Fractions added to a tile's defence; negative values such as shore, ford, bridge, dock and
	 * ice make units there easier to hit.
	 */
	public static final float TREES_FIRE_DEFENCE = 0.2f;
	public static final float GRASS_FIRE_DEFENCE = 0.0f;
	public static final float STREAM_FIRE_DEFENCE = 0.0f;
	public static final float FIELD_FIRE_DEFENCE = 0.1f;
	public static final float WHEAT_FIRE_DEFENCE = 0.1f;
	public static final float VILLAGE_FIRE_DEFENCE = 0.3f;
	public static final float FARMHOUSE_FIRE_DEFENCE = 0.6f;
	public static final float ORCHARD_FIRE_DEFENCE = 0.15f;
	public static final float FORT_FIRE_DEFENCE = 0.65f;
	public static final float RIVER_FIRE_DEFENCE = 0.0f;
	public static final float MOUNTAIN_FIRE_DEFENCE = 0.0f;
	public static final float SEA_FIRE_DEFENCE = 0.0f;
	public static final float SHORE_FIRE_DEFENCE = -0.3f;
	public static final float FORD_FIRE_DEFENCE = -0.3f;
	public static final float WALL_FIRE_DEFENCE = 0.3f;

	/**
	 * Hill is 1 but mountain is 9, so these are levels, not a contiguous sequence.
	 */
	public static final int ELEVATION_FLAT = 0;
	public static final int ELEVATION_HILL = 1;
	public static final int ELEVATION_MOUNTAIN = 9;

	/**
	 * Terrain ids, unique from 0 to 27; switches and comparisons elsewhere depend on these exact
	 * values.
	 */
	public static final int TREES = 0;
	public static final int STREAM = 1;
	public static final int GRASS = 2;
	public static final int VILLAGE = 3;
	public static final int BRIDGE = 4;

	public static final int FARMHOUSE = 5;
	public static final int RIVER = 6;
	public static final int MOUNTAIN = 7;
	public static final int FORD = 8;
	public static final int WALL = 9;
	public static final int ORCHARD = 10;
	public static final int SEA = 11;
	public static final int SHORE = 12;
	public static final int WHEAT = 13;
	public static final int FIELD = 14;
	public static final int ROCKY = 15;
	public static final int FORT = 16;
	public static final int BARBED_WIRE = 17;

	/**
	 * Movement costs are interleaved with ids here; BARBED_WIRE_MP and MARSH_MP are 4 but are
	 * costs, not the id 4 (BRIDGE).
	 */
	public static final int BARBED_WIRE_MP = 4;
	public static final int BARBED_WIRE_MP_TANK = 1;
	public static final int MARSH = 18;
	public static final int MARSH_MP = 4;
	public static final int BARN = 19;

	public static final int HOUSE = 20;

	public static final int DOCK = 21;
	public static final int RAIL = 22;
	public static final int SEA_BRIDGE = 23;
	public static final int ICE = 24;

	public static final int JUNGLE = 25;
	public static final int DESERT = 26;
	public static final int CACTUS = 27;


	public static final float BRIDGE_FIRE_DEFENCE = -0.3f;
	public static final int DOCK_MP = 1;
	public static final int DOCK_MP_SHIP = 1;
	public static final float DOCK_FIRE_DEFENCE = -0.3f;

	public static final float BARBED_WIRE_DEFENCE = 0.0f;
	public static final float MARSH_FIRE_DEFENCE = 0.0f;
	public static final float ICE_FIRE_DEFENCE = -0.3f;
	public static final float JUNGLE_FIRE_DEFENCE = 0.3f;

	public static final float HILL_ATTACK_BOOST = 0.2f;

	public static final int DEFAULT_OP_MP = 2;

	/**
	 * Cost used for terrain that cannot be entered; it is far above IMPASSABLE_PATH, so
	 * isPassablePath rejects it.
	 */
	private static final int IMPASSABLE = 9999999;

	public static final int TREES_MP = 2;
	public static final int TREES_MP_ARTILLERY = 3;
	public static final int TREES_OP_MP = 4;
	public static final int WHEAT_MP = 2;
	public static final int WHEAT_MP_ARTILLERY = 2;
	public static final int GRASS_MP = 1;
	public static final int STREAM_MP = 3;
	public static final int STREAM_MP_ARTILLERY = 4;
	public static final int RIVER_MP = IMPASSABLE;
	public static final int VILLAGE_MP = 2;
	public static final int FARMHOUSE_MP = 2;
	public static final int ORCHARD_MP = 2;
	public static final int ORCHARD_MP_ARTILLERY = 3;
	public static final int ICE_MP = 2;
	public static final int MOUNTAIN_MP = IMPASSABLE;
	public static final int MOUNTAIN_OP_MP = IMPASSABLE;
	public static final int SEA_MP = IMPASSABLE;
	public static final int SEA_OP_MP = IMPASSABLE;
	/**
	 * Sea costs 1 for ships while SEA_MP for other units is impassable.
	 */
	public static final int SEA_MP_SHIP = 1;
	public static final int SHORE_MP = IMPASSABLE;
	public static final int FORD_MP = 3;
	public static final int FORD_MP_ARTILLERY = 4;
	public static final int WALL_MP = 2;
	public static final int BRIDGE_MP = 1;

	public static final int FIELD_MP = 1;
	public static final int FIELD_MP_ARTILLERY = 1;
	public static final int ALONG_ROAD_OP_MP = 1;

	/**
	 * Layer name strings, compared as written; a mismatch in case or spelling will not match.
	 */
	public static final String TILED_TREES_STRING = "trees";
	public static final String TILED_TERRAIN_STRING = "terrain";
	public static final String TILED_STREAM_STRING = "water";
	public static final String TILED_RIVER_STRING = "river";
	public static final String TILED_CACTUS_STRING = "cactus";

	public static final String TILED_MOUNTAIN_STRING = "mountain";
	public static final String TILED_SEA_STRING = "sea";
	public static final String TILED_JUNGLE_STRING = "jungle";
	public static final String TILED_DESERT_STRING = "desert";
	public static final int FORT_MP = 2;

	public static final float VILLAGE_FIRE_DEFENCE_NAPOLEON = 0.45f;
	public static final float VILLAGE_FIRE_DEFENCE_GREATWAR = 0.6f;

    /**
     * Shared, mutable and static; isAttritionTerrain, TerrainDefence and TerrainText all read from
     * it.
     */
    public static TerrainObjectList terrainObjectList = new TerrainObjectList();

    /**
     * Checks run in order: ships (main type 3) off sea fail first, rail-only units off rail fail
     * next, then river, mountain and shore are rejected for everyone. For example, a ship on SEA
     * passes all three and returns true.
     */
    public static boolean isCanDeployOnThisTerrain(Unit unit, int terrainType, TileObjectGrid tileObjectGrid, int tileX, int tileY) {
        // Ships (main type 3) can only deploy on sea
        if (unit.getMainType() == 3 && !Terrain.isAnySea(terrainType)) {
            return false;
        }
        if (unit.isRailOnly() && !tileObjectGrid.isRailAtTile(tileX, tileY)) {
            return false;
        }

        // Cannot deploy on river, mountain or shore
        return terrainType != RIVER && terrainType != MOUNTAIN && terrainType != SHORE;
    }

	public static boolean isAttritionTerrain(int terrainType) {
        // A terrain known to the list takes its answer from there, even false; only unknown ids
        // use the jungle or desert fallback.
        if (terrainObjectList.containsTerrain(terrainType)) {
            return terrainObjectList.isAttritionTerrain(terrainType);
        }

		return terrainType == JUNGLE || terrainType == DESERT;
	}

	public static int getImpassable() {
		return IMPASSABLE;
	}

	public static boolean isAnyBridgeType(int terrainType) {
		return terrainType == BRIDGE || terrainType == SEA_BRIDGE;
	}

	public static boolean isAnySea(int terrainType) {
		return terrainType == SEA || terrainType == SEA_BRIDGE;
	}

	/**
	 * Only village, farmhouse and fort can be breached.
	 */
	public static boolean isBreachAble(int terrainType) {
		return terrainType == VILLAGE || terrainType == FARMHOUSE || terrainType == FORT;
	}

    private static final int IMPASSABLE_PATH = 99999;

    /**
     * True for any value above 100, e.g. IMPASSABLE (9999999), but false for every id from 0 to 27
     * and every finite cost defined here.
     */
    public static boolean isImpassable(int terrainType) {
        return terrainType > 100;
    }

	/**
	 * e.g. a cost of 3 gives true, while IMPASSABLE (9999999) gives false since it exceeds 99999.
	 */
	public static boolean isPassablePath(int terrainType) {
		return terrainType < IMPASSABLE_PATH;
	}

	/**
	 * Only grass can be trenched.
	 */
	public static boolean isTrenchAble(int terrainType) {
		return terrainType == GRASS;
	}

}
