/*
 * Loops a Sound as background music and keeps the id of its one loop instance. The value -1 means
 * that nothing is looping, so playLoop starts at most one instance until stop resets the id.
 */
package com.brarorio.pixelsoldiers.assets.music

import com.badlogic.gdx.audio.Sound
import com.brarorio.pixelsoldiers.Loggy

class SoundAsMusic(private val sound: Sound) {

    private val noSound: Long = -1
    private var soundId: Long = noSound

    val isLoopPlaying: Boolean
        get() = soundId != noSound

    fun playLoop(volume: Float) {
        try {
            if (!isLoopPlaying) {
                soundId = sound.loop(volume)
            }
        } catch (e: Exception) {
            Loggy.Log("Couldn't play SoundAsMusic")
        }
    }

    fun stop() {
        sound.stop(soundId)
        soundId = noSound
    }

    fun dispose() {
        // Stopping first ends the loop and resets the id before the sound is released.
        stop()
        sound.dispose()
    }

}
