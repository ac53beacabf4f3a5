/*
 * Pairs a speed option's text and id with the float modifier that scales render speed.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.speed

import com.brarorio.pixelsoldiers.settings.optioncollection.SingleOption

class SpeedOption(text: String, val modifier: Float, id: Int) : SingleOption(text, id)
