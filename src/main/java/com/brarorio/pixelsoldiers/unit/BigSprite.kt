/*
 * Reports a big sprite for units whose mainType is 2, 3, 4, 5 or 6, and false otherwise.
 */
package com.brarorio.pixelsoldiers.unit

class BigSprite {
    fun isBigSprite(unit: Unit): Boolean {

        return (unit.mainType == 5
                || unit.mainType == 3
                || unit.mainType == 4
                || unit.mainType == 6
                || unit.mainType == 2)

    }
}
