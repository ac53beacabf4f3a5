/*
 * Builds the sprite assets for every unit element in the unit-stats XML and registers each unit's
 * flag. For each unit it resolves atlas directories through AssetsUnitDirectory and creates a new
 * UnitAssetContainer. It fills the small soldier sprites through AssetUnitSoldierSprite, then adds
 * big, shadow, dead and weapon sprites from the shared texture atlas. It then appends the
 * container to Assets.unitAssetContainers. Sprites with several possible locations are tried in a
 * fixed order. When every option for a required sprite fails, the method prints the path it
 * searched and calls System.exit(0).
 */
package com.brarorio.pixelsoldiers.assets.assetunits;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;

public class AssetUnit {

    /**
     * Needs Assets.unitStatsXmlRoot and Assets.textureAtlas to be loaded first, since both are
     * read with no checks. Units are processed and appended in document order.
     */
    public static void populateUnitAndFlagSpriteList(){

        Array<XmlReader.Element> unitList = Assets.unitStatsXmlRoot.getChildrenByName("unit");
        // creates new instance of assetsUnitDirectory used by sprite method
        AssetsUnitDirectory assetsUnitDirectory = new AssetsUnitDirectory();
        UnitXmlFactory unitXmlFactory = new UnitXmlFactory();//new instance of unit factory

        // go through every single unit with a for loop
        for (int i = 0; i < unitList.size; i++){
            XmlReader.Element individualUnit = unitList.get(i);
            UnitXml unitXml = unitXmlFactory.getNewUnitXmlWithAttributesFromXmlElement(individualUnit);
            String unitName         = individualUnit.get("name");    // e.g. Rifles
            String unitDeadName     = individualUnit.get("deadName");
            String unitWeaponSprite = individualUnit.get("infantryWeaponSprite");
            String flagSpriteName   = individualUnit.get("flag");
            String unitTypeString   = individualUnit.get("type");     // e.g. infantry
            int unitTypeInt = UnitTypeXml.getTypeIntFromTypeString(unitTypeString);
            String unitCountry      = individualUnit.get("country"); // e.g. British
            // Must run before any read of directoryInfantry or directoryBig below.
            assetsUnitDirectory.setDirectories(individualUnit,unitName,unitTypeString,unitCountry);

            // directories used for unit assets
            String unitDeadDirectory      = "units/Dead/" + unitDeadName; // e.g. units/Dead/British
            String unitDeadDirectoryAlt   = "units/Dead/" + unitName + " " + unitTypeString; // e.g. units/Dead/Warrior Machine Gun Units
            // These three paths are candidates for the dead sprites, tried later in the order
            // Alt2, Alt, then the plain dead-name path.
            String unitDeadDirectoryAlt2  = "units/Dead/" + unitXml.getDisplayName();
            String unitWeaponDirectory    = "units/Weapons/" + unitWeaponSprite;

            // populate unit assets container
            // create new instance of unit assets container
            Sprite gun;
            // The main type selects which sprite sets load. Types 3 to 6 get no small soldier
            // sprites. Types 2 to 6 get big sprites, and type 5 also needs shadows, so type 2 is
            // the one big type that also loads small sprites.
            int mainUnitType = UnitTypeXml.getMainTypeFromSubType(unitTypeInt);
            UnitAssetContainer unitAssetContainer = new UnitAssetContainer(unitCountry, unitName, unitTypeString);
            AssetUnitSoldierSprite.populateUnitAssetContainer(mainUnitType, unitAssetContainer, assetsUnitDirectory.directoryInfantry);
            if(isMainTypeBigSprite(mainUnitType)) {
                // try a single big sprite first, then an animated one
                try {
                    // A missing atlas region surfaces as an exception while the Sprite is built.
                    // That moves control from the static "big" frame to the two-frame big0/big1
                    // animation, and then to exit.
                    setSpriteBig(assetsUnitDirectory, unitAssetContainer);
                } catch (Exception e) {
                    try{
                        setSpriteBigAnimated(assetsUnitDirectory, unitAssetContainer);
                    }catch (Exception e2) {
                        System.err.println("Caught Exception: " + e2.getMessage() + ": BIG UNIT SPRITES NOT FOUND: " + assetsUnitDirectory.directoryBig);
                        System.exit(0);
                    }
                }
            }

            if(mainUnitType == 5){//aircraft
                try{
                    // Both shadowAir and shadowGround must exist in the big directory, or the
                    // program exits.
                    unitAssetContainer.setShadowSpriteAircraft(new Sprite(Assets.textureAtlas.findRegion(assetsUnitDirectory.directoryBig + "/shadowAir")),
                            new Sprite(Assets.textureAtlas.findRegion(assetsUnitDirectory.directoryBig + "/shadowGround")));
                }catch (Exception e){
                    System.err.println("Caught Exception: " + e.getMessage() + ": AIR SHADOW SPRITES NOT FOUND: " + assetsUnitDirectory.directoryBig);
                    System.exit(0);
                }
            }

            // get unit dead sprites
                // try the display name first, then name and type, then the dead name
            try {
                // Each attempt needs all three frames 0, 1 and 2. One missing frame abandons that
                // directory and moves to the next candidate.
                unitAssetContainer.setSpriteDead(getDeadSpriteArrayFromDirectory(unitDeadDirectoryAlt2));
            } catch (Exception e) {
                try{
                    unitAssetContainer.setSpriteDead(getDeadSpriteArrayFromDirectory(unitDeadDirectoryAlt));
                }catch (Exception e2) {
                    try{
                        unitAssetContainer.setSpriteDead(getDeadSpriteArrayFromDirectory(unitDeadDirectory));
                    }catch (Exception e3) {
                        System.err.println("Caught Exception: " + e3.getMessage() + ": DEAD SPRITES NOT FOUND: " + unitDeadDirectoryAlt2 + " NOR " + unitDeadDirectory + " NOR " + unitDeadDirectoryAlt);
                        System.exit(0);
                    }
                }
            }
            // get unit weapon sprite
            try {
                // The weapon sprite is required for every unit, whatever its type.
                gun = new Sprite(Assets.textureAtlas.findRegion(unitWeaponDirectory));
                unitAssetContainer.setSpriteInfantryWeapon(gun);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage() + ": UNIT WEAPON NOT FOUND: " + unitWeaponDirectory);
                System.exit(0);
            }
            // get alternate gun sprite
            Sprite weaponSpriteAlternate = getInfantryWeaponSpriteAlternate(unitWeaponDirectory);
            // Optional: the region name is the weapon path with Alt appended, for example
            // units/Weapons/<sprite>Alt. A null result just leaves the alternate unset.
            if (weaponSpriteAlternate != null) {
                unitAssetContainer.setSpriteInfantryWeaponAlternate(weaponSpriteAlternate);
            }

            Assets.unitAssetContainers.add(unitAssetContainer);
            // The flag attribute is passed as read, and only after the container has been stored.
            AssetsFlags.addFlag(flagSpriteName);
        }
    }

    /* SPRITES */
    private static Sprite[] getDeadSpriteArrayFromDirectory(String directoryToFind){
        // Returns six sprites built from frames 0, 1 and 2. Slots 0 to 2 end up flipped
        // horizontally, because each sprite is flipped after it is stored. Slots 3 to 5 hold fresh
        // unflipped sprites of the same frames. For example, frame 1 lands flipped in slot 1 and
        // unflipped in slot 4.
        Sprite dead;
        Sprite deadLeft[];
        deadLeft = new Sprite[6];
        for (int i = 0; i < 3; i++){
            dead = new Sprite(Assets.textureAtlas.findRegion(directoryToFind + "/" + i));
            deadLeft[i] = dead;
            dead.flip(true,false);
            deadLeft[i+3] = new Sprite(Assets.textureAtlas.findRegion(directoryToFind + "/" + i));
        }
        return deadLeft;
    }

    /**
     * Builds two 0.2 s animations from big0 and big1. The second uses the same frames with 12
     * bottom pixels cropped, and both are handed to the container together.
     */
    private static void setSpriteBigAnimated(AssetsUnitDirectory assetsUnitDirectory, UnitAssetContainer unitAssetContainer) {
        Sprite big0 = new Sprite(Assets.textureAtlas.findRegion(assetsUnitDirectory.directoryBig + "/big0"));
        Sprite big1 = new Sprite(Assets.textureAtlas.findRegion(assetsUnitDirectory.directoryBig + "/big1"));
        final float frameDuration = 0.2f;
        AnimateSprite animateSpriteBig = new AnimateSprite(frameDuration, big0, big1);

        Sprite big0Use = AssetUnitSoldierSprite.getBigSpriteMinusBottomPixels(assetsUnitDirectory.directoryBig + "/big0");
        Sprite big1Use = AssetUnitSoldierSprite.getBigSpriteMinusBottomPixels(assetsUnitDirectory.directoryBig + "/big1");
        AnimateSprite animateSpriteBigUse = new AnimateSprite(frameDuration, big0Use, big1Use);
        unitAssetContainer.setAnimateSpriteBig(animateSpriteBig, animateSpriteBigUse);
    }

    /**
     * Stores the static big frame together with a copy cropped by 12 bottom pixels.
     */
    private static void setSpriteBig(AssetsUnitDirectory assetsUnitDirectory, UnitAssetContainer unitAssetContainer) {
        unitAssetContainer.setSpriteBig(new Sprite(Assets.textureAtlas.findRegion(assetsUnitDirectory.directoryBig + "/big")),
                AssetUnitSoldierSprite.getBigSpriteMinusBottomPixels(assetsUnitDirectory.directoryBig + "/big"));
    }

    private static Sprite getInfantryWeaponSpriteAlternate(String unitWeaponDirectory) {
        // findRegion returns null for an unknown name, so a missing alternate gives null here
        // rather than an exception.
        TextureAtlas.AtlasRegion altRegion = Assets.textureAtlas.findRegion(unitWeaponDirectory + "Alt");
        if (altRegion != null) {
            Sprite gunAlt = new Sprite(altRegion);
            return gunAlt;
        } else {
            return null;
        }
    }

    private static boolean isMainTypeBigSprite(int mainUnitType) {
        // True for main types 2 through 6 inclusive.
        return mainUnitType == 2 || mainUnitType == 6 ||
                mainUnitType == 5 || mainUnitType == 4 ||
                mainUnitType == 3;
    }
}
