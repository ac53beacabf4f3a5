/*
 * Segment collection whose terrain list holds five fixed layouts, each four rows of three terrain
 * values, for placeRandomSegment to choose from.
 */
package com.brarorio.operational.map.randommap.pgterrain;

import com.brarorio.operational.map.randommap.mapmaker.MapOrient;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer;

public class FarmSegmentCollection extends PgSegmentCollection {

    public FarmSegmentCollection(MapOrient mapOrient, TerrainReplacer terrainReplacer){
        super(mapOrient, terrainReplacer);

        // With roadAndTerrains and hills left empty, each placeRandomSegment call takes the number
        // modulo the count still left. The first call picks among five, so number 12 gives index
        // 2, the third grid. That grid is then removed, so at most five calls place anything.
        terrains.add(new PgSegmentTerrain(new int[][]{
                {2, 13, 13},
                {2, 19, 13},
                {13, 13, 13},
                {13, 13, 13}
        }));

        terrains.add(new PgSegmentTerrain(new int[][]{
                {13, 13, 2},
                {19, 13, 2},
                {13, 13, 2},
                {2, 2, 2}
        }));

        terrains.add(new PgSegmentTerrain(new int[][]{
                {2, 13, 2},
                {13, 13, 19},
                {13, 13, 13},
                {2, 2, 2}
        }));

        terrains.add(new PgSegmentTerrain(new int[][]{
                {2, 2, 2},
                {13, 13, 13},
                {13, 19, 13},
                {2, 2, 2}
        }));

        terrains.add(new PgSegmentTerrain(new int[][]{
                {2, 2, 2},
                {10, 10, 10},
                {10, 19, 10},
                {2, 10, 20}
        }));
    }
}
