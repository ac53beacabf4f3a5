/*
 * Small button size preset, passing 100 and 100 to OpButtonSize.
 */
package com.brarorio.operational.ui.buttons.size

class OpButtonSizeSmall : OpButtonSize(100f, 100f)
