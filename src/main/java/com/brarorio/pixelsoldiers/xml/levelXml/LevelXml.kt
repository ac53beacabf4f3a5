/*
 * Holds one level's settings, built either from an XML element or from a CustomMap. The field
 * initialisers run first and act as defaults, and the XML reads fall back to them when an
 * attribute is absent. The XML constructor fills the fields, builds campaign order entries when
 * needed and turns edge names into numbers. It then applies LevelXmlSpecialExceptions and sets
 * levelType last. Accessors fall back on CountryXml for people names and choose team colours by
 * country index.
 */
package com.brarorio.pixelsoldiers.xml.levelXml

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.utils.XmlReader
import com.brarorio.pixelsoldiers.level.custommap.CustomMap
import com.brarorio.pixelsoldiers.xml.country.CountryXml
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType

class LevelXml() {
    /**
     * Both colours are taken from CountryXml for countries 0 and 1 when the object is built.
     */
    var teamColour0: Color = CountryXml.getCountryColour(0)
    var teamColour1: Color = CountryXml.getCountryColour(1)
    var levelId = 0
    var campaign = 0
    var turns = 0
    /**
     * These -1 values stay in place when the XML omits the matching attribute.
     */
    var turnsNight = -1
    var turnsDay = -1
    var order = ArrayList<OrderInCampaign>()
    var leadersInLevel = -1
    var scale = 0
    var teamAedge = -1
    var teamBedge = -1
    var fileName = ""
    var levelName = ""
    var groupName = ""
    var displayName = ""
    var displayNameCountryPeople0 = ""
    var displayNameCountryPeople1 = ""
    var vpToWin = 10
    var dlcPaywallSku = ""
    var description = ""
    var descriptionReversed = ""
    var levelType = LevelType.CAMPAIGN_SINGLE_BATTLE
    var victoryOwner = ""
    var victoryCondition = 0
    private var hidden = false
    var briefTag = ""

    /**
     * Country 0 or 1 uses its override. Any other index, or an empty override, falls back to
     * CountryXml.getCountryPeopleName.
     */
    fun getDisplayNameCountryPeople(country: Int): String {
        var output = ""
        when (country) {
            0 -> output = displayNameCountryPeople0
            1 -> output = displayNameCountryPeople1
        }
        if (output.isEmpty()) {
            output = CountryXml.getCountryPeopleName(country)
        }
        return output
    }

    fun getHidden(): Boolean {
        return hidden
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun getTeamColour(country: Int): Color {
        // Every country other than 0 gets teamColour1.
        return if (country == 0) teamColour0 else teamColour1
    }

    fun addToAiOnlyList(country: Int) {
        countriesAiOnlyList.add(country)
    }

    /**
     * Filled only through addToAiOnlyList, which does not check for duplicates.
     */
    val countriesAiOnlyList = ArrayList<Int>()

    var forcedAiStateTeamA = -1
    var forcedAiStateTeamB = -1

    val orderSize: Int
        get() = order.size

    /**
     * Reads the XML attributes into the defaults set by the primary constructor.
     */
    constructor(element: XmlReader.Element, levelType: LevelType) : this() {
        campaign = element.getInt("campaign", campaign)
        val levelID = element.getInt("levelId", levelId)
        levelId = levelID
        if (levelType == LevelType.CAMPAIGN_SINGLE_BATTLE) {
            // The order list is built only for CAMPAIGN_SINGLE_BATTLE. Other types keep an empty
            // list, so orderSize is 0.
            setOrderForCampaigns(this, element)
        }
        turns = element.getInt("turns", turns)
        turnsNight = element.getInt("nightTurns", turnsNight)
        // The "nightTurnsEvery" attribute goes into turnsDay.
        turnsDay = element.getInt("nightTurnsEvery", turnsDay)
        leadersInLevel = element.getInt("leaders", leadersInLevel)
        victoryOwner = element.get("VictoryOwner", victoryOwner)
        // Unlike the other reads this one has no default, so the element must have a levelString.
        levelName = element.get("levelString")
        displayName = levelName
        // An absent or empty fileNameIfDifferent makes fileName equal levelName.
        fileName = element.get("fileNameIfDifferent", "")
        if (fileName.isEmpty()) {
            fileName = levelName
        }
        groupName = element.get("group", "")
        teamAedge = getEdgeFromEdgeString(element.get("EdgeA", ""))
        teamBedge = getEdgeFromEdgeString(element.get("EdgeB", ""))
        description = element.get("description", "")
        descriptionReversed = element.get("descriptionReversed", "")
        briefTag = element.get("briefTag", briefTag)

        victoryCondition = element.getInt("victoryCondition", 0)
        LevelXmlSpecialExceptions().setSpecials(this, element) //applies the special per-level settings from LevelXmlSpecialExceptions
        // This runs after setSpecials, so the levelType argument replaces any value that call may
        // set.
        this.levelType = levelType
    }

    /**
     * Builds a SANDBOX level. displayName, groupName, order and leadersInLevel are not set here,
     * so they keep their defaults.
     */
    constructor(customMap: CustomMap) : this() {
        levelType = LevelType.SANDBOX
        levelId = customMap.levelNum
        levelName = customMap.name
        fileName = customMap.name
        turns = customMap.turns
        turnsNight = customMap.nightTurns
        turnsDay = customMap.dayTurns
        victoryOwner = customMap.victoryOwner
        victoryCondition = customMap.victoryCondition
        teamAedge = getEdgeFromEdgeString(customMap.edgeA)
        teamBedge = getEdgeFromEdgeString(customMap.edgeB)
        description = customMap.description
        descriptionReversed = customMap.getdescriptionReversed()
    }

    private fun setOrderForCampaigns(levelXml: LevelXml, element: XmlReader.Element) {
        //every country gets the same campaign order read from the element
        levelXml.order = ArrayList()
        // The list is replaced with one entry per country index from 0 to getNumCountries() minus
        // 1. A missing "order" attribute gives -1.
        for (country in 0 until CountryXml.getNumCountries()) {
            val orderInCampaign = OrderInCampaign()
            orderInCampaign.country = country
            orderInCampaign.orderInCampaignForThisCountry = element.getInt("order", -1)
            levelXml.order.add(orderInCampaign)
        }
    }

    /**
     * Matching is exact and case-sensitive. For example, "EAST" gives 2, while an empty or unknown
     * string gives 0, the same as "NORTH".
     */
    private fun getEdgeFromEdgeString(edge: String): Int {
        if (edge == "NORTH") {
            return 0
        } else if (edge == "SOUTH") {
            return 1
        } else if (edge == "EAST") {
            return 2
        } else if (edge == "WEST") {
            return 3
        }
        return 0
    }
}
