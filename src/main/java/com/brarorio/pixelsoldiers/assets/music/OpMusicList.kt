package com.brarorio.pixelsoldiers.assets.music

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.audio.Music
import com.brarorio.pixelsoldiers.assets.AssetDisposal

const val MAX_OP_MUSIC_FILES = 10

/**
 * opMusic0.ogg etc. need to be numbered in order
 */
class OpMusicList(private val musicPlayer: MusicPlayer) : ArrayList<Music>() {

    /**
     * The fixed seed gives the same order of track picks on every run.
     */
    private val random = kotlin.random.Random(586)

    private var lastPlayed = -1

    fun playOpMusic() {
        if (isEmpty()) {
            return
        }
        val music = getRandomMusic()
        // Tracks play once rather than looping, at opVol.
        musicPlayer.playMusic(music, false, opVol)
    }

    private fun getRandomMusic(): Music {
        var newPosition = 0

        // Try a limited number of times to avoid repeating the last track
        var maxLoops = 101
        // With one track, every draw is 0, so after 101 tries the same track plays again.
        while (maxLoops > 0) {
            maxLoops--
            newPosition = random.nextInt(this.size)
            if (newPosition != lastPlayed) {
                break
            }
        }

        lastPlayed = newPosition

        return this[newPosition]
    }

    fun isPlaying(): Boolean {
        forEach {
            if (it.isPlaying) {
                return true
            }
        }

        return false
    }

    fun dispose() {
        val assetDisposal = AssetDisposal()
        forEach { assetDisposal.dispose(it) }
        clear()
    }

    fun addMusic() {
        // Should call dispose() first before building up music.
        dispose()
        // The range is inclusive, so opMusic0 through opMusic10 are tried, 11 files.
        for (i in 0 .. MAX_OP_MUSIC_FILES) {
            try {
                this.add(Gdx.audio.newMusic(Gdx.files.internal("music/opMusic" + i + ".ogg")))
            } catch (e: Exception) {
                // Tracks that can't be loaded are skipped
            }
        }
    }

}
