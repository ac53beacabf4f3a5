/*
 * Finds font files in a local "font/" folder first and in a shared subfolder second. A bitmap font
 * is built from a .fnt file plus a .png page, with a second try using a "_0"-suffixed page name.
 * TrueType lookups try "ttf" and then "otf". When no place has the font, both public lookups print
 * an error and end the process with System.exit(0) instead of returning null.
 */
package com.brarorio.pixelsoldiers.assets.style;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

class AssetsFontsFileLoader {

    private static final String dirLocal = "font/";
    private static final String dirShared = "font/[Shared Fonts]/";
    private static final String possibleSuffix = "_0";

    /**Loads a bitmap font from the local or shared font folder, exits if it is not found*/
    static BitmapFont fontLoad(String fontName){
        BitmapFont bmF = null;

        //load local fonts
        bmF = fontGet(fontName, dirLocal);

        //load shared fonts
        if(bmF==null){
            bmF = fontGet(fontName, dirShared);
        }

        // Reached only when neither folder gave a font.
        if(bmF==null){
            System.err.println("Font: '"+ fontName +"' NOT FOUND");
            System.exit(0);
        }

        return bmF;
    }

    /**Returns true type font file*/
    static FileHandle getTrueTypeFontFile(String fontName) {
        // The loop order lets the extension win over the folder: a shared "x.ttf" is found before
        // a local "x.otf".
        String[] fileSuffixes = { "ttf", "otf" };
        for (String suffix : fileSuffixes) {
            FileHandle fileHandle = getFileHandleIfExists(fontName, dirLocal, suffix);
            if (fileHandle != null) {
                return fileHandle;
            }
            fileHandle = getFileHandleIfExists(fontName, dirShared, suffix);
            if (fileHandle != null) {
                return fileHandle;
            }
        }

        System.err.println("Font: '" + fontName + "' NOT FOUND");
        System.exit(0);
        // Only satisfies the return type, because System.exit does not return normally.
        return null;
    }

    private static BitmapFont fontGet(String fontName, String dir){
        try {
            // Any exception here, such as a missing page, leads to a second try with the "_0"
            // page; for example "title" then looks for "font/title_0.png".
            BitmapFont bmF = new BitmapFont(Gdx.files.internal( dir+fontName+".fnt"), Gdx.files.internal( dir+fontName+".png"), false);
            return bmF;
        } catch (Exception e) {
            try {
                BitmapFont bmF = new BitmapFont(Gdx.files.internal( dir+fontName+".fnt"), Gdx.files.internal( dir+fontName+possibleSuffix+".png"), false);
                return bmF;
            } catch (Exception e2) {
                // Null tells fontLoad to try the next folder.
                return null;
            }
        }
    }

    private static FileHandle getFileHandleIfExists(String fontName, String dir, String fileSuffix) {
        // Existence is checked before returning, so a missing file gives null instead of a handle
        // to nothing.
        FileHandle fileHandle = Gdx.files.internal(dir + fontName + "." + fileSuffix);
        if (fileHandle.exists()) {
            return fileHandle;
        }
        return null;
    }
}
