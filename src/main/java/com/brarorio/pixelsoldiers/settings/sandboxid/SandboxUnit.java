/*
 * Describes one unit in a sandbox unit list: its unit xml id, its operational unit and army ids,
 * its hp and an optional display name. Helpers look up the unit xml to pick a type label and a
 * fallback name.
 */
package com.brarorio.pixelsoldiers.settings.sandboxid;

import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class SandboxUnit {

    /**
     * UnitXml id
     */
    int xmlId;

    /**
     * OpUnit id
     */
    int opId;
    /**
     * OpArmyId
     */
    int opArmyId;

    private int hp;

    private String displayName = "";

    private static final String Artillery_String = "Artillery";
    private static final String Infantry_String = "Infantry";
    private static final String Skirmisher_String = "Skirmisher";
    private static final String Cavalry_String = "Cavalry";
    private static final String Aircraft_String = "Aircraft";
    private static final String Warship_String = "Warship";
    private static final String Train_String = "Armoured Train";
    private static final String Hq_String = "HQ";

    public SandboxUnit(int xmlId, int opId, int opArmyId, int hp, String displayName) {
        this.xmlId = xmlId;
        this.opId = opId;
        this.opArmyId = opArmyId;
        this.hp = hp;
        this.displayName = displayName;
    }

    public SandboxUnit(int xmlId) {
        this.xmlId = xmlId;
    }

    /**
     * Returns true for any string other than the aircraft, warship and armoured train labels,
     * including an empty or unknown label.
     */
    public static boolean isUnitLandUnit(String unitType) {
        if (unitType.contentEquals(Aircraft_String)) {
            return false;
        }
        if (unitType.contentEquals(Warship_String)) {
            return false;
        }
        if (unitType.contentEquals(Train_String)) {
            return false;
        }
        return true;
    }

    public UnitXml getUnitXml() {
        return UnitXml.getUnitXmlFromXmlId(xmlId);
    }

    int getMainType() {
        int mainTypeInt = UnitTypeXml.getMainTypeFromSubType(getUnitXml().unitTypeInt);
        return mainTypeInt;
    }

    /**
     * Checks run in order. Main type 1 gives Cavalry even with formation 1, formation 1 gives
     * Skirmisher before types 0, 2, 3 or 5 are tried, and the train check comes before type 7.
     * Anything unmatched returns an empty string.
     */
    public String getMainTypeFromTiledSandboxNameString() {
        int mainType = getMainType();
        if( mainType == 1 ){
            return Cavalry_String;
        }else if( getUnitXml().formation == 1 ) {
            return Skirmisher_String;
        } else if( mainType == 0 ){
            return Infantry_String;
        } else if( mainType == 2 ){
            return Artillery_String;
        }else if (mainType == 3) {
            return Warship_String;
        }else if( mainType == 5) {
            return Aircraft_String;
        }else if ( getUnitXml().isTrain() ){
            return Train_String;
        }else if (mainType == 7) {
            return Hq_String;
        }
        return "";
    }

    public int getXmlId() {
        return xmlId;
    }

    public int getOpId() {
        return opId;
    }

    public int getOpArmyId() {
        return opArmyId;
    }

    public int getHp() {
        return hp;
    }

    /**
     * True only when hp is exactly 100000; any other value, including a larger one, counts as not
     * max.
     */
    public boolean isMaxHp() {
        return hp == 100000;
    }

    public String getDisplayName() {
        // An empty name, as left by the one-argument constructor, falls back to the unit xml's own
        // display name.
        if (displayName.contentEquals("")) {
            return getUnitXml().getDisplayName();
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
