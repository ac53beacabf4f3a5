/*
 * Stores an option's id and raw text, translating the text anew on each read.
 */
package com.brarorio.pixelsoldiers.settings.optioncollection

import com.brarorio.pixelsoldiers.xml.strings.Strings

open class SingleOption(text: String, val id: Int) {
    private val untranslatedText: String = text

    val text: String
        get() = Strings.attemptTranslate(untranslatedText)
}
