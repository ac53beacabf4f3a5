/*
 * Declares a class with no members, state or behaviour.
 */
package com.brarorio.operational.armies.renderer.position

class SpritePositionSetter {

}
