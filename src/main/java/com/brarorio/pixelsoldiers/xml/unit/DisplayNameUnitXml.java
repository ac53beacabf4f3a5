/*
 * Builds a unit's shown name from its displayNameType setting by combining the name, the type
 * string or the weapon text of the given UnitXml.
 */
package com.brarorio.pixelsoldiers.xml.unit;

import com.brarorio.pixelsoldiers.xml.UnitTypeXml;

class DisplayNameUnitXml {

    String getDisplayNameForUnit(UnitXml unitXml) {

        String displayNameType = unitXml.displayNameType;

        if(displayNameType.contentEquals("name-type")) {
            return unitXml.unitName + " " + unitXml.unitTypeString;
        }
        else if(displayNameType.contentEquals("name")) {
            return unitXml.unitName;
        }
        else if(displayNameType.contentEquals("type")) {
            return unitXml.unitTypeString;
        }
        else if(displayNameType.contentEquals("name (weapon)")) {
            return unitXml.unitName + " (" + UnitTypeXml.getWeaponStringFromType(unitXml.unitTypeInt) + ")";
        }

        // Any setting value not matched above is returned as the display name itself.
        return displayNameType;
    }
}
