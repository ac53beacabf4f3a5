/*
 * Keeps levels in the order they are added, together with a cursor held in a
 * PositionInListTracker. Callers add levels, then move, reset or set the cursor, and read the
 * current level through getLevelAtPosition. Each cursor move passes the current list size to the
 * tracker. Levels can also be exported as an array of level names or found by a name fragment.
 */
package com.brarorio.pixelsoldiers.xml.levelXml

import java.util.Locale

class LevelOrderList {
    private val list = ArrayList<LevelXml>()
    private val positionInListTracker = PositionInListTracker()

    fun add(levelXml: LevelXml) {
        list.add(levelXml)
    }

    fun size(): Int {
        return list.size
    }

    fun getAsArrayOfStrings(): Array<String> {
        return convertListToArray(getAsListOfStrings())
    }

    fun convertListToArray(levelOrderList: ArrayList<String>): Array<String> {
        return Array(levelOrderList.size) { i -> (levelOrderList[i]) }
    }

    private fun getAsListOfStrings(): ArrayList<String> {
        val levels = ArrayList<String>()
        for (levelXml in list) {
            levels.add(levelXml.levelName)
        }
        return levels
    }

    fun increasePositionInList() {
        positionInListTracker.increasePositionInList(list.size)
    }

    fun decreasePositionInList() {
        positionInListTracker.decreasePositionInList(list.size)
    }

    fun positionInList(): Int {
        return positionInListTracker.positionInList
    }

    /**
     * A null level leaves the cursor untouched. Otherwise the cursor is reset and stepped forward
     * once per loop, up to list.size times, stopping at the first levelId match. If nothing
     * matches, the cursor stays wherever the last step left it.
     */
    fun setPositionToWhereThisLevelOccurs(levelXmlToFindInList: LevelXml?) {
        if (levelXmlToFindInList == null) {
            return
        }
        positionInListTracker.reset()
        for (i in 0 until list.size) {
            positionInListTracker.increasePositionInList(list.size)
            // The index is read after the step, so each check looks at the level the tracker has
            // just moved to.
            val levelXml = list[positionInList()]
            if (levelXml.levelId == levelXmlToFindInList.levelId) {
                return
            }
        }
    }

    /**
     * The list must hold an entry at the tracker's position, because ArrayList throws on an
     * out-of-range index.
     */
    fun getLevelAtPosition(): LevelXml {
        return list[positionInListTracker.positionInList]
    }

    fun resetScenario() {
        positionInListTracker.reset()
    }

    /**
     * Returns the first level in list order that matches, or null if none does.
     */
    fun getLevelXmlWithStringInTheMiddleOfItsFileName(uniqueStringInTheMiddleOfItsFileName: String): LevelXml? {
        for (levelXml in list) {
            if (isOpMapName(levelXml, uniqueStringInTheMiddleOfItsFileName)) {
                return levelXml
            }
        }
        return null
    }

    private fun isOpMapName(levelXml: LevelXml, uniqueStringInTheMiddleOfItsFileName: String): Boolean {
        // Only the search string is lowercased, not levelName. For example, "Kursk" matches a
        // levelName "op.kursk.map" but not "op.Kursk.map".
        return levelXml.levelName.contains("." + uniqueStringInTheMiddleOfItsFileName.lowercase(Locale.ROOT) + ".")
    }
}
