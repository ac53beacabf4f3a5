package com.brarorio.pixelsoldiers.assets.music;

import com.badlogic.gdx.audio.Sound;

/**
 * A sound that plays nothing, for use where a sound is missing or not loaded yet. Play and loop
 * return -1, the id libGDX gives a sound that failed to start.
 */
public class NullSound implements Sound {
    private static final long NO_SOUND_ID = -1;

    @Override
    public long play() {
        return NO_SOUND_ID;
    }

    @Override
    public long play(float volume) {
        return NO_SOUND_ID;
    }

    @Override
    public long play(float volume, float pitch, float pan) {
        return NO_SOUND_ID;
    }

    @Override
    public long loop() {
        return NO_SOUND_ID;
    }

    @Override
    public long loop(float volume) {
        return NO_SOUND_ID;
    }

    @Override
    public long loop(float volume, float pitch, float pan) {
        return NO_SOUND_ID;
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void stop(long soundId) {
    }

    @Override
    public void pause(long soundId) {
    }

    @Override
    public void resume(long soundId) {
    }

    @Override
    public void setLooping(long soundId, boolean looping) {
    }

    @Override
    public void setPitch(long soundId, float pitch) {
    }

    @Override
    public void setVolume(long soundId, float volume) {
    }

    @Override
    public void setPan(long soundId, float pan, float volume) {
    }
}
