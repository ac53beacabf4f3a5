/*
 * Populates an operational world from a loaded Tiled map by running, in a fixed order, the army,
 * tile marker, city and AI point steps. Each step uses a builder made fresh from the shared map
 * processor.
 */
package com.brarorio.operational.map.tiledbuilder;

import com.brarorio.operational.Country;
import com.brarorio.operational.map.tiledbuilder.armybuilder.OpWorldTiledArmiesBuilder;
import com.brarorio.operational.map.tiledbuilder.citybuilder.OpWorldTiledCitiesBuilder;
import com.brarorio.operational.tilemarker.TileMarkerCollectionFactory;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

import java.util.ArrayList;

public class PlaceTiledObjectsOnOpWorld {

    private final MapProcessorTiled mapProcessorTiled;

    public PlaceTiledObjectsOnOpWorld(MapProcessorTiled mapProcessorTiled) {
        this.mapProcessorTiled = mapProcessorTiled;
    }

    public void putMapObjectsOnWorld(OpWorld opWorld){
        // Armies are added first, then the tile marker collection, then cities, then AI points.
        putArmiesOnWorld(opWorld);
        putTileMarkersOnWorld(opWorld);
        putCitiesOnWorld(opWorld);
        putAiPointsOnWorld(opWorld);
    }

    private void putTileMarkersOnWorld(OpWorld opWorld) {
        // This marker collection comes from the factory's graphics and does not read the Tiled
        // map.
        opWorld.addTileMarkerCollection(TileMarkerCollectionFactory.getNewTileMarkerCollectionGraphics());
    }

    private void putArmiesOnWorld(OpWorld opWorld) {
        // One builder serves every country; each country reads its own layer, and a country
        // without a matching layer gets no armies.
        OpWorldTiledArmiesBuilder opWorldTiledArmiesBuilder = new OpWorldTiledArmiesBuilder(this.mapProcessorTiled);
        ArrayList<Country> countries = opWorld.getCountries();

        for (int i = 0; i< countries.size(); i++){
            opWorldTiledArmiesBuilder.addObjectsToWorld(countries.get(i), opWorld);
        }
    }

    private void putCitiesOnWorld(OpWorld opWorld) {
        OpWorldTiledCitiesBuilder opWorldTiledCitiesBuilder = new OpWorldTiledCitiesBuilder(this.mapProcessorTiled);
        opWorldTiledCitiesBuilder.addObjectsToWorld(opWorld);
    }

    private void putAiPointsOnWorld(OpWorld opWorld) {
        OpWorldTiledAiPointsBuilder opWorldTiledAiPointsBuilder = new OpWorldTiledAiPointsBuilder(this.mapProcessorTiled);
        opWorldTiledAiPointsBuilder.addObjectsToWorld(opWorld);
    }
}
