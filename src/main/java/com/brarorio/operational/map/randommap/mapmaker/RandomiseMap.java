/*
 * Fills a level's tile grid with randomised terrain. A procedural generator sized to the level
 * hands out number stacks for this map's world position. Those numbers feed two passes in order:
 * first the terrain builders that must run before procedural placement, then the procedural tile
 * placer. The map processor then sets the grid up. A static check decides whether a level should
 * be randomised at all.
 */
package com.brarorio.operational.map.randommap.mapmaker;

import com.brarorio.operational.map.randommap.proceduralgen.ProceduralGenerator;
import com.brarorio.operational.map.randommap.proceduralgen.StackOfRandomNumbersForSquare;
import com.brarorio.operational.map.randommap.terrainbuilder.AllTerrainBuilders;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class RandomiseMap {
    private final OpToGameStateTile tileOp;
    private final MapProcessor mapProcessor;
    private final PointJP worldMapPosition;
    private final ProceduralGenerator proceduralGenerator;

    public RandomiseMap(MapProcessor mapProcessor, PointJP worldMapPosition, OpToGameStateTile tileOp, PointJP sizeOfLevel){
        this.tileOp = tileOp;
        this.mapProcessor= mapProcessor;
        // The position is copied into a new point, so later changes to the caller's point do not
        // move where numbers are drawn from.
        this.worldMapPosition= new PointJP(worldMapPosition.x, worldMapPosition.y);
        proceduralGenerator = new ProceduralGenerator( sizeOfLevel.x, sizeOfLevel.y,30, 100);
    }

    /**
     * Only operational battle and sandbox levels consult the skirmish setting; every other level
     * type returns false whatever the setting holds.
     */
    public static boolean isRandomiseOpBattleMap(Level level){
        if (level.getLevelType()== LevelType.OP_BATTLE || level.getLevelType()==LevelType.SANDBOX){
            return SettingsSkirmishSave.randomiseMap;
        }
        return false;
    }

    public void randomise(TileObjectGrid tileObjectGrid) {
        StackOfRandomNumbersForSquare stackOfRandomNumbersForSquare =
                this.proceduralGenerator.getNumbersHere(worldMapPosition.x, worldMapPosition.y);

        // Builders that must precede procedural terrain run first, on the stack fetched above;
        // PlacePgTiles then gets the stack from a second call for the same position.
        placedBeforePgTiles( stackOfRandomNumbersForSquare, tileObjectGrid, this.proceduralGenerator);
        new PlacePgTiles(proceduralGenerator.getNumbersHere(worldMapPosition.x, worldMapPosition.y), this.mapProcessor, tileObjectGrid, proceduralGenerator, this.tileOp)
                .randomiseTerrain();

        // Grid setup from the loaded map runs last, once both placement passes have changed the
        // grid.
        finish(tileObjectGrid);
    }

    private void placedBeforePgTiles(StackOfRandomNumbersForSquare stackOfRandomNumbersForSquare, TileObjectGrid tileObjectGrid, ProceduralGenerator proceduralGenerator) {
        new AllTerrainBuilders(this.mapProcessor, this.tileOp, stackOfRandomNumbersForSquare, tileObjectGrid, proceduralGenerator).placeTerrainBeforeProcGenTerrain();
    }

    private void finish(TileObjectGrid tileObjectGrid) {
        this.mapProcessor.setupTileGridFromLoadedMap(tileObjectGrid);
    }
}
