/*
 * Subclass of OpElement that units extend, adding nothing of its own.
 */
package com.brarorio.operational.armies.units;

import com.brarorio.operational.armies.OpElement;

class ArmyElement extends OpElement {

}
