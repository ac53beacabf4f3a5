package com.brarorio.operational.mapobject.sight.visibility

import com.brarorio.operational.cities.City

class OpMapObjectVisibilityForCity(val city: City) : OpMapObjectVisibility {

    /**
     * Fixed at the normal range of 3, whatever the city.
     */
    override val maxVisibilityDistance: Int get() {return 3}

    // TODO need to add a modifier depending on land elevation
    // TODO need to add a modifier depending on size of city
    // TODO need to add a modifier depending on weather conditions
}
