/*
 * Integer ids for the four directions a unit can face.
 */
package com.brarorio.pixelsoldiers.unit.facing

const val FACE_RIGHT = 0
const val FACE_LEFT = 1
const val FACE_UP = 2
const val FACE_DOWN = 3
