/*
 * Builds armies for one country from the objects on a Tiled layer named after that country's
 * people. Each object becomes one army: it is named after the object, placed on the world tile
 * under the object's position, and filled with the units and leaders listed in its properties.
 * Only then is it added to the world.
 */
package com.brarorio.operational.map.tiledbuilder.armybuilder;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.brarorio.operational.Country;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.factory.OpArmyFactoryTiled;
import com.brarorio.operational.map.tiledbuilder.OpWorldObjectPlacer;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.level.tiledref.TiledObjectProperties;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

public class OpWorldTiledArmiesBuilder extends OpWorldObjectPlacer {
    private AddUnitsToArmyFromTiledString addUnitsToArmyFromTiledString;
    private AddLeaderToArmyFromTiledString addLeaderToArmyFromTiledString;

    public OpWorldTiledArmiesBuilder(MapProcessorTiled mapProcessorTiled) {
        super(mapProcessorTiled);
        addUnitsToArmyFromTiledString = new AddUnitsToArmyFromTiledString();
        addLeaderToArmyFromTiledString = new AddLeaderToArmyFromTiledString();
    }

    public void addObjectsToWorld(Country country, OpWorld opWorld) {
        // A new factory is made per call, and each army it builds belongs to the country passed
        // in.
        OpArmyFactoryTiled opArmyFactoryTiled = new OpArmyFactoryTiled();

        String layerName = country.getPeopleName();
        if (this.mapProcessorTiled.isLayerNameExist(layerName)) {

            MapObjects mapObjects = this.mapProcessorTiled.getMapObjectsFromLayer(layerName);
            for (int i = 0; i < mapObjects.getCount(); i++) {
                MapObject mapObject = mapObjects.get(i);
                OpArmy opArmy = opArmyFactoryTiled.buildArmy(country);
                opArmy.setName(mapObject.getName());
                // Units and leaders are added after the tile is set, and the army joins the world
                // only once complete.
                opArmy.setTile(opWorld.getTileObject(getX(mapObject), getY(mapObject)));
                addUnitsToArmy(mapObject, opArmy);
                addLeadersToArmy(mapObject, opArmy);
                opWorld.addArmy(opArmy);
            }
        }
    }

    private void addLeadersToArmy(MapObject mapObject, OpArmy opArmy) {
        String[] temp= getStringArray(mapObject, "leader");
        this.addLeaderToArmyFromTiledString.addToArmyFromStringArray(temp, opArmy);
    }

    private void addUnitsToArmy(MapObject mapObject, OpArmy opArmy) {
        this.addUnitsToArmyFromTiledString.addToArmyFromStringArray(getStringArray(mapObject, "xml"), opArmy);
    }

    private String[] getStringArray(MapObject mapObject, String field){
        // A missing property defaults to an empty string, and splitting that gives a one-element
        // array holding an empty string, not an empty array. Trailing empty pieces are dropped, so
        // "a;b;" gives two names.
        String stringArrayOfXmlFileNames = TiledObjectProperties.getString(mapObject,field, "");
        return stringArrayOfXmlFileNames.split(";");
    }
}
