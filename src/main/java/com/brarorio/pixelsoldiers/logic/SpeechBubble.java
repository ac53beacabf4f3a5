/*
 * Holds the speech bubble types a unit can show, the sprites drawn for them and the rules for how
 * long a bubble stays up. loadAssets must run first: it fills a static list pairing each bubble
 * type with one or more atlas sprites, plus a shared background sprite. getSprite looks a type up
 * in that list and rotates through its alternate sprites, while updateForUnit counts the time a
 * unit's bubble has been up and clears it to NONE once it has shown long enough. disposeAssets
 * releases every sprite that loadAssets created.
 */
package com.brarorio.pixelsoldiers.logic;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brarorio.pixelsoldiers.assets.AssetDisposal;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

import static com.brarorio.pixelsoldiers.logic.SpeechBubble.SpeechBubbleType.*;

public class SpeechBubble {

    /**
     * NONE means no bubble is showing; it has no sprite in the list, so getSprite(NONE) returns
     * null and updateForUnit does no counting for it.
     */
    public enum SpeechBubbleType {
        NONE,
        SPEECH_BUBBLE_ENEMY_SPOTTED,
        SPEECH_BUBBLE_CHARGE,
        SPEECH_BUBBLE_RALLY_SUCCESS,
        SPEECH_BUBBLE_RALLY_FAIL,
        SPEECH_BUBBLE_CHARGE_SUCCESS,
        SPEECH_BUBBLE_CHARGE_FAIL,
        RUSH_DISORDER,
        RUSH_DISORDER_RAIL,
        RUSH_DISORDER_VEHICLE,
        NIGHT_DISORDER,
        DAMAGE_DISORDER,
        JUST_ROUTED,
        INSPIRE,
        FLANKING,
        ATTRITION_LOSS,
    }

    /**
     * Stays null until loadAssets runs; getSprite and the disposal helper both check for null. The
     * list is searched in order, so for a duplicated type only its first entry would be used.
     */
    private static List <SpeechBubbleSprite> speechBubbleSprites;
    public static Sprite speechBubbleBackgroundSprite;
    /**
     * A bubble is cleared on the update where its shown counter goes above this value, so a
     * counter starting at 0 keeps it up for 51 calls of updateForUnit.
     */
    private static final int TIME_TO_SHOW = 50;

    public static void loadAssets(TextureAtlas atlas) {
        speechBubbleBackgroundSprite = new Sprite(atlas.findRegion("icons/speechBubbleBackground"));
        // Making a new list here means a second call to loadAssets replaces the old entries
        // instead of adding to them.
        speechBubbleSprites = new ArrayList<SpeechBubbleSprite>();

        SpeechBubbleSprite s = new SpeechBubbleSprite(SPEECH_BUBBLE_ENEMY_SPOTTED, new Sprite(atlas.findRegion("icons/speechBubble/enemySpotted")));
        speechBubbleSprites.add(s);

        SpeechBubbleSprite s2 = new SpeechBubbleSprite(SPEECH_BUBBLE_CHARGE, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleCharge")));
        speechBubbleSprites.add(s2);

        SpeechBubbleSprite s3 = new SpeechBubbleSprite(SPEECH_BUBBLE_RALLY_SUCCESS, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleRally")));
        speechBubbleSprites.add(s3);

        SpeechBubbleSprite s4 = new SpeechBubbleSprite(SPEECH_BUBBLE_RALLY_FAIL, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleRallyFail")));
        speechBubbleSprites.add(s4);

        // The only type with two sprites, so repeated getSprite calls alternate between chargeFail
        // and chargeFail2.
        SpeechBubbleSprite s5 = new SpeechBubbleSprite(SPEECH_BUBBLE_CHARGE_FAIL,  new Sprite(atlas.findRegion("icons/speechBubble/chargeFail")), new Sprite(atlas.findRegion("icons/speechBubble/chargeFail2")));
        speechBubbleSprites.add(s5);

        SpeechBubbleSprite s6 = new SpeechBubbleSprite(SPEECH_BUBBLE_CHARGE_SUCCESS, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleChargeSuccess")));
        speechBubbleSprites.add(s6);

        SpeechBubbleSprite s7 = new SpeechBubbleSprite(RUSH_DISORDER, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleRushDisorder")));
        speechBubbleSprites.add(s7);

        SpeechBubbleSprite s8 = new SpeechBubbleSprite(RUSH_DISORDER_RAIL, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleRushDisorderRail")));
        speechBubbleSprites.add(s8);

        SpeechBubbleSprite s9 = new SpeechBubbleSprite(RUSH_DISORDER_VEHICLE, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleVehicleDisorder")));
        speechBubbleSprites.add(s9);

        SpeechBubbleSprite s10 = new SpeechBubbleSprite(DAMAGE_DISORDER, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleDamageDisorder")));
        speechBubbleSprites.add(s10);

        SpeechBubbleSprite s11 = new SpeechBubbleSprite(NIGHT_DISORDER, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleNightDisorder")));
        speechBubbleSprites.add(s11);

        SpeechBubbleSprite s12 = new SpeechBubbleSprite(JUST_ROUTED, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleJustRouted")));
        speechBubbleSprites.add(s12);

        SpeechBubbleSprite s13 = new SpeechBubbleSprite(INSPIRE, new Sprite(atlas.findRegion("icons/speechBubble/speechBubbleInspire")));
        speechBubbleSprites.add(s13);

        SpeechBubbleSprite s14 = new SpeechBubbleSprite(FLANKING, new Sprite(atlas.findRegion("icons/speechBubble/flanking")));
        speechBubbleSprites.add(s14);

        SpeechBubbleSprite s15 = new SpeechBubbleSprite(ATTRITION_LOSS, new Sprite(atlas.findRegion("icons/speechBubble/attrition")));
        speechBubbleSprites.add(s15);
    }

    /** A 'damage disorder' speech bubble may not replace an existing 'charge fail' speech bubble.
     */
    public static boolean isOverrideExistingSpeechOk(SpeechBubbleType existingSb, SpeechBubbleType sbNew) {
        // This is the only pair that is refused; every other combination, including the same type
        // again, returns true.
        if (existingSb == SPEECH_BUBBLE_CHARGE_FAIL &&
                sbNew == DAMAGE_DISORDER) {
            return false;
        }
        return true;
    }

    /**
     * Meant to be called once per tick for each unit; it adds 1 to the unit's shown counter and,
     * once the counter passes TIME_TO_SHOW, sets the bubble back to NONE.
     */
    public static void updateForUnit(Unit unit) {
        if (unit.getSpeechBubble() != NONE) {
            unit.setSpeechBubbleTimeShowing(unit.getSpeechBubbleTimeShowing() + 1);
            if (unit.getSpeechBubbleTimeShowing() > TIME_TO_SHOW) {
                unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.NONE);
            }
        }
    }

    /**
     * The background sprite is handed to AssetDisposal directly, while the list goes through the
     * helper, which skips it when it is null.
     */
    public static void disposeAssets(){
        new AssetDisposal().dispose(speechBubbleBackgroundSprite);
        disposeSpeechBubbleSpriteList(speechBubbleSprites);
    }
    private static void disposeSpeechBubbleSpriteList (List <SpeechBubbleSprite> sl){
        if (sl != null) {
            for (int i = 0; i < sl.size(); i++) {
                sl.get(i).dispose();
            }
        }
    }

    /** Returns the speech bubble sprite for that speech bubble type. Speech bubbles can have alternate versions,
     * each call returns the next one in turn. */
    public static Sprite getSprite(SpeechBubbleType speechBubbleType){
        // Before loadAssets, or for a type with no entry such as NONE, the result is null, so
        // callers must handle a missing sprite.
        if (speechBubbleSprites != null) {
            for (int i = 0; i < speechBubbleSprites.size(); i++) {
                SpeechBubbleSprite sbs = speechBubbleSprites.get(i);
                if (speechBubbleType == sbs.getSpeechBubble()) {
                    return sbs.getSprite();
                }
            }
        }
        return null;
    }

    /**
     * Corners of the white area inside the background sprite, from (1,4) to (31,10): a box 30 wide
     * and 6 high.
     */
    public static final float SPEECH_BUBBLE_BACK_WHITE_AREA_BOTTOM_LEFT_X = 1;
    public static final float SPEECH_BUBBLE_BACK_WHITE_AREA_BOTTOM_LEFT_Y = 4;
    public static final float SPEECH_BUBBLE_BACK_WHITE_AREA_TOP_RIGHT_X = 31;
    public static final float SPEECH_BUBBLE_BACK_WHITE_AREA_TOP_RIGHT_Y = 10;

    /**
     * Pairs one bubble type with its sprites and keeps its own rotation index, so every type
     * cycles through its alternates separately.
     */
    private static class SpeechBubbleSprite {
        SpeechBubbleType speechBubble;
        final Sprite [] sprites;
        /**
         * Index of the sprite the next getSprite call returns; it always stays below
         * sprites.length.
         */
        int spriteInListToShowNext = 0;

        SpeechBubbleSprite (SpeechBubbleType type, Sprite... sprites) {
            this.speechBubble = type;
            this.sprites = sprites;
        }

        public SpeechBubbleType getSpeechBubble () {
            return speechBubble;
        }

        public Sprite getSprite () {
            // With two sprites, the first call returns sprites[0] and moves the index to 1; the
            // second returns sprites[1], the index reaches 2 and wraps to 0. With a single sprite,
            // the index stays at 0.
            Sprite sprite = sprites[spriteInListToShowNext];
            spriteInListToShowNext++;
            if (spriteInListToShowNext >= sprites.length) {
                spriteInListToShowNext = 0;
            }
            return sprite;
        }

        void dispose (){
            new AssetDisposal().dispose(sprites);
        }
    }
}
