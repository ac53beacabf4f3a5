/*
 * Builds the soldier picture shown in the middle of a sandbox unit box. setupSoldierImage reads
 * the owning box's unit XML and its boxX, boxY, boxW and boxH, so those bounds must be set before
 * it runs. It picks a sprite, scales it by unit type and centres it on the inner box, lowering
 * trains a little. The result is left in the public soldierImage field for the box to tint, add to
 * its group and attach listeners to.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.box;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class ImageSoldier {

    /**
     * Back-reference to the owning box; its unitXml and bounds are read during setup.
     */
    SandboxUnitBox sandboxUnitBox;
    public Image soldierImage;

    ImageSoldier(SandboxUnitBox sandboxUnitBox){
        this.sandboxUnitBox = sandboxUnitBox;
    }


    /**
     * The owning box passes the background image's name here, so both images carry the same box ID
     * string.
     */
    public void setupSoldierImage(String name) {
        UnitXml unitXml = sandboxUnitBox.unitXml;

        // The sprite's country comes from getNonDupeCountry on the unit XML, not from the screen's
        // selected country.
        Sprite unitSprite = getUnitSpriteForImage(sandboxUnitBox.unitXml, sandboxUnitBox.unitXml.getNonDupeCountry());

        float spriteScale = getSoldierSpriteScale(unitXml.mainType);

        soldierImage = new Image(unitSprite);
        soldierImage.setName(name);
        // Scaling multiplies the sprite's own size, e.g. a 16x16 infantry sprite at 4.6 becomes
        // 73.6x73.6.
        soldierImage.setSize(soldierImage.getWidth() * spriteScale, soldierImage.getHeight() * spriteScale);
        // Centring uses boxX + boxW/2 - width/2; a 90-wide box with a 73.6-wide image starts the
        // image 8.2 in from boxX.
        soldierImage.setPosition(sandboxUnitBox.boxX + sandboxUnitBox.boxW / 2 - soldierImage.getWidth() / 2,
                sandboxUnitBox.boxY + sandboxUnitBox.boxH / 2 - soldierImage.getHeight() / 2
                        + getYoffset(unitXml));
    }

    private float getYoffset(UnitXml unitXml) {
        if (unitXml.isTrain()) {
            return -10;
        }
        return 0;
    }

    /**
     * Tries three lookups in order: the first frame of the big animated sprite, then the big
     * static sprite, then the first frame of the normal animated sprite, and returns null if none
     * of them exists.
     */
    private Sprite getUnitSpriteForImage(UnitXml unitXml, int unitCountry) {
        UnitAssetContainer.Companion unitAssetContainer = UnitAssetContainer.Companion;

        AnimateSprite animateSpriteBigFromNameCountryAndType = unitAssetContainer.getAnimateSpriteBigFromNameCountryAndType(CountryXml.getCountryName(unitCountry), unitXml.unitName, unitXml.unitTypeString);
        if (animateSpriteBigFromNameCountryAndType != null) {
            return animateSpriteBigFromNameCountryAndType.getKeyFrame(0, 0);
        } else {
            Sprite spriteBigFromNameCountryAndType = unitAssetContainer.getSpriteBigFromNameCountryAndType(CountryXml.getCountryName(unitCountry), unitXml.unitName, unitXml.unitTypeString);
            if (spriteBigFromNameCountryAndType != null) {
                return spriteBigFromNameCountryAndType;
            } else {
                AnimateSprite animateSpriteFromNameCountryAndType = unitAssetContainer.getAnimateSpriteFromNameCountryAndType(CountryXml.getCountryName(unitCountry), unitXml.unitName, unitXml.unitTypeString);
                if (animateSpriteFromNameCountryAndType != null) {
                    return animateSpriteFromNameCountryAndType.getKeyFrame(0, 0);
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Types 2 to 6 get the 2.8 scale; every other value, including 0 and 1, gets 4.6.
     */
    float getSoldierSpriteScale(int mainType) {
        if (mainType == 2 || mainType == 3 || mainType == 4
                || mainType == 5 || mainType == 6) { // not infantry or cavalry
            return SandboxUnitBox.ART_TANK_AIR_SCALE;
        }
        return SandboxUnitBox.INF_CAV_SCALE;
    }


}
