/*
 * Centres a 16x16 reinforcement flag inside a 32-pixel tile with an 8-pixel margin, e.g. tile x 3
 * maps to 3*32+8 = 104.
 */
package com.brarorio.pixelsoldiers.renderers.reinforcments

import com.badlogic.gdx.graphics.g2d.Sprite

fun reinforcementFlagW(): Float {
    return 16f
}

fun reinforcementFlagH(): Float {
    return 16f
}

fun reinforcementFlagX(tileX: Int): Float {
    return tileX * 32f + 8
}

fun reinforcementFlagY(tileY: Int): Float {
    return tileY * 32f + 8
}

fun setReinforcementFlagSpriteSize(sp: Sprite, tileX: Int, tileY: Int) {
    sp.setBounds(
        reinforcementFlagX(tileX),
        reinforcementFlagY(tileY),
        reinforcementFlagW(),
        reinforcementFlagH()
    )
}
