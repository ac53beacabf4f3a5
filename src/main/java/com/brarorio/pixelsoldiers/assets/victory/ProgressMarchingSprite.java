/*
 * Caches a two-frame marching animation for each country name, loading its atlas frames on the
 * first request. The cache list is static and shared by every instance, and load() replaces it
 * with an empty list, so load() must run before getSprite(). Lookup is a linear scan that compares
 * each entry's name.
 */
package com.brarorio.pixelsoldiers.assets.victory;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brarorio.pixelsoldiers.assets.AssetDisposal;
import com.brarorio.pixelsoldiers.assets.AssetGetter;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

import java.util.ArrayList;

public class ProgressMarchingSprite {

    /**
     * Static, so calling load() on any instance clears the cache for every instance.
     */
    private static ArrayList<AnimateSprite> countryProgressMarchingSpriteList;

    public void load(){
        countryProgressMarchingSpriteList = new ArrayList<>();
    }

    public AnimateSprite getSprite(String countryName){
        if(isHasNoSpriteForThisCountryYet(countryName)){
            loadIntoList(countryName);
        }

        return getSpriteInList(countryName);
    }

    private void loadIntoList(String countryName){
        // The check is repeated here so this method never adds a second entry for a name that is
        // already cached.
        if(isHasNoSpriteForThisCountryYet(countryName)){
            Sprite sprite0 = new Sprite(getTextureRegion(countryName, 0));
            Sprite sprite1 = new Sprite(getTextureRegion(countryName, 1));

            AnimateSprite animateSprite = new AnimateSprite(0.06f, sprite0, sprite1 );
            // The name is what getSpriteInList matches on, so without it the entry could never be
            // found again.
            animateSprite.setName(countryName);

            countryProgressMarchingSpriteList.add(animateSprite);
        }
    }

    private static TextureAtlas.AtlasRegion getTextureRegion(String countryName, int id){
        // Two layouts are tried; for "France" with id 1, "units/Progress Marching/France/right1"
        // is tried first, then "units/France/Progress Marching/right1".
        TextureAtlas.AtlasRegion tR = AssetGetter.getAtlasRegion("units/Progress Marching/"+countryName+"/right" + id);
        if(tR==null){
            tR = AssetGetter.getAtlasRegion("units/" + countryName + "/Progress Marching/right" + id);
        }
        return tR;
    }

    private boolean isHasNoSpriteForThisCountryYet(String countryName){
        if(getSpriteInList(countryName) == null){
            return true;
        }
        return false;
    }

    private AnimateSprite getSpriteInList(String countryName){
        for(int i = 0; i< countryProgressMarchingSpriteList.size(); i++){
            // contentEquals needs an exact, case-sensitive match.
            if(countryProgressMarchingSpriteList.get(i).getName().contentEquals(countryName)){
                return countryProgressMarchingSpriteList.get(i);
            }
        }
        return null;
    }

    public void dispose(AssetDisposal assetDisposal) {
        assetDisposal.disposeAnimateSpriteList(countryProgressMarchingSpriteList);
    }
}
