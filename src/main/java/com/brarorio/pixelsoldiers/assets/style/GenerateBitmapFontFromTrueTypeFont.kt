/*
 * Reads the normal font size from the game XML as a Float for the font parameter classes.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.brarorio.pixelsoldiers.xml.game.GameXml

fun databaseNormalFontSize(): Float {
    return GameXml.getNormalFontSize().toFloat()
}
