package com.brarorio.pixelsoldiers.logic.forcasting;

/**
 * Losses on both sides of the attack in progress, kept apart by fire, melee and capture. Reset
 * when a new attack is requested.
 */
public class AttackLogicCasualtyLog {

    private int fireLossesAttacker;
    private int fireLossesDefender;
    private int meleeLossesAttacker;
    private int meleeLossesDefender;
    private int defendersCaptured;

    public void resetForNewAttack() {
        fireLossesAttacker = 0;
        fireLossesDefender = 0;
        meleeLossesAttacker = 0;
        meleeLossesDefender = 0;
        defendersCaptured = 0;
    }

    public void addFireLossesAttacker(int losses) {
        fireLossesAttacker += losses;
    }

    public void addFireLossesDefender(int losses) {
        fireLossesDefender += losses;
    }

    public void addMeleeLossesAttacker(int losses) {
        meleeLossesAttacker += losses;
    }

    public void addMeleeLossesDefender(int losses) {
        meleeLossesDefender += losses;
    }

    public void addMeleeCapturedLossesDefender(int captured) {
        defendersCaptured += captured;
    }

    public int getFireLossesAttacker() {
        return fireLossesAttacker;
    }

    public int getMeleeLossesAttacker() {
        return meleeLossesAttacker;
    }

    public int getMeleeLossesDefender() {
        return meleeLossesDefender;
    }

    public int getDefendersCaptured() {
        return defendersCaptured;
    }

    public int getTotalAttackerLosses() {
        return fireLossesAttacker + meleeLossesAttacker;
    }

    /**
     * The defender's fire and melee losses plus the men captured from him.
     */
    public int getTotalAttackerDefender() {
        return fireLossesDefender + meleeLossesDefender + defendersCaptured;
    }
}
