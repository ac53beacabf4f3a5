/*
 * Declares a render method whose body is empty, so calling it has no effect.
 */
package com.brarorio.operational.mapobject.sight

class LineOfSightRenderer {
    fun render() {
    }
}
