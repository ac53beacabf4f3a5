/*
 * Switches a unit between a vehicle's type and its own original type. getIn rebuilds the unit from
 * the vehicle XML, then sets the original unit's flag and the vehicle's mp. getOut rebuilds it
 * from the XML found by xmlIdOriginal.
 */
package com.brarorio.pixelsoldiers.unit.vehicle

import com.brarorio.pixelsoldiers.assets.AssetsFlags
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

class Vehicle(private val unit: Unit) {
    private fun getUnitXmlOriginal(): UnitXml = UnitXml.getUnitXmlFromXmlId(unit.xmlIdOriginal)

    fun getIn(vehicleUnitXml: UnitXml, levelScale: Int) {
        unit.setupType(vehicleUnitXml, levelScale)
        // Runs after setupType, so any flag that call sets is replaced by the original unit's
        // flag.
        setFlagToXmlOriginal()
        unit.mp = vehicleUnitXml.mp
    }

    private fun setFlagToXmlOriginal() {
        val xmlOriginal = getUnitXmlOriginal()
        unit.sprites.flag.setFlagSprite(AssetsFlags.getFlag(xmlOriginal.flag))
    }

    fun getOut(levelScale: Int) {
        unit.setupType(getUnitXmlOriginal(), levelScale)
    }
}
