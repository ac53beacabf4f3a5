/*
 * Holds one eleven-frame gun smoke animation built from atlas regions. setup must run before the
 * getter returns anything but null. dispose releases the animation through AssetDisposal.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class GunSmokeAssets {

    private AnimateSprite gunSmokeAnimatedSprite;

    public AnimateSprite getGunSmokeAnimatedSprite() {
        return gunSmokeAnimatedSprite;
    }

    public void setup() {

        // This value is AnimateSprite's speed argument. The army sprites pass 0.2f in the same
        // place.
        float animationSpeed = 5f;
        // Frames gunSmoke0 to gunSmoke10 are loaded and passed to AnimateSprite in that order. A
        // missing frame is logged by getAtlasRegion and yields a null region for its Sprite.
        Sprite gunSmoke0 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke0"));
        Sprite gunSmoke1 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke1"));
        Sprite gunSmoke2 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke2"));
        Sprite gunSmoke3 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke3"));
        Sprite gunSmoke4 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke4"));
        Sprite gunSmoke5 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke5"));
        Sprite gunSmoke6 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke6"));
        Sprite gunSmoke7 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke7"));
        Sprite gunSmoke8 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke8"));
        Sprite gunSmoke9 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke9"));
        Sprite gunSmoke10 = new Sprite(AssetGetter.getAtlasRegion("gunSmoke/gunSmoke/gunSmoke10"));

        gunSmokeAnimatedSprite = new AnimateSprite(animationSpeed, gunSmoke0, gunSmoke1, gunSmoke2, gunSmoke3, gunSmoke4, gunSmoke5, gunSmoke6, gunSmoke7, gunSmoke8, gunSmoke9, gunSmoke10);
    }

    public void dispose() {
        AssetDisposal assetDisposal = new AssetDisposal();
        assetDisposal.dispose(gunSmokeAnimatedSprite);
    }
}
