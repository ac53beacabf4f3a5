/*
 * Declares a class with no state or methods.
 */
package com.brarorio.pixelsoldiers.unit.troopship

class RenderAsTroopShipOrLandUnit {
}
