/*
 * Null-tolerant helpers that release libGDX resources. Every overload does nothing when given
 * null, and the collection overloads dispose each element in turn through the single-item
 * overloads. A Sprite is released by disposing its texture.
 */
package com.brarorio.pixelsoldiers.assets

import com.badlogic.gdx.audio.Music
import com.badlogic.gdx.audio.Sound
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.scenes.scene2d.ui.Skin
import com.brarorio.pixelsoldiers.assets.music.SoundAsMusic
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite

class AssetDisposal {

    /**
     * Disposes the texture rather than the sprite, so any other sprite drawing from the same
     * texture is also left unusable.
     */
    fun dispose(sprite: Sprite?) = sprite?.texture?.dispose()
    fun dispose(animateSprite: AnimateSprite?) = animateSprite?.dispose()
    fun dispose(textureAtlas: TextureAtlas?) = textureAtlas?.dispose()
    fun dispose(skin: Skin?) = skin?.dispose()
    fun dispose(music: Music?) = music?.dispose()
    fun dispose(sound: Sound?) = sound?.dispose()
    fun dispose(soundAsMusic: SoundAsMusic?) = soundAsMusic?.dispose()
    fun dispose(pixmap: Pixmap?) = pixmap?.dispose()

    fun dispose(sprites: Array<Sprite>?) {
        sprites?.forEach { dispose(it) }
    }

    fun dispose(animateSprites: Array<AnimateSprite>?) {
        animateSprites?.forEach { dispose(it) }
    }

    fun dispose(musicList: ArrayList<Music>?) {
        musicList?.forEach { dispose(it) }
    }

    /**
     * This has a separate name because ArrayList<AnimateSprite> and ArrayList<Music> erase to the
     * same JVM signature, so another dispose overload would clash.
     */
    fun disposeAnimateSpriteList(list: ArrayList<AnimateSprite>?) {
        list?.forEach { dispose(it) }
    }
}
