/*
 * Map object used only as a visual marker on a tile. It cannot move, is blind, costs no upkeep and
 * reports no beatable enemies. Save, load, output and justMoved do nothing, so markers are never
 * stored. nullify parks the marker on a placeholder TileObject made in init.
 */
package com.brarorio.operational.tilemarker;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.ai.armysituation.BeatableEnemiesNull;
import com.brarorio.operational.ai.armysituation.BeatableEnemies_I;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.movement.movetypes.CantMove;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibilityForBlindMapObject;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class OpTileMarker extends OpMapObject {
    /**
     * Placeholder tile set only by init, so nullify relies on init having run first.
     */
    private TileObject nullTileObject;

    @Override
    public BeatableEnemies_I getBeatableEnemies(OpWorld opWorld) {
        return new BeatableEnemiesNull();
    }

    @Override protected void justChangedCountry() {}
    /**
     * Package-private, so only code in this package, such as the collection, list and factory,
     * creates markers.
     */
    OpTileMarker() {

    }

    @Override
    public void init() {
        nullTileObject = new TileObject();
    }

    @Override
    public void setupBuiltAndLoadedTiledObject() {
        super.setupBuiltAndLoadedTiledObject();
    }

    @Override
    public void justMoved(TileObjectGrid mapTiles, OpMapObjectList enemyObs, OpWorld opWorld) {

    }

    @Override
    public void loadObject(OpWorld opWorld, String objectSaveName, int i, Preferences prefs) {

    }

    @Override
    public void output(MapObjectRendererComponentText graphicsComponent) {

    }

    @Override
    public void saveObject(OpWorld opWorld, String objectSaveName, int i, Preferences prefs) {

    }

    @Override
    public int upkeepCost() {
        return 0;
    }

    @Override
    public void setupMovementObject() {
        setMovementObject(new CantMove());
    }

    @Override
    public OpMapObjectVisibility getNewVisibility() {
        return new OpMapObjectVisibilityForBlindMapObject();
    }

    public void nullify() {
        // Moves the marker onto the placeholder tile rather than clearing its tile.
        this.setTile(nullTileObject);
    }
}
