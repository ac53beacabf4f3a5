/*
 * Plays two looping ambience tracks, a general one and a sea one, each at a fixed volume.
 * loadAudio must run before any play, stop or dispose call, because those use the static Music
 * fields directly. Playback is gated twice: by the flag passed to playBackgroundAmbience, and
 * again by Settings.ambienceEnabled inside play.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.brarorio.pixelsoldiers.settings.Settings;

public class AssetsAmbience {
    private static Music ambience;
    private static Music ambienceSea;

    private static final float AMBIENCE_VOLUME = 0.3f;
    private static final float AMBIENCE_SEA_VOLUME = 0.1f;

    static void loadAudio(){
        ambience = Gdx.audio.newMusic(Gdx.files.internal("music" + "/" + "ambience.ogg"));
        ambienceSea = Gdx.audio.newMusic(Gdx.files.internal("music" + "/" + "ambienceSea.ogg"));
        ambienceSea.setVolume(AMBIENCE_SEA_VOLUME);
        ambience.setVolume(AMBIENCE_VOLUME);
    }

    private static void playSeaAmbience() {
        play(ambienceSea);
    }

    /**
     * When enabled, the general track starts and the sea track is either started or stopped
     * depending on the level. When disabled, both stop. Example: (true, false) plays the general
     * ambience and stops any sea ambience still running.
     */
    public static void playBackgroundAmbience(boolean ambienceEnabled, boolean isSeaOnThisLevel) {
        if (ambienceEnabled){
            playBackgroundAmbience();
            if (isSeaOnThisLevel) {
                playSeaAmbience();
            } else {
                ambienceSea.stop();
            }
        } else {
            stopAll();
        }
    }

    private static void playBackgroundAmbience() {
        play(ambience);
    }

    private static void play(Music music) {
        if (Settings.ambienceEnabled) {
            // Skipping a track that is already playing keeps repeated calls from restarting its
            // loop.
            if (!music.isPlaying()) {
                music.setLooping(true);
                music.play();
            }
        }
    }

    public static void dispose() {
        AssetDisposal assetDisposal = new AssetDisposal();
        assetDisposal.dispose(ambience);
        assetDisposal.dispose(ambienceSea);
    }

    public static void stopAll() {
        ambience.stop();
        ambienceSea.stop();
    }
}
