/*
 * Volume levels, on libGDX's 0 to 1 scale, that are passed when playing music.
 */
package com.brarorio.pixelsoldiers.assets.music

const val defaultVolume = 1f
const val volumeMenuMarch = 0.08f
const val opVol = 0.90f
