/*
 * Holds a map point that belongs to a country and carries an integer priority. Its position starts
 * at (0,0) until setPosition changes it in place.
 */
package com.brarorio.operational.ai.point

import com.brarorio.operational.Country
import com.brarorio.pixelsoldiers.Loggy
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class AiOpPoint(
        val country: Country,
        val priority: Int
) {

    var position = PointJP(0,0)

    fun print() {
        Loggy.Log("Ai Point: " + position + ", Country: " + country.countryName + ", Priority: " + priority)
    }

    fun setPosition(x: Int, y: Int) {
        position.setLocation(x, y)
    }
}
