/*
 * Loads the small two-frame soldier animations for one unit into a UnitAssetContainer, and
 * supplies bottom-cropped sprite copies used for marsh variants and big sprites. Frame regions are
 * named with the directory, a slash, a prefix, then 0 or 1. The prefix is empty for the base set,
 * or sb, alt, up or right. The base set is required. The up and right sets are required only when
 * the game's unit-facing setting reports multi-facing sprites. Other missing sets are only logged.
 */
package com.brarorio.pixelsoldiers.assets.assetunits;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class AssetUnitSoldierSprite {

    /**
     * Loading runs only when the main type is none of 3, 4, 5 or 6; for those four types the
     * method leaves the container untouched.
     */
    public static void populateUnitAssetContainer(int mainUnitType, UnitAssetContainer unitAssetContainer, String directory) {
        // Read from the running game on each call, so the game object must exist before assets
        // load.
        boolean multDirection = GameJP.getPsGame().getGameUnitFacing().isSpritesMultiFacing();
        // small soldier sprites are only loaded for main types 5, 6, 3 and 4
        if (!(mainUnitType == 5 || mainUnitType == 6 || mainUnitType == 3 || mainUnitType == 4)){

            /* normal animated unit sprites */
            try {
                unitAssetContainer.setAnimateSprite(getAnimatedUnitSoldierSprite("",directory));
                unitAssetContainer.setAnimateSpriteMarsh(getAnimatedUnitSoldierSpriteMarsh("",directory));
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage() + ": SMALL UNIT SPRITES NOT FOUND: " + directory);
                System.exit(0);
            }

            /* standard bearer */
            try {
                // Each pair sets the plain animation before its marsh one. If only a marsh frame
                // is missing, the plain animation stays set without its marsh counterpart.
                unitAssetContainer.setAnimateSpriteStandardBearer(getAnimatedUnitSoldierSprite("sb",directory));
                unitAssetContainer.setAnimateSpriteStandardBearerMarsh(getAnimatedUnitSoldierSpriteMarsh("sb",directory));
            } catch (Exception e) {
                Loggy.Log(15, "No Standard Bearer Sprite: " + directory);
            }

                        /* alternate */
                try {
                    unitAssetContainer.setAnimateSpriteAlternate(getAnimatedUnitSoldierSprite("alt",directory));
                    unitAssetContainer.setAnimateSpriteAlternateMarsh(getAnimatedUnitSoldierSpriteMarsh("alt",directory));
                } catch (Exception e) {
                    Loggy.Log(15, "No Alternate Sprite: " + directory);
                }

                        /* Up */
                try {
                    unitAssetContainer.setAnimateSpriteUp(getAnimatedUnitSoldierSprite("up", directory));
                    unitAssetContainer.setAnimateSpriteUpMarsh(getAnimatedUnitSoldierSpriteMarsh("up", directory));
                } catch (Exception e) {
                    // The facing setting decides whether a missing up set ends the program or is
                    // only logged.
                    if (multDirection){
                        System.err.println("Caught Exception: " + e.getMessage() + ": No Up Facing Sprite: " + directory);
                        System.exit(0);
                    } else {
                        Loggy.Log(15, "No Up Facing Sprite: " + directory);
                    }
                }

                            /* Right, also used for the menu march */
                try {
                    // The menu march reuses the right frames at 0.059 s per frame instead of 0.2
                    // s. It is set first, so it remains even if the side or marsh lookups after it
                    // fail.
                    unitAssetContainer.setAnimateSpriteMenuMarch(getAnimatedUnitSoldierSprite("right", directory, 0.059f));
                    unitAssetContainer.setAnimateSpriteSide(getAnimatedUnitSoldierSprite("right", directory));
                    unitAssetContainer.setAnimateSpriteSideMarsh(getAnimatedUnitSoldierSpriteMarsh("right", directory));
                } catch (Exception e) {
                    if (multDirection) {
                        System.err.println("Caught Exception: " + e.getMessage() + ": No Right Facing Sprite: " + directory);
                        System.exit(0);
                    } else {
                        Loggy.Log(15, "No Right Facing Sprite: " + directory);
                    }
                }
        }
    }



    /**
     * Marsh frames are the same two regions cropped by 4 bottom pixels. For example, directory
     * units/British/Rifles with prefix up reads units/British/Rifles/up0 and up1.
     */
    private static AnimateSprite getAnimatedUnitSoldierSpriteMarsh(String extension, String directory) {
        return new AnimateSprite(
                0.2f,
                AssetUnitSoldierSprite.getSoldierSpriteMinusBottomPixels(directory + "/" + extension + "0"),
                AssetUnitSoldierSprite.getSoldierSpriteMinusBottomPixels(directory + "/" + extension + "1"));
    }

    private static AnimateSprite getAnimatedUnitSoldierSprite(String extension, String directory) {
        return new AnimateSprite(
                0.2f,
                getSprite(directory + "/" + extension + "0"),
                getSprite(directory + "/" + extension + "1"));
    }
    /**
     * Same lookup as the two-argument form, with a caller-chosen frame duration.
     */
    private static AnimateSprite getAnimatedUnitSoldierSprite(String extension, String directory, float speed) {
        return new AnimateSprite(
                speed,
                getSprite(directory + "/" + extension + "0"),
                getSprite(directory + "/" + extension + "1"));
    }

    private static Sprite getSprite(String directory){
        return new Sprite(Assets.textureAtlas.findRegion(directory));
    }

    public static Sprite getSoldierSpriteMinusBottomPixels(String directory){
        final int bottomPadding = 4; // default value is 4 pixels but for big sprites is 12pixels
        return getSpriteMinusBottomPixels(directory, bottomPadding);
    }
    public static Sprite getBigSpriteMinusBottomPixels(String directory){
        final int bottomPadding = 12; // default value is 4 pixels but for big sprites is 12pixels
        return getSpriteMinusBottomPixels(directory, bottomPadding);
    }

    /**
     * The Sprite's region-relative rectangle starts at the top-left, so keeping height minus
     * padding drops the bottom rows. For example, a 16x20 region with padding 4 becomes 16x16. A
     * missing region fails at getRegionWidth.
     */
    private static Sprite getSpriteMinusBottomPixels(String directory, int bottomPadding) {
        TextureAtlas.AtlasRegion region = Assets.textureAtlas.findRegion(directory);
        return new Sprite(
                region,
                0,
                0,
                region.getRegionWidth(),
                region.getRegionHeight() - bottomPadding
        );
    }
}
