/*
 * Declares a double-click choice as a plain SingleOption with text and id.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.doubleclick

import com.brarorio.pixelsoldiers.settings.optioncollection.SingleOption

class DoubleClickOption(text: String, id: Int) : SingleOption(text, id)
