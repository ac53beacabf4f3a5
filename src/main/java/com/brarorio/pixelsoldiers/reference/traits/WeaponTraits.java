/*
 * Builds the weapon trait text shown for a unit type. It finds the weapon from the unit's type
 * number and adds one localized line for each trait that applies, indirect fire and then
 * breaching. At the end it drops the final newline.
 */
package com.brarorio.pixelsoldiers.reference.traits;

import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.WeaponXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class WeaponTraits {

    /**
     * Returns "" when the type has no weapon. If both traits apply, the text is
     * "<indirect>\n<breach>\n" and is trimmed to "<indirect>\n<breach>".
     */
    public static String getTraitTextForUnitXml(UnitXml xml) {
        WeaponXml weaponXml = getWeaponXml(xml);

        String traitText = "";

        // The helpers below call getWeaponXml again and read the result directly, so they must
        // only run inside this non-null check.
        if (weaponXml != null) {

            if (isIndirectWeapon(xml)) {
                traitText += getIndirectWeaponString();
            }

            if (isCanBreach(xml)) {
                traitText += getBreachString();
            }
        }

        return removeTrailingNewLineFromString(traitText);
    }

    private static boolean isIndirectWeapon(UnitXml unitXml) {
        WeaponXml weaponXml = getWeaponXml(unitXml);

        int mainType = getMainType(unitXml);
        // main type 5 is not listed as an indirect weapon
        return (weaponXml.isInDirect() && mainType != 5);
    }

    private static String getIndirectWeaponString() {
        return  Strings.indirectWeapon() + "\n";
    }

    private static boolean isCanBreach(UnitXml unitXml) {
        return  (getWeaponXml(unitXml).isCanBreach());
    }

    private static String getBreachString() {
        return  Strings.destructiveWeapon() + "\n";
    }

    private static int getType(UnitXml unitXml) {
        return unitXml.unitTypeInt;
    }

    private static int getMainType(UnitXml unitXml) {
        return UnitTypeXml.getMainTypeFromSubType(getType(unitXml));
    }

    private static WeaponXml getWeaponXml(UnitXml unitXml) {
        return UnitTypeXml.getWeaponFromType(getType(unitXml));
    }

    /**
     * Trims only one trailing "\n" and only when the length is above 1. A lone "\n" is returned
     * unchanged.
     */
    private static String removeTrailingNewLineFromString(String inputString) {
        if (inputString != null && inputString.length() > 1) {
            if (inputString.endsWith("\n")) {
                inputString = inputString.substring(0, inputString.length() -1);
            }
        }

        return inputString;
    }
}
