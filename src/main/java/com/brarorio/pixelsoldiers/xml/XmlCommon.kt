/*
 * Helpers that read semicolon-separated setting strings from the XML.
 */
package com.brarorio.pixelsoldiers.xml

import com.brarorio.pixelsoldiers.xml.game.GameXml

/**
 * Rules are checked in order. Any "NONE;" rejects, and an empty string accepts. If "NOT" appears
 * anywhere, the string is a blacklist that rejects only "NOT<key>;". Otherwise it is a whitelist
 * that needs "<key>;".
 */
fun isGameAbleToUseElement(gameSettingsStringSequence: String): Boolean {
    if (gameSettingsStringSequence.contains("NONE;")) {
        return false
    } else if (gameSettingsStringSequence.contentEquals("")) {
        return true
    } else if (gameSettingsStringSequence.contains("NOT")) {
        return !gameSettingsStringSequence.contains("NOT" + GameXml.getSettingsKey() + ";")
    } else {
        return gameSettingsStringSequence.contains(GameXml.getSettingsKey() + ";")
    }
}

/**
 * Scans back to the last non-empty part and keeps everything up to it. For example, "a;;b;;"
 * splits to [a, "", b, "", ""]. The last non-empty part is at index 2, so take(3) gives [a, "",
 * b]. An empty or all-semicolon string gives an empty array.
 */
fun divideSemiColonSeparatedStringIntoStringList(fullString: String): Array<String> {
    //Deal with Strings of the form xxxxx;xxxx;xxxxx;xxxxx;xxx; (trailing empty parts are dropped)

    val listOfSplitStuff = fullString.split(";")
    if(listOfSplitStuff.isNotEmpty()) {
        val iterator = listOfSplitStuff.listIterator(listOfSplitStuff.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous().isNotEmpty()) {
                return listOfSplitStuff.take(iterator.nextIndex() + 1).toTypedArray()
            }
        }
    }
    return emptyList<String>().toTypedArray()
}
