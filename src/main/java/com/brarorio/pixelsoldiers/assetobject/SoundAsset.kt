package com.brarorio.pixelsoldiers.assetobject

import com.badlogic.gdx.audio.Sound

/**
 * A loaded sound found by its file name without extension, e.g. "musket" or "musketVolley".
 */
abstract class SoundAsset(val name: String, val sound: Sound) {

    fun dispose() {
        sound.dispose()
    }
}
