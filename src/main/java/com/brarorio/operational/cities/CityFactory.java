/*
 * Builds City objects in a few setups. Plain cities come from new City(). Text cities chain
 * through the no-argument buildTextCity, which installs a text renderer, and then set a tile
 * and/or country. Tiled cities run the base tiled setup, which installs the flag renderer. Capital
 * cities are marked with their country's id. None of these builders calls init(), so
 * buildableUnits stays null until the caller calls it.
 */
package com.brarorio.operational.cities;

import com.brarorio.operational.Country;
import com.brarorio.operational.OpMapObjectFactory;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class CityFactory implements OpMapObjectFactory {
    public City buildNullCity() {
        return new City();
    }

    public City buildTextCity(Country country, TileObject cityTile) {
        // The tile is set first by the one-argument overload, then the country; this path adds no
        // capital marking.
        City city = buildTextCity(cityTile);
        city.setCountry(country);
        return city;
    }

    public City buildTextCity(TileObject cityTile) {
        City city = buildTextCity();
        city.setTile(cityTile);
        return city;
    }

    public City buildTextCity() {
        City city = new City();
        city.setGraphicsComponent(new MapObjectRendererComponentText());
        return city;
    }

    public City buildTextCity(Country country) {
        City city = buildTextCity();
        city.setCountry(country);
        return city;
    }


    public City buildTiledCity(Country country, TileObject cityTile) {
        City city = new City();
        city.setCountry(country);
        // Graphics setup happens before the tile is assigned, so setupBuiltAndLoadedTiledObject
        // runs without a tile set.
        setupTiledCity(city);
        city.setTile(cityTile);
        return city;
    }

    private void setupTiledCity(City city) {
        city.setupBuiltAndLoadedTiledObject();
    }

    public OpMapObject getNewMapObject() {
        return new City();
    }

    @Override
    public OpMapObject getNewTiledMapObject() {
        return new City();
    }

    public City buildTextCapitalCity(Country country, TileObject cityTile) {
        // Uses the Country constructor and installs no graphics component here, unlike the other
        // text builders.
        City city = new City(country);
        city.setTile(cityTile);//for capital, the tile should be set
        int countryId = country.getId();
        // Records the country's id, so isCountryCapital(country) is true afterwards, e.g. country
        // id 3 gives capitalCountry 3.
        city.setAsCapitalForCountry(countryId);
        return city;
    }

    @Override
    public OpArmy addMapObjectToWorld(Country country, TileObject tile) {
        return null;
    }
}
