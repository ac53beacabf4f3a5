/*
 * Forest pieces for random map terrain: the constructor passes the orientation and terrain
 * replacer to the base class, then fills the inherited terrains list with grids of tile numbers.
 */
package com.brarorio.operational.map.randommap.pgterrain;

import com.brarorio.operational.map.randommap.mapmaker.MapOrient;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer;

public class ForestSegmentCollection extends PgSegmentCollection {

    public ForestSegmentCollection(MapOrient mapOrient, TerrainReplacer terrainReplacer){
        // The base class is built first, so its terrains list exists before the adds below.
        super(mapOrient, terrainReplacer);

        // Five four-by-three woods, mostly trees (0) with clearings (2) and the odd rocky patch
        // (15). As with farms, each is placed at most once.
        terrains.add(new PgSegmentTerrain(new int[][]{
                {2, 0, 0},
                {0, 0, 0},
                {0, 0, 2},
                {2, 0, 2}
        }));

        terrains.add(new PgSegmentTerrain(new int[][]{
                {0, 0, 2},
                {0, 0, 0},
                {2, 0, 0},
                {2, 2, 0}
        }));

        // The only wood with a clearing at its centre, ringed by trees on its upper three rows.
        terrains.add(new PgSegmentTerrain(new int[][]{
                {0, 0, 0},
                {0, 2, 0},
                {0, 0, 0},
                {2, 0, 2}
        }));

        // This wood and the next are the only ones with a rocky tile, each on the third row at an
        // outer column.
        terrains.add(new PgSegmentTerrain(new int[][]{
                {2, 2, 0},
                {0, 0, 0},
                {0, 0, 15},
                {0, 2, 2}
        }));

        terrains.add(new PgSegmentTerrain(new int[][]{
                {0, 2, 2},
                {0, 0, 2},
                {15, 0, 0},
                {2, 0, 0}
        }));
    }
}
