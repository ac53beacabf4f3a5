/*
 * Class implementing the empty Mowi interface, with no state or behaviour.
 */
package com.brarorio.pixelsoldiers.reference.terrain

class mow : Mowi {

}
