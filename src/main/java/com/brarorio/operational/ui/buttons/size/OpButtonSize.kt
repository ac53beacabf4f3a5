/*
 * Holds a fixed width and height pair for buttons and images. The companion exposes shared preset
 * instances as static fields, so Java callers read them directly without a companion accessor.
 */
package com.brarorio.operational.ui.buttons.size

open class OpButtonSize
{
    // Width and height are set once in the constructor and never change, so each preset can be
    // shared safely between callers.
    val width: Float
    val height: Float

    constructor(width: Float, height: Float)
    {
        this.width = width
        this.height = height
    }

    companion object
    {
        @JvmField
        val opButtonSizeNormal = OpButtonSize(120f, 60f)
        @JvmField
        val opButtonSizeDouble = OpButtonSize(240f, 60f)
        @JvmField
        val opButtonSizeSmall = OpButtonSize(60f, 60f)
        @JvmField
        val opButtonSizeTiny = OpButtonSize(42f, 42f)
        @JvmField
        val opButtonSizeWider = OpButtonSize(200f, 60f)
        @JvmField
        val opButtonSizeShortButWide = OpButtonSize(150f, 40f)
        @JvmField
        val DLCImageSize = OpButtonSize(210.00002f, 300f)
    }
}
