/*
 * Binds one key code plus an optional set of modifier keys to an event. isKeysPressed compares a
 * key code with the bound one and checks the live modifier state through Gdx.input, and execute
 * fires the bound event.
 */
package com.brarorio.pixelsoldiers.state.game.input.keypresscommands

import com.badlogic.gdx.Gdx
import com.brarorio.pixelsoldiers.state.message.EventJp

open class KeyPressJp {

    private val keycode: Int
    private val mods: IntArray
    private val eventJp: EventJp

    /**
     * With no modifiers the empty array makes modsPressed return true, so only the key code has to
     * match.
     */
    constructor(keycode: Int, eventJp: EventJp) : this(keycode, intArrayOf(), eventJp)

    constructor(keycode: Int, mods: IntArray, eventJp: EventJp) {
        this.keycode = keycode
        this.mods = mods
        this.eventJp = eventJp
    }

    /**
     * Extra held keys beyond mods do not cause a mismatch; only the listed modifiers are required.
     */
    fun isKeysPressed(keycode: Int): Boolean {
        return modsPressed() && this.keycode == keycode
    }

    // All modifier keys must be held down
    private fun modsPressed(): Boolean {
        for (i in mods) {
            if (!Gdx.input.isKeyPressed(i)) {
                return false
            }
        }

        return true
    }

    fun execute() {
        eventJp.triggered()
    }
}
