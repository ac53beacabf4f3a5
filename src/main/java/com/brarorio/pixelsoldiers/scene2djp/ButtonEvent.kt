/*
 * Hooks scene2d actors up so that each ChangeEvent fires the given EventJp, either alone or just
 * after the shared click sound plays.
 */
package com.brarorio.pixelsoldiers.scene2djp

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.brarorio.pixelsoldiers.state.message.EventJp

class ButtonEvent {
    companion object {
        @JvmStatic
        fun setEvent(actor: Actor, eventJp: EventJp) {
            // ChangeListener reacts to scene2d ChangeEvents, which buttons fire when clicked or
            // toggled, not to raw touch input.
            actor.addListener(object : ChangeListener() {
                override fun changed(changeEvent: ChangeEvent, actor: Actor) {
                    eventJp.triggered()
                }
            })
        }

        @JvmStatic
        fun setEventWithClickSound(actor: Actor, eventJp: EventJp) {
            actor.addListener(object : ChangeListener() {
                override fun changed(changeEvent: ChangeEvent, actor: Actor) {
                    TextButtonJP.playClickedSound()
                    eventJp.triggered()
                }
            })
        }
    }
}
