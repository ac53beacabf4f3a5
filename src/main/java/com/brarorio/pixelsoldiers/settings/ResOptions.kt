/*
 * Integer codes for resolution choices, with -1 meaning none chosen.
 */
package com.brarorio.pixelsoldiers.settings

class ResOptions {
    companion object {
        const val NOT_SET = -1
        const val LOW_RES = 0
        const val NORMAL = 1
        const val HD = 2
    }
}
