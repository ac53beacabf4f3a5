/*
 * Map object for a country's supply point on a tile. It cannot move, sees nothing, costs no upkeep
 * and offers no beatable enemies, and its text output is only its position. Saving and loading
 * both go through MapObjectSave with the same name and index, and the other lifecycle hooks do
 * nothing.
 */
package com.brarorio.operational.supply;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.Country;
import com.brarorio.operational.ai.armysituation.BeatableEnemiesNull;
import com.brarorio.operational.ai.armysituation.BeatableEnemies_I;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.movement.movetypes.CantMove;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibilityForBlindMapObject;
import com.brarorio.operational.save.MapObjectSave;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class OpSupplySource extends OpMapObject {

    public OpSupplySource(TileObject tile, Country country) {
        super(tile);
        // The country is fixed at construction, and the empty justChangedCountry hook adds no
        // behaviour when it changes.
        setCountry(country);
    }

    @Override protected void justChangedCountry() {

    }

    @Override
    public void init() {

    }

    @Override
    public int upkeepCost() {
        return 0;
    }

    @Override
    public void justMoved(TileObjectGrid mapTiles, OpMapObjectList enemyObs, OpWorld opWorld) {

    }

    @Override
    public void output(MapObjectRendererComponentText graphicsComponent) {
        graphicsComponent.outputPosition(this);
    }

    @Override
    public BeatableEnemies_I getBeatableEnemies(OpWorld opWorld) {
        // Returns a fresh BeatableEnemiesNull on each call rather than any computed set.
        return new BeatableEnemiesNull();
    }

    @Override
    public void setupBuiltAndLoadedTiledObject() {

    }

    @Override
    public void saveObject(OpWorld opWorld, String objectSaveName, int i, Preferences prefs) {
        // Load below passes the same prefs, name and index, which have to match the ones used when
        // saving.
        new MapObjectSave(this, prefs, objectSaveName, i).save();
    }

    @Override
    public void loadObject(OpWorld opWorld, String objectSaveName, int i, Preferences prefs) {
        new MapObjectSave(this, prefs, objectSaveName,i).load(opWorld);
    }

    @Override
    public void setupMovementObject() {
        setMovementObject(new CantMove());
    }

    @Override
    public OpMapObjectVisibility getNewVisibility() {
        // Uses the same blind visibility type as the tile markers.
        return new OpMapObjectVisibilityForBlindMapObject();
    }

    @Override
    public String toString() {
        return "SupplySource";
    }
}
