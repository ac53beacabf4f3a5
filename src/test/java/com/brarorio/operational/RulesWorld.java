/*
 * Builds a windowless operational world for rule tests and helpers that populate it. The
 * constructor registers both countries, makes the Reds the current player and gives each of the
 * 144 tiles the same terrain. The army and city helpers place a new object on a tile of that map
 * and add it to the world, returning it so tests can act on it.
 */
package com.brarorio.operational;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.cities.CityFactory;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;

/**
 * A small world without a window for the rule tests: a 12 by 12 map of open ground, the Reds
 * (country 0, moving first) and the Blues (country 1), and armies of test regiments (600 hp, 100
 * points each).
 */
public final class RulesWorld {

    /**
     * The terrain code the constructor writes to every tile.
     */
    public static final int OPEN_GROUND = 1;

    public final OpWorld world = new OpWorld(new OpMap(12, 12));
    public final Country reds = new Country(0, "Reds", "Red");
    public final Country blues = new Country(1, "Blues", "Blue");

    public RulesWorld() {
        world.addCountryToWorld(reds);
        world.addCountryToWorld(blues);
        world.setCurrentPlayerCountry(reds.getId());
        // Both loops run 0 to 11, matching the map's size.
        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 12; y++) {
                world.getTileObject(x, y).setTerrainAtTile(OPEN_GROUND);
            }
        }
    }

    public OpArmy army(Country country, int x, int y, int regiments) {
        // Uses a fresh basic test regiment built for that country.
        return army(country, x, y, regiments, new UnitXmlFactory().getNewBasicUnitXmlForTests(country));
    }

    public OpArmy army(Country country, int x, int y, int regiments, UnitXml regiment) {
        OpArmy army = new OpArmy(country);
        // The tile is set before the army is added to the world.
        army.setTile(world.getTileObject(x, y));
        army.setUnits(regiments, regiment);
        world.addArmy(army);
        return army;
    }

    public City city(Country country, int x, int y, int cashPerTurn) {
        City city = new CityFactory().buildTextCity(country, world.getTileObject(x, y));
        city.setCashPerTurn(cashPerTurn);
        world.addCity(city);
        return city;
    }
}
