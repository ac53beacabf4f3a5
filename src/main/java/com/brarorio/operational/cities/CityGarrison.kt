/*
 * Builds and keeps a city's garrison army lazily: the first call to getArmy or justChangedCountry
 * creates it, and later country changes rebuild the same army in place. Each build empties the
 * army, gives it the city's country, a name from the city name plus the localized garrison word,
 * and the city's tile, then adds a fixed number of militia units. When the country has no militia
 * unit type, a test garrison unit type is used instead.
 */
package com.brarorio.operational.cities

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText
import com.brarorio.pixelsoldiers.GameJP
import com.brarorio.pixelsoldiers.Loggy
import com.brarorio.pixelsoldiers.xml.strings.Strings
import com.brarorio.pixelsoldiers.xml.unit.UnitXml
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory

const val NUM_MILITIA_UNITS_PER_CITY = 3

/**
 * Exits the game when the city's country has no militia unit type.
 */
fun errorCheck(city: City) {
    if (UnitXml.getMilitiaUnitXmlForCountry(city.country.id) == null) {
        GameJP.EXIT("ERROR!!!!!!!!!!! Couldn't find militia for: ${city.country.countryName}")
    }
}

class CityGarrison {

    /**
     * Stays false until setupNewGarrison runs, and the lateinit garrison must not be read before
     * then.
     */
    private var setup: Boolean = false
    private lateinit var garrison: OpArmy

    fun getArmy(city: City): OpArmy {
        if (!setup) {
            setupNewGarrison(city)
        }
        return garrison
    }

    private fun setupNewGarrison(city: City) {
        setup = true
        garrison = OpArmy(city.country)
        buildGarrison(city)
    }

    private fun buildGarrison(city: City) {
        garrison.destroyArmy()
        if (!city.country.isCountry(garrison.country)) {
            garrison.country = city.country
        }
        garrison.name = city.name + " " + Strings.Garrison()
        garrison.setTile(city.tileObject)
        // Adds NUM_MILITIA_UNITS_PER_CITY units (three here), looking up the militia type again on
        // each pass.
        for (i in 0..<NUM_MILITIA_UNITS_PER_CITY) {
            var militiaUnitXmlForCountry = UnitXml.getMilitiaUnitXmlForCountry(city.country.id)
            if (militiaUnitXmlForCountry == null) {
                militiaUnitXmlForCountry = UnitXmlFactory().addUnitXmlGarrisonForTests(city.country)
            }
            garrison.addUnit(OpUnit(militiaUnitXmlForCountry))
        }
    }

    fun output(rendererComponentText: MapObjectRendererComponentText, city: City) {
        Loggy.Log("City Garrison army...")
        rendererComponentText.outputUnits(getArmy(city).unitCollection)
    }

    fun justChangedCountry(city: City) {
        // Skips cities with a negative tile coordinate, leaving any existing garrison unchanged.
        if (city.tileObject.x < 0 || city.tileObject.y < 0) {
            return
        }
        if (!setup) {
            setupNewGarrison(city)
        } else {
            buildGarrison(city)
        }
    }

    fun testGarrisonUnitsAvailable() {
    }
}
