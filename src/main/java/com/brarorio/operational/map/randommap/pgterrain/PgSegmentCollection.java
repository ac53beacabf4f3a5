/*
 * Holds the candidate segments for one kind of terrain and places one per call, chosen by a
 * caller-supplied number and then discarded so no segment is placed twice. Subclasses fill the
 * three lists in their constructors. Within one call, the just-drawn indices are reset, then set
 * by the chosen getter, then read back by the removal step.
 */
package com.brarorio.operational.map.randommap.pgterrain;

import com.brarorio.operational.map.randommap.mapmaker.MapOrient;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer;

import java.util.ArrayList;

public abstract class PgSegmentCollection {
    /**
     * Lists are package-private so subclass constructors can add to them.
     */
    ArrayList<PgSegmentTerrain> terrains = new ArrayList<>();
    ArrayList<PgSegmentRoadAndTerrain> roadAndTerrains = new ArrayList<>();
    ArrayList<PgSegmentHill> hills = new ArrayList<>();
    private final TerrainReplacer terrainReplacer;
    private int justDrawTerrainIndex = -1;
    private int justDrawHillIndex = -1;
    private int justDrawRoadAndTerrainsIndex = -1;

    private final MapOrient mapOrient;

    PgSegmentCollection(MapOrient mapOrient, TerrainReplacer terrainReplacer){
            this.terrainReplacer = terrainReplacer;
            this.mapOrient = mapOrient;
    }

    public void placeRandomSegment(int number){
        reset();

        // Lists are tried in order: terrains are used only when no road-and-terrain segment is
        // left, and hills only after both are empty. With all three empty, nothing is placed or
        // removed.
        if (!this.roadAndTerrains.isEmpty()){
            getNextRoadAndTerrain(number).placeOnTileMap(this.terrainReplacer, this.mapOrient);

        }else if (!this.terrains.isEmpty()){
            getNextTerrain(number).placeOnTileMap(this.terrainReplacer, this.mapOrient);

        }else if (!this.hills.isEmpty()){
            getNextHill(number).placeOnTileMap(this.terrainReplacer, this.mapOrient);
        }
        removeJustPlacedTerrainSet();
    }

    private PgSegmentTerrain getNextTerrain(int number){
        // The number must be non-negative, since Java's remainder keeps the sign and get rejects a
        // negative index; for example, 7 with 3 terrains gives index 1.
        this.justDrawTerrainIndex = number % this.terrains.size();
        return this.terrains.get(this.justDrawTerrainIndex);
    }

    private PgSegmentRoadAndTerrain getNextRoadAndTerrain(int number){
        this.justDrawRoadAndTerrainsIndex = number % this.roadAndTerrains.size();
        return this.roadAndTerrains.get(this.justDrawRoadAndTerrainsIndex);
    }

    private PgSegmentHill getNextHill(int number) {
        this.justDrawHillIndex = number % this.hills.size();
        return this.hills.get(this.justDrawHillIndex);
    }

    private void reset(){
        // Clearing all three indices first means the removal step only touches the list drawn from
        // in this call, not one drawn from in an earlier call.
        this.justDrawTerrainIndex=-1;
        this.justDrawHillIndex=-1;
        this.justDrawRoadAndTerrainsIndex=-1;
    }

    private void removeJustPlacedTerrainSet(){
        if (this.justDrawRoadAndTerrainsIndex!=-1){
            this.roadAndTerrains.remove(this.justDrawRoadAndTerrainsIndex);
        }
        if (this.justDrawTerrainIndex!=-1){
            this.terrains.remove(this.justDrawTerrainIndex);
        }
        if (this.justDrawHillIndex!=-1){
            this.hills.remove(this.justDrawHillIndex);
        }
    }
}
