/*
 * Holds the game's music handles in static fields and sends all playback through one shared
 * MusicPlayer instance, which the op-music list is also built with. setup() must run before any
 * play or dispose call, because menuMusic and marchIntro stay null until then. Victory music is
 * picked per country, with a flag telling CountryXml whether that country is the player's current
 * one.
 */
package com.brarorio.pixelsoldiers.assets.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.brarorio.pixelsoldiers.assets.AssetDisposal;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class AssetsMusic {

    private static Music menuMusic;
    private static SoundAsMusic marchIntro;
    private static final MusicPlayer musicPlayer = new MusicPlayer();
    /**
     * Constructed with the same musicPlayer instance, so the op-music list and the direct play
     * calls share one player.
     */
    private static final OpMusicList opMusicList = new OpMusicList(musicPlayer);

    public static void setup(){
        menuMusic = Gdx.audio.newMusic(Gdx.files.internal("music/menuMusic.ogg"));

        marchIntro = new SoundAsMusic(Gdx.audio.newSound(Gdx.files.internal("music/marchIntro.ogg")));

        opMusicList.addMusic();
    }

    public static void playMenuMusic(){
        // The menu track loops at full volume, and the march intro is started right after it
        // through the same player.
        playMusic(menuMusic, true, 1f);
        playMenuMarch();
    }

    public static void playMenuMarch(){
        // At 0.08 the march plays far quieter than the menu track, which plays at 1.
        playSoundAsMusicLoop(marchIntro, 0.08f);
    }

    public static void playOpMusic(){
        opMusicList.playOpMusic();
    }

    public static boolean isOpMusicPlaying(){
        return opMusicList.isPlaying();
    }

    public static void playVictoryMusic(int countryID){
        playMusic(getVictoryMusic(countryID), false, 1f);
    }

    public static void stopAllMusic(){
        musicPlayer.stopAllMusic();
    }

    private static void playMusic(Music music, boolean loop, float volume){
        musicPlayer.playMusic(music, loop, volume);
    }

    /**Plays a sound as music, it can be looped*/
    private static void playSoundAsMusicLoop(SoundAsMusic soundAsMusic, float volume){
        musicPlayer.playSoundAsMusicLoop(soundAsMusic, volume);
    }

    private static Music getVictoryMusic(int countryID){
        boolean playerCountry = false;
        // The flag is true only for an exact match with Settings.playerCurrentCountry; for
        // example, if the player's country is 3, then id 3 gives true and id 4 gives false.
        if(countryID== Settings.playerCurrentCountry){
            playerCountry = true;
        }

        return CountryXml.getVictoryMusic(countryID, playerCountry);
    }

    /**
     * Releases the two assets loaded in setup(), then hands the list's own assets to its
     * dispose().
     */
    public static void dispose(){
        AssetDisposal assetDisposal = new AssetDisposal();
        assetDisposal.dispose(menuMusic);
        assetDisposal.dispose(marchIntro);

        opMusicList.dispose();
    }
}
