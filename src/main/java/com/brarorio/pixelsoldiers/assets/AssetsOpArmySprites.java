/*
 * Builds two-frame animated army sprites for each country, one for land and one for sea, from
 * atlas regions under that country's OpArmy folder. Both arrays are sized and indexed by the
 * country index from CountryXml. The getters return entries by that same index.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class AssetsOpArmySprites {

    private AnimateSprite[] opArmySpriteLand;   //animate sprite for Op mode units on land
    private AnimateSprite[] opArmySpriteSea;    //animate sprite for Op mode units on sea

    private static final String LAND = "land";
    private static final String SEA  = "sea";

    AssetsOpArmySprites(){
        setup();
    }

    private void setup(){

        int numberOfCountries = CountryXml.getNumCountries();

        opArmySpriteLand = new AnimateSprite[numberOfCountries];

        opArmySpriteSea = new AnimateSprite[numberOfCountries];

        for (int countryIndex=0; countryIndex<numberOfCountries; countryIndex++){
            // A country gets both its land and sea sprites only if its first land frame exists.
            // Otherwise both slots stay null, and the getters return null for that index. The
            // probe goes through getAtlasRegion, which logs a miss.
            if(getRegion(LAND, countryIndex, 0) != null){

                opArmySpriteLand[countryIndex] = getAnimateSprite(countryIndex, LAND);
                opArmySpriteSea[countryIndex] = getAnimateSprite(countryIndex, SEA);
            }
        }//end for loop

    }

    /**
     * Animates frames 0 and 1 of the given type, passing 0.2f as AnimateSprite's speed argument.
     */
    private AnimateSprite getAnimateSprite(int countryIndex, String unitType){
        return new AnimateSprite(0.2f,
                new Sprite(getRegion(unitType, countryIndex, 0)),
                new Sprite(getRegion(unitType, countryIndex, 1)));
    }

    /**
     * For type "sea", country index i and iteration 1, this looks up "units/" plus country i's
     * name plus "/OpArmy/sea1".
     */
    private TextureAtlas.AtlasRegion getRegion(String unitType, int countryIndex, int iteration){
        return  AssetGetter.getAtlasRegion("units" + "/"
                + CountryXml.getCountryName(countryIndex)
                + "/OpArmy/" + unitType + iteration);
    }

    public void dispose(){
        AssetDisposal assetDisposal = new AssetDisposal();
        assetDisposal.dispose(opArmySpriteLand);
        assetDisposal.dispose(opArmySpriteSea);
    }

    /**
     * An index outside 0 to numberOfCountries minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public AnimateSprite getCountryArmyAnimatedSpritesLand(int countryIndex){
        return opArmySpriteLand[countryIndex];
    }

    public AnimateSprite getCountryArmyAnimatedSpritesSea(int countryIndex){
        return opArmySpriteSea[countryIndex];
    }

}
