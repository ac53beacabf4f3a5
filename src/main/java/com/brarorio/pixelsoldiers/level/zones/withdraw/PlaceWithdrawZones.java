/*
 * Fills the given collection with withdraw zones taken from the "Withdraw" Tiled layer through
 * AddZones. Each object's owner is resolved from the level's country edges. Unlike the deployment
 * placer, it adds no tiles for units. If the layer is missing, the collection is left unchanged.
 */
package com.brarorio.pixelsoldiers.level.zones.withdraw;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.zones.AddZones;
import com.brarorio.pixelsoldiers.level.zones.TiledLayerExists;
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection;
import com.brarorio.pixelsoldiers.level.zones.ZonePlacer;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;

public class PlaceWithdrawZones implements ZonePlacer {
    Level level;
    MapProcessor mapProcessorTiled;
    TiledLayerExists tiledLayerExists;
    GameState gameState;

    public PlaceWithdrawZones(Level level) {
        this.level = level;
        this.gameState = level.gameState;
        mapProcessorTiled = gameState.gameWorld.mapProcessor;
        tiledLayerExists = new TiledLayerExists(mapProcessorTiled);
    }

    @Override
    public void placeZones(ZoneCollection zoneCollection) {
        AddZones addZones = new AddZones(mapProcessorTiled, level, zoneCollection);
        addZones.addZonesFromTileMap("Withdraw");
    }
}
