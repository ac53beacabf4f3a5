/*
 * Holds a unit's name and displayName, both starting as empty strings.
 */
package com.brarorio.pixelsoldiers.unit

class UnitNameComponent {
    var name = ""
    var displayName = ""
}
