/*
 * Interface with no members; mow implements it and adds nothing.
 */
package com.brarorio.pixelsoldiers.reference.terrain

interface Mowi {

}
