/*
 * Picks the sprite to draw for each soldier figure, for dead figures, for big units and for an
 * aircraft shadow, and chooses the normal or marsh variant from the tile. The constructor builds
 * the standard bearer, flag and weapon helpers from the unit. setSprites must then be called with
 * an asset container before any getter, because every sprite field stays null until then. A
 * soldier lookup checks the leader slot first, then the standard bearer slot, then the facing. The
 * horizontal flip of a big unit is stored here and updated from the change in its render x.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.terrain.Marshlands;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.unit.BigSprite;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.facing.UnitFacing;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.StandardBearerSprite;

//this class contains all of the man sprites and sprites for big units

public class UnitSprites {

    //people
    private AnimateSprite animateSpriteMan; //down
    private AnimateSprite animateSpriteManMarsh;
    private AnimateSprite animateSpriteManSide; //left/right
    private AnimateSprite animateSpriteManSideMarsh;
    private AnimateSprite animateSpriteManUp; //up
    private AnimateSprite animateSpriteManUpMarsh;
    private AnimateSprite animateSpriteBig;
    private AnimateSprite animateSpriteBigMarsh;

    private Sprite spriteBig;
    private Sprite spriteBigMarsh;
    /**
     * Indexed by file in getUnitDeadSprite.
     */
    private Sprite [] spriteDead;
    private Sprite spriteAircraftShadowAir;

    /**
     * Changed only through setSpriteFlippedBig, which ignores the request for units that BigSprite
     * does not report as big.
     */
    private boolean spriteFlippedBig = false;
    BigSprite bigSprite = new BigSprite();

    private Unit unit;
    public StandardBearerSprite standardBearerSprite;
    FlagSpriteContainer flagSpriteContainer;

    public UnitAssetContainer unitAssetContainer;

    public UnitSpriteManWeapon unitSpriteManWeapon;

    public UnitSprites(Unit unit) {
        this.unit = unit;
        standardBearerSprite = new StandardBearerSprite(unit);
        flagSpriteContainer = new FlagSpriteContainer(unit);
        unitSpriteManWeapon = new UnitSpriteManWeapon(unit);
    }

    /**
     * Copies every sprite reference out of the container, so calling it again replaces all of
     * them. The big and big-marsh sprites are fetched with the arguments 2 and 18 as passed.
     */
    public void setSprites(UnitAssetContainer unitAssetContainer) {
        this.unitAssetContainer = unitAssetContainer;
        this.animateSpriteMan = unitAssetContainer.getAnimateSprite();
        this.animateSpriteManMarsh = unitAssetContainer.getAnimateSpriteMarsh();
        this.animateSpriteManSide = unitAssetContainer.getAnimateSpriteSide();
        this.animateSpriteManSideMarsh = unitAssetContainer.getAnimateSpriteSideMarsh();
        this.animateSpriteManUp = unitAssetContainer.getAnimateSpriteUp();
        this.animateSpriteManUpMarsh = unitAssetContainer.getAnimateSpriteUpMarsh();

        this.animateSpriteBig = unitAssetContainer.getAnimateSpriteBig(2);
        this.animateSpriteBigMarsh = unitAssetContainer.getAnimateSpriteBig(18);
        this.spriteBig = unitAssetContainer.getSpriteBig(2);
        this.spriteBigMarsh = unitAssetContainer.getSpriteBig(18);

        this.spriteDead = unitAssetContainer.getSpriteDead();

        this.spriteAircraftShadowAir = unitAssetContainer.getAircraftShadowAir();
    }

    /**
     * True only for the rank 0 slot on the rightmost displayed file, and only while a leader is
     * attached. Both helpers check the attachment themselves.
     */
    public boolean isThisLeaderSprite(int currRank, int currFile) {
        if (isLeaderSpriteOnThisFile(currFile) && isLeaderSpriteOnThisRank(currRank)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLeaderSpriteOnThisRank(int currRank) {
        if (unit.isLeaderAttached() && currRank == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLeaderSpriteOnThisFile(int currFile) {
        if (unit.isLeaderAttached() ) {
            return isRightMostFile(currFile);
        } else {
            return false;
        }
    }

    /**
     * Files are zero-based, so with 4 infantry files to display the rightmost file is 3.
     */
    private boolean isRightMostFile(int currFile) {
        return currFile == unit.unitFilesToDisplay.getNumberOfInfantryFilesToDisplay() - 1;
    }

    /**
     * The order matters: the leader slot wins over the standard bearer slot, which wins over the
     * soldier chosen by facing. Marsh tiles swap in the marsh variant at each step.
     */
    public Sprite getUnitSoldierSprite(float stateTime, int currRank, int currFile, int tile, UnitFacing unitFacing) {
        int unitFacingId = unitFacing.getFacingId();

        //leader sprite
        if (isThisLeaderSprite(currRank, currFile)) {
            return getLeaderSprite(stateTime, tile);
        }

        // The bearer takes rank 0 on the file it reports. The leader check above runs first, so if
        // both land on the same slot the leader is drawn.
        if (standardBearerSprite.isHasStandardBearer() && currRank == 0 && currFile == unit.sprites.standardBearerSprite.getStandardBearerFile()) {
            if (Marshlands.isMarsh(tile)) {
                return standardBearerSprite.getSpriteMarsh(stateTime);
            } else {
                return standardBearerSprite.getSprite(stateTime);
            }
        }

        // Returns null until setSprites has supplied a down animation.
        if (animateSpriteMan == null) {
            return null;
        }

        //facing up
        if (unitFacingId == 2 ) {
            // Any exception here is logged, and control then falls through to the down sprite
            // instead of returning.
            try {
                Sprite sprite = animateSpriteManUp.getKeyFrame(stateTime, 0);
                if (Marshlands.isMarsh(tile)) {
                    sprite = animateSpriteManUpMarsh.getKeyFrame(stateTime, 0);
                }
                return sprite;
            } catch (Exception e) {
                Loggy.Log(15, "Failed to get sprite UP: " + unit.getCountryString() + unit.getDisplayName());
            }
        }

        //facing left/right
        if (unitFacingId == 1 || unitFacingId == 0 ) {
            try {
                Sprite sprite = animateSpriteManSide.getKeyFrame(stateTime, 0);
                if (Marshlands.isMarsh(tile)) {
                     sprite = animateSpriteManSideMarsh.getKeyFrame(stateTime, 0);
                }
                boolean flip;
                // Facing 1 flips the sprite horizontally and facing 0 leaves it unflipped. The
                // flag is set on every call, so a frame flipped for facing 1 is reset when it is
                // next fetched for facing 0.
                flip = unitFacingId == 1;
                sprite.setFlip(flip, false);
                return sprite;
            } catch (Exception e) {
                Loggy.Log(15, "Failed to get sprite Left/Right: " + unit.getCountryString() + unit.getDisplayName());
            }
        }

        //facing down, or fallback after a failed lookup above
        if (Marshlands.isMarsh(tile)) {
            return animateSpriteManMarsh.getKeyFrame(stateTime, 0);
        } else {
            return animateSpriteMan.getKeyFrame(stateTime, 0);
        }
    }

    /**
     * Passes rank and file -1, which never equal rank 0. Neither the leader branch nor the
     * standard bearer branch can be taken, so only the soldier chosen by facing is returned.
     */
    public Sprite getUnitSoldierSprite(float stateTime, int tile, UnitFacing unitFacing) {
        return getUnitSoldierSprite(stateTime, -1, -1, tile, unitFacing);
    }

    StandardBearerSprite getStandardBearerSprite() {
        return standardBearerSprite;
    }

    /**
     * currFile must lie within the dead sprite array supplied by setSprites, otherwise the array
     * access throws.
     */
    public Sprite getUnitDeadSprite(int currFile){
        return spriteDead[currFile];
    }

    public Sprite getUnitSpriteBig(int tile) {
        if (Marshlands.isMarsh(tile)) {
            return spriteBigMarsh;
        } else {
            return spriteBig;
        }
    }

    /**
     * Returns null when the container did not provide the chosen variant. A unit that has only one
     * of the two big animations gets null on the other terrain.
     */
    public Sprite getUnitSpriteAnimatedBig(float stateTime, int tile) {

       AnimateSprite animatedSpriteBig;

        if (Marshlands.isMarsh(tile)) {
            animatedSpriteBig = animateSpriteBigMarsh;
        } else {
            animatedSpriteBig = animateSpriteBig;
        }

        if (animatedSpriteBig == null) {
            return null;
        } else {
            return animatedSpriteBig.getKeyFrame(stateTime, 0);
        }
    }

    public boolean isSpriteFlippedBig() {
        return spriteFlippedBig;
    }

    public void setSpriteFlippedBig(boolean spriteFlippedBig) {
        // Ignored for units that BigSprite does not report as big, so their flag stays at its last
        // value, which is false by default.
        if (bigSprite.isBigSprite(unit)) {
            this.spriteFlippedBig = spriteFlippedBig;
        }
    }

    /**
     * Compares the last render x with the current one. Moving right (for example from 10 to 12)
     * clears the flip, moving left sets it, and an unchanged x keeps the previous facing.
     */
    public void flipBigSpritesIfRenderPositionChanged() {
        if (unit.getLastRenderPosition().x < unit.getRenderPosition().x) {
            setSpriteFlippedBig(false);
        }
        if (unit.getLastRenderPosition().x > unit.getRenderPosition().x) {
            setSpriteFlippedBig(true);
        }
    }

    public FlagSpriteContainer getFlag() {
        return flagSpriteContainer;
    }

    public boolean isHasStandardBearer() {
        return standardBearerSprite.isHasStandardBearer();
    }

    /**
     * The leader animations are arrays in Assets indexed by the unit's country id, so that id must
     * be a valid index into both arrays.
     */
    public Sprite getLeaderSprite(float stateTime, int tile){
        if (Marshlands.isMarsh(tile)) {
            return Assets.leaderSpriteMarsh[unit.getCountry()].getKeyFrame(stateTime, 0);
        } else {
            return Assets.leaderSprite[unit.getCountry()].getKeyFrame(stateTime, 0);
        }
    }

    public Sprite getSpriteAircraftShadowAir() {
        return spriteAircraftShadowAir;
    }
}
