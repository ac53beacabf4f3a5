/*
 * Starts music tracks and looping sounds only while the music setting is enabled. It records each
 * one it starts, so stopAllMusic can later stop them all and empty both lists.
 */
package com.brarorio.pixelsoldiers.assets.music

import com.badlogic.gdx.audio.Music
import com.brarorio.pixelsoldiers.settings.Settings

class MusicPlayer {

    private val musicLastPlayed = ArrayList<Music>()
    private val soundAsMusicLastPlayed = ArrayList<SoundAsMusic>()

    fun playMusic(music: Music, loop: Boolean, volume: Float) {
        if (!Settings.musicSetting.enabled) return

        // The volume is set even when the track is already playing, so a repeat call only adjusts
        // the volume and does not restart the track.
        music.volume = volume
        if (!music.isPlaying) {
            music.play()
            music.isLooping = loop
            // Only a track started here is recorded; one that was already playing is not added
            // again.
            musicLastPlayed.add(music)
        }
    }

    fun playSoundAsMusicLoop(soundAsMusic: SoundAsMusic, volume: Float) {
        if (!Settings.musicSetting.enabled) return

        if (!soundAsMusic.isLoopPlaying) {
            soundAsMusic.playLoop(volume)
            soundAsMusicLastPlayed.add(soundAsMusic)
        }
    }

    fun stopAllMusic() {
        musicLastPlayed.forEach { stopMusic(it) }
        musicLastPlayed.clear()
        soundAsMusicLastPlayed.forEach { it.stop() }
        soundAsMusicLastPlayed.clear()
    }

    private fun stopMusic(music: Music) {
        if (music.isPlaying) {
            music.stop()
        }
    }

}
