/*
 * Top-level constants giving the width and height that buttons in this package use.
 */
package com.brarorio.pixelsoldiers.state.menu.buttons

const val BUTTONS_W: Float = 150f
const val BUTTONS_H: Float = 50f
