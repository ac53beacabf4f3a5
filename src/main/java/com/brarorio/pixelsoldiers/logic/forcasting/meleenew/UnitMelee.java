/*
 * Holds a per-combat snapshot of one unit's melee inputs: type, close-combat ability, morale
 * state, hit points, tile elevation, terrain, breach and trench levels, position, formation, flank
 * data and attached leader. setup fills every field in one call, and the getters only read them
 * back, so the values stay fixed even if the live unit changes while modifiers and casualties are
 * computed. The two derived checks work from stored fields: one from the leader's traits, one from
 * the main type.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.leadership.Leader;

public class UnitMelee {

    private int mainType;
    private float meleeAbility;
    private int moraleState;
    private int hpBeforeCharge;
    private int elevation;
    private int terrain;
    private int breachLevel;
    private int trenchLevel;
    private PointJP positionBeforeAttack;
    private int formation;

    private boolean flankAttack;
    private int flanksHitThisTurn;

    private Leader leader;

    public void setup(int mainType, float meleeAbility, int moraleState,
                      int hpBeforeCharge, int elevation, int terrain,
                      PointJP positionBeforeAttack,
                      int formation, int breachLevel, int trenchLevel,
                      boolean flankAttack, int flanksHitThisTurn,
                      Leader leader) {
        this.mainType = mainType;
        this.meleeAbility = meleeAbility;
        this.moraleState = moraleState;
        this.hpBeforeCharge = hpBeforeCharge;
        this.elevation = elevation;
        this.terrain = terrain;
        this.breachLevel = breachLevel;
        this.trenchLevel = trenchLevel;
        this.formation = formation;
        // Copies the point so that later moves of the caller's PointJP don't alter the stored
        // pre-attack position; a null argument would throw here.
        this.positionBeforeAttack = new PointJP(positionBeforeAttack.x, positionBeforeAttack.y);
        this.flankAttack = flankAttack;
        this.flanksHitThisTurn = flanksHitThisTurn;
        this.leader = leader;
    }

    public int getMainType() {
        return mainType;
    }

    public float getMeleeAbility() {
        return meleeAbility;
    }

    public int getMoraleState() {
        return moraleState;
    }

    public int getHpBeforeCharge() {
        return hpBeforeCharge;
    }

    public int getElevation() {
        return elevation;
    }

    public int getTerrain() {
        return terrain;
    }

    public int getBreachLevel() {
        return breachLevel;
    }

    public int getTrenchLevel() {
        return trenchLevel;
    }

    public PointJP getPositionBeforeAttack() {
        return positionBeforeAttack;
    }

    public int getFormation() {
        return formation;
    }

    public boolean isFlankAttack() {
        return flankAttack;
    }

    public int getFlanksHitThisTurn() {
        return flanksHitThisTurn;
    }

    public boolean isBloodyLeader() {
        // A missing leader counts as false; otherwise this is true when the leader has trait 3.
        if (leader == null) return false;
        return leader.isHasTrait(3);
    }

    public boolean isNotCaptureAble() {
        // True only for main type 6; MeleeCasualtiesCalculator then turns any captured count into
        // casualties.
        return getMainType() == 6;
    }
}
