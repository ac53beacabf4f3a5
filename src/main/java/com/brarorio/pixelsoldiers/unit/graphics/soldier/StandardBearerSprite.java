/*
 * Decides where and how a unit's standard bearer is drawn. It checks whether the unit's assets
 * include a standard-bearer animation, finds which displayed infantry file carries the standard,
 * and supplies the frame to show. The pole appears only in the front rank of the middle file.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class StandardBearerSprite {
    private Unit unit;

    public StandardBearerSprite(Unit unit) { this.unit = unit; }

    /** Does this unit carry a standard. */
    public boolean isHasStandardBearer() {
        // The unit has a standard only when the asset container returns a standard-bearer
        // animation; a null animation means it has none.
        AnimateSprite animateSprite = unit.sprites.unitAssetContainer.getAnimateSpriteStandardBearer();
        if(animateSprite != null)
            return true;
        else
            return false;
    }

    /** Get the file which the standard bearer is in. */
    public int getStandardBearerFile() {

        int files = unit.unitFilesToDisplay.getNumberOfInfantryFilesToDisplay();
        int standardBearerFile;

        // handles cases of standard bearer with even and odd files:
        if (isEven(files)) {
            standardBearerFile = (files / 2) - 1;
        } else {
            standardBearerFile = files / 2;
        }

        return standardBearerFile;
    }

    private boolean isEven(int number) {
        return number % 2 == 0;
    }

    /** Determine where to draw the standard at what rank level. */
    public boolean isStandardPoleHere(int file, int rank) {

        // Only rank 0 of the bearer's file gets the pole.
        if (getStandardBearerFile() == file)
            if (rank == 0)
                return true;

        return false;

    }

    // Get sprite for rendering:

    public Sprite getSprite(float stateTime) {

        // This returns null when the unit has no standard-bearer animation, so callers must handle
        // null.
        Sprite sprite;
        AnimateSprite animateSprite = unit.sprites.unitAssetContainer.getAnimateSpriteStandardBearer();

        if (animateSprite != null)
            sprite = animateSprite.getKeyFrame(stateTime, 0);
        else
            sprite = null;

        return sprite;

    }
    /**
     * Works the same as getSprite but reads getAnimateSpriteStandardBearerMarsh, and returns null
     * when that animation is absent.
     */
    public Sprite getSpriteMarsh(float stateTime) {

        Sprite sprite;
        AnimateSprite animateSprite = unit.sprites.unitAssetContainer.getAnimateSpriteStandardBearerMarsh();

        if (animateSprite != null)
            sprite = animateSprite.getKeyFrame(stateTime, 0);
        else
            sprite = null;

        return sprite;

    }
}
