/*
 * ArrayList of points whose bulk add skips coordinates that are already present, while a single
 * add still accepts duplicates.
 */
package com.brarorio.pixelsoldiers.datatypes.point

class PointList() : ArrayList<PointJP>() {

    /**
     * Copies through the skipping addAll, so repeated coordinates in the source keep only their
     * first occurrence.
     */
    constructor(points: ArrayList<PointJP>) : this() {
        addAll(points)
    }

    override fun contains(element: PointJP): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PointJP): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PointJP): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PointJP): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PointJP {
        return super.removeAt(index)
    }

    fun isPointInList(point: PointJP): Boolean {
        return isPointInList(point.x, point.y)
    }

    fun isPointInList(x: Int, y: Int): Boolean {
        return isPointInList(this, x, y)
    }

    /**
     * Points added earlier in the same call are checked too, so adding (1,1), (2,2), (1,1) to an
     * empty list stores two points. Returns true even when every point is skipped.
     */
    override fun addAll(elements: Collection<PointJP>): Boolean {
        for (point in elements) {
            if (!isPointInList(point)) {
                add(point)
            }
        }
        return true
    }
}
