/*
 * Mutable record of one unit's starting state as read from a map object, filled field by field by
 * the Tiled converter; fields without an access modifier are package-visible.
 */
package com.brarorio.pixelsoldiers.level;

public class UnitPlaceHolder {

    int x;
    int y;
    public String name;
    public int type;
    int mainType;
    int country;
    public float breachLevel;
    public int hp = 0;
    public int trenchLevel;
    public int reinforcementTurn;
    public String reinforcementIfTaken;
    public int reinforcementTurnEvery;
    /**
     * Kept when the map object has no MaxReinforcement property, because the converter passes this
     * value as its fallback.
     */
    public int reinforcementMax = 9999;
    String edge;
    public boolean disordered;
    public boolean routed;
    public String displayName;
    public int waypoint;
    public boolean isStaticAi = false;
    public int casualties = 0;
    public boolean isLeaderHere = false;
    /**
     * The converter also falls back to this -1 when no Morale property exists.
     */
    public float moraleOverride = -1;

    public int opId;
    public int opArmyId;

    public UnitPlaceHolder() {
    }

}
