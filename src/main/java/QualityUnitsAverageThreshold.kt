/*
 * Computes a price threshold for a country: the mean, over the cities that can build at least one
 * unit for that country, of each city's average unit sandbox price. AveragePriceOfUnits does the
 * per-city averaging.
 */
import com.brarorio.operational.Country
import com.brarorio.operational.ai.behaviors.chief.newarmy.city.AveragePriceOfUnits
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject

class QualityUnitsAverageThreshold {

    private val averagePriceOfUnits = AveragePriceOfUnits()

    fun getThresholdForAboveAverageCity(cities: ArrayList<OpMapObject>, country: Country): Int {
        var totalSandboxPrice = 0
        var totalNumberOfCities = 0
        for (city in cities) {
            // Every element of cities must be a City, or this cast throws ClassCastException.
            val units = (city as City).buildableUnits.getAllUnitsBelongingToCountry(country)
            if (units.size > 0) {
                totalSandboxPrice += averagePriceOfUnits(units)
                totalNumberOfCities++
            }
        }
        // Returning 0 when no city qualifies avoids dividing by zero. Otherwise integer division
        // truncates, so city averages of 100 and 201 give 150.
        if (totalNumberOfCities < 1) {
            return 0
        }
        return totalSandboxPrice / totalNumberOfCities
    }

    private fun averagePriceOfUnits(units: ArrayList<OpUnit>): Int {
        return averagePriceOfUnits.getAverageSandboxPriceOfUnits(units)
    }

}
