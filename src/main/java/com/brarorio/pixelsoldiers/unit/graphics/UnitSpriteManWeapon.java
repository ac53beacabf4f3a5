/*
 * Picks the weapon sprite for each infantry figure by file (column) and rank (row). The standard
 * bearer's figure in rank 0 gets the pole. In era 0, main-type 0 infantry that have an alternate
 * weapon sprite use a pike-and-shot layout. All other units use the normal weapon sprite.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitSpriteManWeapon {

    private Unit unit;

    /**
     * Ranks 1 and 2 carry pikes; rank 0 and any deeper rank keep the sword.
     */
    private final int ranksThatHavePikes[] = {1, 2};

    UnitSpriteManWeapon(Unit unit) {
        this.unit = unit;
    }

    public Sprite getWeaponSprite(int file, int rank) {

        // The pole applies only to the front rank, in the bearer's own file.
        if (unit.sprites.standardBearerSprite.isHasStandardBearer() && rank == 0 && file == unit.sprites.standardBearerSprite.getStandardBearerFile()) {
            //this is the standard bearer pole
            return Assets.standardBearerPole;
        } else {

            if (isPikeAndShotInfantry()) {
                return getPikeAndShotInfantryWeaponSprite(file, rank);
            } else {
                return getNormalInfantryWeaponSprite();
            }
        }
    }

    private Sprite getNormalInfantryWeaponSprite() {
        return unit.sprites.unitAssetContainer.getSpriteInfantryWeapon();
    }

    private boolean isHasAlternateWeapon() {
        return unit.sprites.unitAssetContainer.getSpriteInfantryWeaponAlternate() != null;
    }

    private boolean isPikeAndShotInfantry() {
        // All three conditions must hold; otherwise every figure gets the normal weapon.
        return Era.getEra() == 0 && isHasAlternateWeapon() && unit.getMainType() == 0;
    }

    private Sprite getPikeAndShotInfantryWeaponSprite(int file, int rank) {
        // Example with 6 of a maximum 6 files shown and a leader attached: files 0, 4 and 5 are
        // swords, and files 1 to 3 have pikes in ranks 1 and 2. With only 2 files shown, file 1
        // has no sword exception.
        int numberOfInfantryFilesToDisplayMax = unit.unitFilesToDisplay.getNumberOfInfantryFilesToDisplayMax();
        int numberOfInfantryFilesToDisplay = unit.unitFilesToDisplay.getNumberOfInfantryFilesToDisplay();
        Sprite sword = unit.sprites.unitAssetContainer.getSpriteInfantryWeapon();
        Sprite pike = unit.sprites.unitAssetContainer.getSpriteInfantryWeaponAlternate();
        if (file == 0) {
            //the left flank is always sword
            return sword;
        } else if (numberOfInfantryFilesToDisplay == numberOfInfantryFilesToDisplayMax && unit.isLeaderAttached() && file == (numberOfInfantryFilesToDisplay - 2)) {
            //if leader attached third sword
            return sword;
        } else if (numberOfInfantryFilesToDisplay > 2 && file == (--numberOfInfantryFilesToDisplay)) {
            //must include right flank swordsman
            return sword;
        } else {
            for (int i = 0; i < ranksThatHavePikes.length; i++) {
                if (rank == ranksThatHavePikes[i]) {
                    return pike;
                }
            }
        }
        // Reached by any rank outside ranksThatHavePikes in a middle file.
        return sword;
    }
}
