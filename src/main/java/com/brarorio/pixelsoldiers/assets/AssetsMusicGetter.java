/*
 * Opens a music file from the internal "music/" folder, preferring .ogg and falling back to .mp3
 * under the same base name. The base name is kept in a static field shared by the helper methods,
 * so getMusic sets it before building any file handle.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

class AssetsMusicGetter {

    private static String fileName = "";

    private final static String dir = "music/";

    /**
     * Opens the music only to test that it exists, then disposes it at once, so a true result
     * leaves no open Music behind.
     */
    static boolean isExists(String fileName) {
        Music music = getMusic(fileName);
        if (music == null) {
            return false;
        }
        music.dispose();
        return true;
    }

    /**
     * "theme" tries "music/theme.ogg" and then "music/theme.mp3". If neither exists, the method
     * returns null.
     */
    static Music getMusic(String fileNamePart1) {
        fileName = fileNamePart1;
        if (getFileHandleAsOgg().exists()) {
            return Gdx.audio.newMusic(getFileHandleAsOgg());
        } else if (getFileHandleAsMp3().exists()) {
            return Gdx.audio.newMusic(getFileHandleAsMp3());
        }
        return null;
    }

    private static FileHandle getFileHandle(String fileExtension) {
        return Gdx.files.internal(dir + fileName + fileExtension);
    }

    private static FileHandle getFileHandleAsOgg() {
        return getFileHandle(".ogg");
    }

    private static FileHandle getFileHandleAsMp3() {
        return getFileHandle(".mp3");
    }
}
