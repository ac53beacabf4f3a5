/*
 * Segment collection for towns holding a single road-and-terrain layout, a grid of three rows of
 * five city bits.
 */
package com.brarorio.operational.map.randommap.pgterrain;

import com.brarorio.operational.map.randommap.mapmaker.MapOrient;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer;

public class CitySegmentCollection extends PgSegmentCollection {

    public CitySegmentCollection(MapOrient mapOrient, TerrainReplacer terrainReplacer) {
        super(mapOrient, terrainReplacer);

        // This is the only list given an entry, so the first placeRandomSegment call places this
        // grid whatever the number and then removes it; later calls place nothing.
        roadAndTerrains.add(new PgSegmentRoadAndTerrain(new CityBit[][]{
                {CityBits.TOWN_ROAD_3_6, CityBits.TOWN_ROAD_T_3_6_9, CityBits.TOWN_ROAD_T_3_6_9, CityBits.TOWN_ROAD_T_3_6_9, CityBits.TOWN_ROAD_6_9},
                {CityBits.TOWN_ROAD_T_12_3_6, CityBits.NO_TOWN_ORCHARD, CityBits.NO_TOWN_ORCHARD, CityBits.TOWN_ROAD_CROSS, CityBits.TOWN_ROAD_T_12_6_9},
                {CityBits.NO_TOWN_FARMHOUSE, CityBits.TOWN_ROAD_T_12_3_9, CityBits.TOWN_ROAD_T_12_3_9, CityBits.TOWN_ROAD_T_12_3_9, CityBits.TOWN_ROAD_12_9}
        }));
    }
}
