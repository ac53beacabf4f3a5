/*
 * Formats a unit's weapon as range bands for the info panel: close fire covers 1 to shortDistance,
 * medium fire shortDistance+1 to mediumDistance, and long fire mediumDistance+1 to longDistance. A
 * band whose upper bound equals the one before it is empty and yields the NA marker, and its whole
 * section is left out. Alignment of each line comes from the owning UnitInfoText's addDots.
 */
package com.brarorio.pixelsoldiers.reference.unitinfotext;

import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.WeaponXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

class WeaponInfoText {

  private static final String NA = "N/A";

  private final UnitInfoText unitInfoText;

  WeaponInfoText(UnitInfoText unitInfoText) {
    this.unitInfoText = unitInfoText;
  }

  String getStatsStringWeapon(UnitXml unitXml) {
    WeaponXml weaponXml = getWeaponXml(unitXml.unitTypeInt);

    // A missing weapon, or one flagged as no weapon, gives an empty block.
    if (weaponXml == null) {
      return "";
    }

    if (weaponXml.isNoWeapon()) {
      return "";
    }

    // Main type 5 shows only the close-range effect, without any distances.
    if (unitXml.mainType == 5) {
      return getAirFirePowerString(weaponXml);
    }
    return getBigString(weaponXml);
  }



  private WeaponXml getWeaponXml(int unitTypeInt) {
    return UnitTypeXml.getWeaponFromType(unitTypeInt);
  }

  private String getAirFirePowerString(WeaponXml w) {
    return unitInfoText.addDots(Strings.Effect(), getShortFirePowerString(w));
  }
  private String getBigString(WeaponXml w) {
    String stats = Strings.CloseRangeFire() + "\n";
    stats += unitInfoText.addDots(Strings.Distance(), getShortDistanceString(w.shortDistance) + "\n");
    stats += unitInfoText.addDots(Strings.Effect(), getShortFirePowerString(w));

    // NA is compared by content, so the medium section appears only when that band is non-empty.
    if (!getMediumDistanceString(w.shortDistance, w.mediumDistance).contentEquals(NA)) {
      stats += "\n\n" + Strings.MediumRangeFire() + "\n";
      stats += unitInfoText.addDots(Strings.Distance(), getMediumDistanceString(w.shortDistance, w.mediumDistance) + "\n");
      stats += unitInfoText.addDots(Strings.Effect(), getMediumFirePowerString(w));
    }
    if (!getLongDistanceString(w).contentEquals(NA)) {
      stats += "\n\n" + Strings.LongRangeFire() + "\n";
      stats += unitInfoText.addDots(Strings.Distance(), getLongDistanceString(w) + "\n");
      stats += unitInfoText.addDots(Strings.Effect(), "" + getLongFirePowerString(w));
    }
    return stats;
  }

  /**
   * A short distance of 1 prints "1"; a short distance of 3 prints "1-3".
   */
  private String getShortDistanceString(int shortDistance) {
    if (shortDistance == 1) {
      return "1";
    } else {
      return "1-" + shortDistance;
    }
  }

  private String getMediumDistanceString(int shortDistance, int mediumDistance) {
    // With short 2, a medium of 3 gives "3", a medium of 5 gives "3-5", and a medium of 2 gives
    // NA.
    if ((shortDistance + 1) == mediumDistance) {
      return mediumDistance + "";
    } else {
      if (mediumDistance == shortDistance) {
        return NA;
      } else {
        return (shortDistance + 1) + "-" + mediumDistance;
      }
    }
  }

  private String getLongDistanceString(WeaponXml w) {
    if (w.longDistance == w.mediumDistance) {
      return NA;
    } else {
      // With medium 4, a long distance of 5 gives "5" and a long distance of 8 gives "5-8".
      if ((w.mediumDistance + 1) == w.longDistance) {
        return w.longDistance + "";
      }
      else {
        return (w.mediumDistance + 1) + "-" + w.longDistance;
      }
    }
  }

  private String getShortFirePowerString(WeaponXml w) {
    // Fire power is scaled by 100 and truncated, not rounded: 0.456 shows as 45.
    return "" + (int) (w.shortFirePower * 100);
  }

  private String getMediumFirePowerString(WeaponXml w) {
    if (w.shortDistance == w.mediumDistance) {
      return NA;
    } else {
      return "" + (int) (w.mediumFirePower * 100);
    }
  }

  private String getLongFirePowerString(WeaponXml w) {
    if (w.longDistance == w.mediumDistance) {
      return NA;
    } else {
      return "" + (int) (w.longFirePower * 100);
    }
  }

}
