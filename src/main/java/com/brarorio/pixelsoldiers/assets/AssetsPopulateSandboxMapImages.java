package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brarorio.pixelsoldiers.level.custommap.AssetsCustomMaps;
import com.brarorio.pixelsoldiers.uihelpers.SandboxMapImage;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

import java.util.ArrayList;

/**
 * Fills Assets.sandboxMapImageList with one preview image per sandbox level for the sandbox menu.
 * The level list must be built first, custom maps included.
 */
class AssetsPopulateSandboxMapImages {

    private static final String sandboxPath = "maps/sandbox/";
    private static final String suffix = ".png";

    private static final String customMapsPath = AssetsCustomMaps.PATH_TO_CUSTOM_MAPS_USER;

    /**
     * Load map images for the sandbox menu
     */
    static void loadSandboxMapImages() {
        // Replaces any earlier list rather than appending, so a second call rebuilds it from
        // scratch.
        Assets.sandboxMapImageList = new ArrayList<SandboxMapImage>();

        populateSandboxAndCustomMapImages(LevelXmlCollection.getSandboxOrder().getAsArrayOfStrings());
    }

    /**
     * Create the sandbox map image so we can display the map in the menu
     */
    private static void populateSandboxAndCustomMapImages(String[] sandboxLevels) {

        // List order follows sandboxLevels. A level with no image in either folder is skipped, and
        // the menu shows the parchment for it instead.
        for (int i=0; i<sandboxLevels.length; i++) {
            //logic for standard maps reading from sandbox folder
            try {
                // Loads path + name + ".png", e.g. "maps/sandbox/" + name + ".png". Any exception
                // falls back to the custom maps folder.
                createMapImageAndAddToList(sandboxLevels[i], sandboxPath);
            } catch (Exception e) {

                //If we get here then just try and load from custom maps path
                try {
                    createMapImageAndAddToList(sandboxLevels[i], customMapsPath);
                } catch (Exception e2) {
                    // If this throws an exception then the map just isn't available
                }

            }

        }

    }

    private static void createMapImageAndAddToList(String mapName, String path) {
        TextureRegion textureRegion = new TextureRegion();
        textureRegion.setRegion(new Texture(path + mapName + suffix));
        SandboxMapImage sandboxMapImage = new SandboxMapImage(mapName, textureRegion);
        // Added only after the Texture is built, so a failed load adds nothing.
        Assets.sandboxMapImageList.add(sandboxMapImage);
    }
}
