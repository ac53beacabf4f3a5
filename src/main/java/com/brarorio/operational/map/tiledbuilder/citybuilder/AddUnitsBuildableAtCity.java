/*
 * Fills a city's list of buildable units from two semicolon-separated properties of its Tiled map
 * object. Entries in "xml" are parsed as unit ids, and entries in "UnitsWithFlag" are matched
 * against each UnitXml's flag. Both paths scan the global UnitXml.unitXmls list and keep only
 * entries that isBuildableInCities accepts. They then build each kept unit through the shared
 * OpUnitFactory.
 */
package com.brarorio.operational.map.tiledbuilder.citybuilder;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.operational.armies.units.OpUnitFactory;
import com.brarorio.operational.cities.City;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.level.tiledref.TiledObjectProperties;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class AddUnitsBuildableAtCity {

    /**
     * One factory serves every city this builder handles, and each accepted entry gets a freshly
     * built unit from it.
     */
    OpUnitFactory opUnitFactory = new OpUnitFactory();

    /**
     * The id list is added first and the flag list second. A unit reached by both paths is added
     * only once, because each add first checks city.buildableUnits.isContainsUnitXmlId.
     */
    void addUnitsToCity(MapObject cityMapObject, City city) {
        addUnitsToCityFromXmlStringArray(getUnitXmlIdStringArray(cityMapObject), city);
        addUnitsToCityFromUnitsWithFlagStringArray(getUnitXmlIdStringArrayBasedOnUnitsWithFlags(cityMapObject), city);
    }

    private String[] getUnitXmlIdStringArray(MapObject cityMapObject) {
        // A missing property falls back to "". Splitting "" gives a one-element array holding "",
        // which the loops skip as empty. Trailing empty pieces are dropped by split, but inner
        // ones like "3;;5" stay and are skipped too.
        String unitsString = TiledObjectProperties.getString(cityMapObject, "xml", "");
        return unitsString.split(";");
    }

    private String[] getUnitXmlIdStringArrayBasedOnUnitsWithFlags(MapObject cityMapObject) {
        String unitsString = TiledObjectProperties.getString(cityMapObject, "UnitsWithFlag", "");
        return unitsString.split(";");
    }

    private void addUnitsToCityFromUnitsWithFlagStringArray(String[] stringUnitFlags, City city) {
        for (String stringUnitFlag : stringUnitFlags) {
            if (stringUnitFlag.isEmpty()) {
                continue;
            }
            for (int i = 0; i < UnitXml.unitXmls.size(); i++) {
                UnitXml unitXml = UnitXml.unitXmls.get(i);
                // The contentEquals match is exact and case-sensitive, and the loop continues
                // after a hit, so one flag adds every UnitXml carrying it.
                if (unitXml.flag.contentEquals(stringUnitFlag)) {
                    if (isBuildableInCities(unitXml)) {
                        if (!city.buildableUnits.isContainsUnitXmlId(unitXml.unitXmlId)) {
                            city.buildableUnits.addUnit(opUnitFactory.buildUnit(unitXml.unitXmlId));
                        }
                    }
                }
            }
        }
    }

    private void addUnitsToCityFromXmlStringArray(String[] stringUnitXmlIds, City city) {
        for (String stringUnitXmlId : stringUnitXmlIds) {
            int unitXmlId;
            try {
                if (stringUnitXmlId.isEmpty()) {
                    continue;
                }
                // Integer.parseInt does not trim, so " 5" or "5a" throws here. The catch then logs
                // the city name and moves to the next entry, and the scan below does not run for
                // that entry.
                unitXmlId = Integer.parseInt(stringUnitXmlId);
                for (int j = 0; j < UnitXml.unitXmls.size(); j++) {
                    UnitXml unitXml = UnitXml.unitXmls.get(j);
                    if (unitXml.unitXmlId == unitXmlId) {
                        if (isBuildableInCities(unitXml)) {
                            if (!city.buildableUnits.isContainsUnitXmlId(unitXml.unitXmlId)) {
                                city.buildableUnits.addUnit(opUnitFactory.buildUnit(unitXml.unitXmlId));
                            }
                        }
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                Loggy.Log("Error parsing xmlId at City: " + city.getName());
            }
        }
    }

    // units with trait 11 are never offered for building in cities
    private boolean isBuildableInCities(UnitXml unitXml) {
        // A unit with zero or negative sandboxPoints is excluded as well.
        return unitXml.sandboxPoints > 0 && !unitXml.hasTrait(11);
    }
}
