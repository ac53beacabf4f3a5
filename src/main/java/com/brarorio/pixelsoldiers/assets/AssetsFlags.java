/*
 * Keeps a static list of named flag sprites taken from atlas regions under "flags/", one per
 * country name and suffix. populateFlags always adds the plain set, and adds " Simple" and " Op"
 * variants only when the game or campaign offers them. Lookups then search the list by exact name.
 * init replaces the list with a new empty one and does not dispose the sprites in the old list.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assetobject.NamedSprite;
import com.brarorio.pixelsoldiers.xml.country.CountryString;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

import java.util.ArrayList;

public class AssetsFlags {

    /**
     * Names stay unique in this list because addFlag skips any name already present.
     */
    private static ArrayList<NamedSprite> flagSprites = new ArrayList<>();

    private static final String PATH_TO_FLAGS = "flags/";

    public static void addFlag(String flagName) {
        if (!isFlagAlreadyOnList(flagName)) {
            // Any exception while building the sprite prints the flag path and ends the process
            // with exit status 0.
            try {
                //go get the flag file and add it to the array
                flagSprites.add(new NamedSprite(flagName, new Sprite(AssetGetter.getAtlasRegion(PATH_TO_FLAGS + flagName))));
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage() + ": FLAG SPRITE NOT FOUND: " + PATH_TO_FLAGS + flagName);
                System.exit(0);
            }
        }
    }

    static void populateFlags() {
        populateSimpleFlags();
        populateCountryFlags();
        populateOpFlags();
    }

    private static void populateOpFlags() {
        if (GameJP.getPsGame().isOpCampaign()) {
            addFlagsWithSuffix(" Op");
        }
    }

    private static void populateSimpleFlags() {
        if (GameXml.isSimpleFlagsOptionAvailableForGame()) {
            addFlagsWithSuffix(" Simple");
        }
    }

    private static void populateCountryFlags() {
        addFlagsWithSuffix("");
    }

    /**
     * With two countries A and B and the suffix " Simple", this adds "A Simple", "B Simple" and
     * "Neutral Simple".
     */
    private static void addFlagsWithSuffix(String suffix) {
        for (int i = 0; i < CountryXml.getNumCountries(); i++) {
            addFlag(CountryXml.getCountryName(i) + suffix);
        }
        addFlag("Neutral" + suffix);
    }

    /**
     * Maps the country index to its name for the active campaign, then looks that name up.
     */
    public static Sprite getFlagForCurrentCampaign(int Country) {
        String flagName = CountryString.getCountryNameForActiveCampaign(Country);
        return getFlag(flagName);
    }

    /**
     * Linear, exact, case-sensitive name match. Returns null when nothing matches, for example
     * when a " Simple" flag is asked for but that set was never populated.
     */
    public static Sprite getFlag(String flag) {
        int noFlagSprites = flagSprites.size();
        for (int i = 0; i < noFlagSprites; i++) {
            if (flag.contentEquals(flagSprites.get(i).getName())) {
                return flagSprites.get(i);
            }
        }
        return null;
    }

    public static Sprite getSimpleUnitFlag(String flagName) {
        return getFlag(flagName + " Simple");
    }

    public static Sprite getOpFlag(String flagName) {
        return getFlag(flagName + " Op");
    }

    private static boolean isFlagAlreadyOnList(String flagName) {
        final int numOfFlagsOnArrayList = flagSprites.size();
        for (int i = 0; i < numOfFlagsOnArrayList; i++) {
            if (flagSprites.get(i).getName().contentEquals(flagName)) {
                return true;
            }
        }
        return false;
    }

    public static void init() {
        flagSprites = new ArrayList<>();
    }

    /**
     * Disposes each sprite but leaves it in the list until init replaces the list.
     */
    public static void dispose() {
        if (flagSprites != null) {
            for (int i = 0; i < flagSprites.size(); i++) {
                flagSprites.get(i).dispose();
            }
        }
    }

}
