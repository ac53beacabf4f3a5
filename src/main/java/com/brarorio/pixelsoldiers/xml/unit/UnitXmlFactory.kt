/*
 * Builds UnitXml records and registers each one in UnitXml's shared list through addUnitXmlToList.
 * Test helpers create small records with only a few fields set. buildUnitXmlsFromXmlFile replaces
 * the shared list with units parsed from the "unit" children of the stats XML, then calls
 * UnitXml.duplicateAllUnitXmls. Parsing reads attributes, using -1 where numbers are missing, then
 * fills those gaps from the unit's type entry. It also adds country and type modifiers to the
 * combat stats and clamps them.
 */
package com.brarorio.pixelsoldiers.xml.unit

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.XmlReader
import com.brarorio.operational.Country
import com.brarorio.pixelsoldiers.Loggy
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.reference.Formation
import com.brarorio.pixelsoldiers.xml.TraitXml
import com.brarorio.pixelsoldiers.xml.UnitTypeXml
import com.brarorio.pixelsoldiers.xml.country.CountryXml

import java.util.ArrayList
import kotlin.system.exitProcess

class UnitXmlFactory {
    /**
     * Builds the record without registering it, so callers choose whether it joins the shared
     * list.
     */
    fun getNewBasicUnitXmlForTests(country: Country): UnitXml {
        val unitXml = UnitXml()
        unitXml.unitCountryInt = country.id
        unitXml.hp = 600
        unitXml.sandboxPoints = 100
        return unitXml
    }

    fun addUnitXmlForTests(country: Country): UnitXml {
        val unitXml = getNewBasicUnitXmlForTests(country)
        addUnitXmlToList(unitXml)
        return unitXml
    }

    fun addUnitXmlGarrisonForTests(country: Country): UnitXml {
        val unitXml = getNewBasicUnitXmlForTests(country)
        // garrison trait
        unitXml.unitTraitsList.add(11)
        addUnitXmlToList(unitXml)
        return unitXml
    }

    fun addUnitXml(xmlId: Int): UnitXml {
        val unitXml = UnitXml()
        unitXml.unitXmlId = xmlId
        addUnitXmlToList(unitXml)
        return unitXml
    }

    /**
     * mainType is set after registration, but on the same object the list holds, so the stored
     * entry carries it.
     */
    fun addUnitXml(points: Int, country: Country, mainType: Int): UnitXml {
        val unitXml = addUnitXml(points, country)
        unitXml.mainType = mainType
        return unitXml
    }

    fun addUnitXml(points: Int, country: Country): UnitXml {
        val unitXml = UnitXml()
        unitXml.unitCountryInt = country.id
        unitXml.sandboxPoints = points
        addUnitXmlToList(unitXml)
        return unitXml
    }

    /**
     * Every public add method registers through here.
     */
    private fun addUnitXmlToList(unitXml: UnitXml) {
        UnitXml.addUnitXml(unitXml)
    }

    fun buildUnitXmlsFromXmlFile() {
        // Assigning a new list drops any earlier entries, including test units, before parsing
        // begins.
        UnitXml.unitXmls = ArrayList()
        val unitStatsArray = Assets.unitStatsXmlRoot.getChildrenByName("unit")
        addUnitXmlsFromXml(unitStatsArray)
        // Runs only after every parsed element has been added.
        UnitXml.duplicateAllUnitXmls()
    }

    private fun addUnitXmlsFromXml(unitStatsArray: Array<XmlReader.Element>) {
        for (i in 0 until unitStatsArray.size) {
            val unitElement = unitStatsArray[i]
            val unitXml = getNewUnitXmlWithAttributesFromXmlElement(unitElement)
            addUnitXmlToList(unitXml)
        }
    }

    fun getNewUnitXmlWithAttributesFromXmlElement(unitElement: XmlReader.Element): UnitXml {
        //Assign the unit variables
        val unitXml = UnitXml()
        unitXml.unitName = unitElement["name"]
        unitXml.unitTypeString = unitElement["type"]
        unitXml.unitTypeInt = UnitTypeXml.getTypeIntFromTypeString(unitXml.unitTypeString)
        unitXml.mainType = UnitTypeXml.getMainTypeFromSubType(unitXml.unitTypeInt)
        unitXml.unitCountry = unitElement["country"]
        unitXml.unitCountryInt = CountryXml.getCountryIdFromName(unitXml.unitCountry)
        unitXml.trenchable = unitElement.getBoolean("trenchable", false)
        // A missing formation attribute is parsed as "close".
        unitXml.formation = Formation.getFormationIntFromString(unitElement.get("formation", "close"))
        unitXml.descriptionTag = unitElement["text"]
        // -1 marks an absent number. hp, hpCompany, hpBrigade and mp are filled from the type
        // later; sandboxPoints stays -1.
        unitXml.sandboxPoints = unitElement.getInt("sandboxPoints", -1)
        unitXml.mp = unitElement.getInt("mp", -1)
        unitXml.hp = unitElement.getInt("hp", -1)
        unitXml.hpCompany = unitElement.getInt("hpCompany", -1)
        unitXml.hpBrigade = unitElement.getInt("hpBrigade", -1)
        unitXml.menuMarchOrder = unitElement.getInt("menuMarchOrder", -1)
        unitXml.unitXmlId = unitElement.getInt("ID", -1)
        unitXml.sandboxRare = unitElement.getBoolean("sandboxRare", false)
        unitXml.flag = unitElement["flag"]
        unitXml.dlcPaywallSku = unitElement.get("camp", "")

        val unitTypeXml = UnitTypeXml.getUnitTypeXMLFromType(unitXml.unitTypeInt)
        // exitProcess returns Nothing, so below this check unitTypeXml is smart-cast to non-null.
        if (unitTypeXml == null) {
            Loggy.Log(8, "ERROR: This type has not been catalogued in TYPE.XML: Type: " + unitXml.unitTypeString + ".")
            exitProcess(0)
        }

        // Traits from the unit element are populated first, then the type's traits are added.
        TraitXml.populateUnitXmlTraitsFromXmlElement(unitXml, unitElement)
        TraitXml.addUnitXmlTraitsFromTypeXml(unitXml, unitTypeXml)

        // Each axis falls back to the type's value on its own, so giving only gunSmokeX keeps the
        // type's y.
        val gunSmokeX = unitElement.getFloat("gunSmokeX", unitTypeXml.gunSmoke.x)
        val gunSmokeY = unitElement.getFloat("gunSmokeY", unitTypeXml.gunSmoke.y)
        unitXml.gunSmoke = Vector2(gunSmokeX, gunSmokeY)


        // Each stat is the unit value plus the country and type modifiers. For example, 0.1 + 0.05
        // + 0.9 = 1.05, which the checks below cut to 1.
        unitXml.accuracy = unitElement.getFloat("accuracy", 0f) + CountryXml.getCountryAccuracy(unitXml.unitCountryInt) + unitTypeXml.accuracy
        unitXml.melee =  unitElement.getFloat("melee", 0f)+CountryXml.getCountryMelee(unitXml.unitCountryInt)+unitTypeXml.melee
        unitXml.morale = unitElement.getFloat("morale", 0f)+CountryXml.getCountryMorale(unitXml.unitCountryInt)+unitTypeXml.morale
        // Clamps accuracy, melee and morale to the range 0.1 to 1.
        if (unitXml.accuracy>1) {unitXml.accuracy = 1f}
        if (unitXml.accuracy<0.1f) {unitXml.accuracy = 0.1f}

        if (unitXml.melee>1) {unitXml.melee = 1f}
        if (unitXml.melee<0.1f) {unitXml.melee = 0.1f}

        if (unitXml.morale>1) {unitXml.morale = 1f}
        if (unitXml.morale<0.1f) {unitXml.morale = 0.1f}

        // The type's increase applies only when points were given. For example, 50 with an
        // increase of 10 gives 60, while an absent value stays -1.
        if (unitXml.sandboxPoints != -1){
            unitXml.sandboxPoints += unitTypeXml.sandboxPointsIncrease
        }

        // Only -1 is replaced, so an explicit 0 in the XML is kept.
        if (unitXml.hp == -1) {
            unitXml.hp = unitTypeXml.hp
        }
        if (unitXml.hpCompany == -1) {
            unitXml.hpCompany= unitTypeXml.hpCompany
        }
        if (unitXml.hpBrigade == -1) {
            unitXml.hpBrigade = unitTypeXml.hpBrigade
        }

        if (unitXml.mp == -1) {
            unitXml.mp = unitTypeXml.mp
        }

        unitXml.displayNameType = unitElement.get("displayName", "")

        return unitXml
    }
}
