package com.brarorio.operational.map.tiledbuilder.citybuilder;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.brarorio.operational.CountriesOp;
import com.brarorio.operational.Country;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.cities.CityFactory;
import com.brarorio.operational.map.tiledbuilder.OpWorldObjectPlacer;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.level.tiledref.TiledObjectProperties;
import com.brarorio.pixelsoldiers.level.tiledref.TiledText;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

public class OpWorldTiledCitiesBuilder extends OpWorldObjectPlacer {
    /**
     * The object layer of the world map that holds one object per city.
     */
    public static final String CITIES_LAYER = "Cities";

    private final AddUnitsBuildableAtCity addUnitsBuildableAtCity;

    public OpWorldTiledCitiesBuilder(MapProcessorTiled mapProcessorTiled) {
        super(mapProcessorTiled);
        addUnitsBuildableAtCity = new AddUnitsBuildableAtCity();
    }

    /**
     * A map without the cities layer adds no cities.
     */
    public void addObjectsToWorld(OpWorld opWorld) {
        CityFactory cityFactory = new CityFactory();

        if (this.mapProcessorTiled.isLayerNameExist(CITIES_LAYER)) {

            MapObjects mapObjects = this.mapProcessorTiled.getMapObjectsFromLayer(CITIES_LAYER);
            for (int i = 0; i < mapObjects.getCount(); i++) {
                MapObject mapObject = mapObjects.get(i);
                // The name is set before anything asks for the garrison, which is named after the
                // city when it is first built.
                City city = cityFactory.buildTiledCity(getCountry(mapObject), opWorld.getTileObject(getX(mapObject), getY(mapObject)));
                city.setName(mapObject.getName());
                city.setCashPerTurn(TiledObjectProperties.getInt(mapObject, TiledText.economy, City.CITY_CASH_REPLENISHED_PER_TURN));
                if (TiledObjectProperties.getBooleanFromTiledObjectKey(mapObject, TiledText.Capital)) {
                    city.setAsCapitalForCountry(city.getCountry().getId());
                }
                addUnitsBuildableAtCity.addUnitsToCity(mapObject, city);
                opWorld.addCity(city);
            }
        }
    }

    /**
     * The Country property holds the people name of the owner, as the army layers are named. A
     * missing or unknown name gives the neutral country, which then needs a militia unit too.
     */
    private Country getCountry(MapObject mapObject) {
        return CountriesOp.getCountry(TiledObjectProperties.getString(mapObject, TiledText.Country, ""));
    }
}
