/*
 * Holds the victory artwork of one campaign folder for every country, in three arrays indexed by
 * country id. load(campaignFolder) builds the path "units/<country>/Victory<folder>/" and reads
 * frames "0" and "1", a "weapon" region and an optional "flag" region. When there is no flag
 * region, the country's regular flag sprite from AssetsFlags is used. The getters index the arrays
 * directly, so load() must run first and ids must lie between 0 and numCountries-1.
 */
package com.brarorio.pixelsoldiers.assets.victory;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brarorio.pixelsoldiers.assets.AssetDisposal;
import com.brarorio.pixelsoldiers.assets.AssetGetter;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

class VictorySpritesCampaign {

    private AnimateSprite[] victorySoldierSprite;
    private Sprite[] victorySoldierWeaponSprite;
    private Sprite[] victoryFlagSprite;

    public void load(String campaignFolder) {
        int numCountries = CountryXml.getNumCountries();
        // Each load() makes new arrays sized to the current country count, replacing the earlier
        // ones.
        victorySoldierSprite = new AnimateSprite[numCountries];
        victorySoldierWeaponSprite = new Sprite[numCountries];
        victoryFlagSprite = new Sprite[numCountries];

        for (int i = 0; i < numCountries; i++) {
            String path = "units/" + CountryXml.getCountryName(i) + "/Victory" + campaignFolder + "/";
            Sprite sprite0 = new Sprite(AssetGetter.getAtlasRegionNoLog(path + "0"));
            Sprite sprite1 = new Sprite(AssetGetter.getAtlasRegionNoLog(path + "1"));
            // The two frames become one animation, given 0.2f as its first argument.
            victorySoldierSprite[i] = new AnimateSprite(0.2f, sprite0, sprite1);

            victorySoldierWeaponSprite[i] = new Sprite(AssetGetter.getAtlasRegionNoLog(path + "weapon"));
            TextureAtlas.AtlasRegion flagTextureRegion = AssetGetter.getAtlasRegionNoLog(path + "flag");
            // With folder "" and a country "X", the path looked up is "units/X/Victory/flag"; if
            // it is missing, AssetsFlags.getFlag("X") is used.
            if (flagTextureRegion == null) {
                victoryFlagSprite[i] = AssetsFlags.getFlag(CountryXml.getCountryName(i));
            } else {
                victoryFlagSprite[i] = new Sprite(flagTextureRegion);
            }
        }
    }

    public void dispose() {
        AssetDisposal disposal = new AssetDisposal();
        disposal.dispose(victorySoldierSprite);
        disposal.dispose(victorySoldierWeaponSprite);
        disposal.dispose(victoryFlagSprite);
    }


    public AnimateSprite getVictorySoldierSprite(int countryID) {
        // An id outside the array length throws ArrayIndexOutOfBoundsException, and a call before
        // load() throws NullPointerException.
        return victorySoldierSprite[countryID];
    }

    public Sprite getVictorySoldierWeaponSprite(int countryID) {
        return victorySoldierWeaponSprite[countryID];
    }

    public Sprite getVictoryFlagSprite(int countryID) {
        return victoryFlagSprite[countryID];
    }
}
