/*
 * Keeps a wrapping index into a list whose size is passed on each call. An empty list, or size
 * zero, always leaves the index at zero.
 */
package com.brarorio.pixelsoldiers.xml.levelXml

class PositionInListTracker {
    var positionInList = 0
        private set
    fun increasePositionInList(listSize: Int) {
        positionInList++
        if (positionInList >= listSize) {
            positionInList = 0
        }
    }

    fun decreasePositionInList(listSize: Int) {
        positionInList--
        if (positionInList < 0) {
            positionInList = listSize - 1
        }
        if (positionInList < 0) {
            positionInList = 0
        }
    }

    fun reset() {
        positionInList = 0
    }
}
