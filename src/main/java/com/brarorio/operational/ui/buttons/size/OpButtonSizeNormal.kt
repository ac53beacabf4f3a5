/*
 * Normal button size preset, passing 200 and 110 to OpButtonSize.
 */
package com.brarorio.operational.ui.buttons.size

class OpButtonSizeNormal : OpButtonSize(200f, 110f)
