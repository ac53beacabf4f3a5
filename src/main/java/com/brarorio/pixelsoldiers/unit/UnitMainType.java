/*
 * Maps unit main-type numbers to display names and back, using a fixed list of eight instances
 * built once during static initialization, and flags which main types show casualties. Lookups
 * scan the list by value, so its order, with HQ before Tank, does not matter.
 */
package com.brarorio.pixelsoldiers.unit;

import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class UnitMainType {

    public static final int MAIN_TYPE_INFANTRY = 0;
    public static final int MAIN_TYPE_CAVALRY = 1;
    public static final int MAIN_TYPE_ARTILLERY = 2;
    public static final int MAIN_TYPE_WARSHIP = 3;
    public static final int MAIN_TYPE_TROOPSHIP = 4;
    public static final int MAIN_TYPE_AIRCRAFT = 5;
    public static final int MAIN_TYPE_TANK = 6;
    public static final int MAIN_TYPE_HQ = 7;

    private final int typeInt;
    private final String typeString;

    private static final ArrayList<UnitMainType> unitMainTypes = populateArray();

    private UnitMainType(String typeString, int typeInt) {
        this.typeInt = typeInt;
        this.typeString = typeString;
    }

    private static ArrayList<UnitMainType> populateArray() {
        ArrayList<UnitMainType> types = new ArrayList<>();
        types.add(new UnitMainType("Infantry", MAIN_TYPE_INFANTRY));
        types.add(new UnitMainType("Cavalry", MAIN_TYPE_CAVALRY));
        types.add(new UnitMainType("Artillery", MAIN_TYPE_ARTILLERY));
        types.add(new UnitMainType("Warship", MAIN_TYPE_WARSHIP));
        types.add(new UnitMainType("Troopship", MAIN_TYPE_TROOPSHIP));
        types.add(new UnitMainType("Aircraft", MAIN_TYPE_AIRCRAFT));
        types.add(new UnitMainType("HQ", MAIN_TYPE_HQ));
        types.add(new UnitMainType("Tank", MAIN_TYPE_TANK));
        return types;
    }

    /**
     * Unknown numbers fall back to "Infantry".
     */
    public static String getMainTypeStringFromInt(int typeInt) {
        for (int i=0; i<unitMainTypes.size(); i++) {
            if (unitMainTypes.get(i).typeInt == typeInt) {
                return unitMainTypes.get(i).typeString;
            }
        }
        return "Infantry";
    }

    /**
     * True for infantry, cavalry, artillery and HQ; warships, troopships, aircraft and tanks
     * return false.
     */
    public static boolean isMainTypeThatCanShowCasualties(UnitXml unitXml) {
        if (unitXml.mainType == MAIN_TYPE_INFANTRY || unitXml.mainType == MAIN_TYPE_CAVALRY || unitXml.mainType == MAIN_TYPE_ARTILLERY || unitXml.mainType == MAIN_TYPE_HQ) {
            return true;
        }
        return false;
    }

    /**
     * Matching is exact and case-sensitive, so "infantry" or any unknown name returns
     * MAIN_TYPE_INFANTRY (0), the same as a real "Infantry".
     */
    public static int getMainTypeIntFromString(String typeString) {
        for (int i=0; i<unitMainTypes.size(); i++) {
            if (unitMainTypes.get(i).typeString.contentEquals(typeString)) {
                return unitMainTypes.get(i).typeInt;
            }
        }
        return MAIN_TYPE_INFANTRY;
    }
}
