package com.brarorio.operational.map.randommap.pgterrain;

import com.brarorio.operational.map.randommap.mapmaker.MapOrient;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer;

public class HillSegmentCollection extends PgSegmentCollection {

    public HillSegmentCollection(MapOrient mapOrient, TerrainReplacer terrainReplacer){
        super(mapOrient, terrainReplacer);

        // Each hill is a top ('h') ringed by its edges ('n', 'w', 'c' along the top, 'l' and 'r'
        // at the sides) over a slope row ('.', 'b', 'z'). Only the top and its edges must pass the
        // safety check, and a hill that fails it is skipped whole.
        hills.add(new PgSegmentHill(new char[][]{
                {'n', 'w', 'c'},
                {'l', 'h', 'r'},
                {'.', 'b', 'z'}
        }));

        hills.add(new PgSegmentHill(new char[][]{
                {'n', 'w', 'w', 'c'},
                {'l', 'h', 'h', 'r'},
                {'.', 'b', 'b', 'z'}
        }));

        hills.add(new PgSegmentHill(new char[][]{
                {'n', 'w', 'c'},
                {'l', 'h', 'r'},
                {'l', 'h', 'r'},
                {'.', 'b', 'z'}
        }));

        hills.add(new PgSegmentHill(new char[][]{
                {'n', 'w', 'w', 'c'},
                {'l', 'h', 'h', 'r'},
                {'l', 'h', 'h', 'r'},
                {'.', 'b', 'b', 'z'}
        }));
    }
}
