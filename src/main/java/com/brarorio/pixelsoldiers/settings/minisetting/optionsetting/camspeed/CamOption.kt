/*
 * A camera speed choice that adds a float multiplier to the option's text and id.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.camspeed

import com.brarorio.pixelsoldiers.settings.optioncollection.SingleOption

class CamOption(text: String, val modifier: Float, id: Int) : SingleOption(text, id) {
}
