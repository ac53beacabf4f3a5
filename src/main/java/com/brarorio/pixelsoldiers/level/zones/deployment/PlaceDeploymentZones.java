/*
 * Builds deployment zones in two steps. It first reads the "Deployment Zones" Tiled layer into the
 * given collection through AddZones. It then makes each unit's own tile a deployment tile for that
 * unit's country. The collection is kept in a field so that the unit pass, which must run after
 * the layer import, can query and extend it.
 */
package com.brarorio.pixelsoldiers.level.zones.deployment;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.zones.AddZones;
import com.brarorio.pixelsoldiers.level.zones.TiledLayerExists;
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection;
import com.brarorio.pixelsoldiers.level.zones.ZonePlacer;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.unit.Unit;

public class PlaceDeploymentZones implements ZonePlacer {
    Level level;

    private ZoneCollection zoneCollection;

    MapProcessor mapProcessorTiled;
    TiledLayerExists tiledLayerExists;
    GameState gameState;

    public PlaceDeploymentZones(Level level) {
        this.level = level;
        this.gameState = level.gameState;
        mapProcessorTiled = gameState.gameWorld.mapProcessor;
        tiledLayerExists = new TiledLayerExists(mapProcessorTiled);
    }

    @Override
    public void placeZones(ZoneCollection zoneCollection) {
        this.zoneCollection = zoneCollection;
        AddZones addZones = new AddZones(mapProcessorTiled, level, zoneCollection);
        addZones.addZonesFromTileMap("Deployment Zones");
        addDeploymentZoneAtUnitsOutsideDeploymentZone();
    }

    private void addDeploymentZoneAtUnitsOutsideDeploymentZone() {
        // The unit pass runs only when the layer produced at least one tile, so a map without
        // deployment zones gets no zone tiles from unit positions either.
        if (zoneCollection.getZoneTiles().size() > 0) {
            for (int i = 0; i < level.unitCollection.getUnits().size(); i++) {
                if (isUnitNotInDeploymentZone(level.unitCollection.getUnits().get(i))) {
                    addAtUnitPos(level.unitCollection.getUnits().get(i));
                }
            }
        }
    }

    private void addAtUnitPos(Unit unit) {
        // The owner is the unit's country, matching the check in isUnitNotInDeploymentZone. A unit
        // standing outside its country's zone therefore gets exactly its own tile added.
        zoneCollection.add(unit.getPosition().x, unit.getPosition().y, unit.getCountry());
    }

    private boolean isUnitNotInDeploymentZone(Unit unit) {
        int x = unit.getPosition().x;
        int y = unit.getPosition().y;
        return !zoneCollection.isTileInZone(x, y, unit.getCountry());
    }
}
