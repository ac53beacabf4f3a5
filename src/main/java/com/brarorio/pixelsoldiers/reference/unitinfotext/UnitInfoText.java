/*
 * Builds the plain-text blocks shown for a unit type: the description, a stats block and, through
 * WeaponInfoText, a weapon block. Each stat line is a label padded with dots by addDots until
 * label plus value fill a fixed pixel width in the normal font, so the values line up on the
 * right. addDots reuses the single GlyphLayout field for every measurement, and WeaponInfoText
 * calls back into it through the reference it is given at construction.
 */
package com.brarorio.pixelsoldiers.reference.unitinfotext;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.brarorio.operational.economy.upkeep.UnitUpkeep;
import com.brarorio.pixelsoldiers.assets.style.AssetsFonts;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.reference.traits.WeaponTraits;
import com.brarorio.pixelsoldiers.uihelpers.UiJp;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class UnitInfoText {

  UnitUpkeep unitUpkeep = new UnitUpkeep();

  private final GlyphLayout layout = new GlyphLayout();

  private final WeaponInfoText weaponInfoText = new WeaponInfoText(this);

  public String getDescription(UnitXml unitXml) {
    return unitXml.getFullDescription();
  }

  public String getStatsString(UnitXml unitXml, int men) {
    String stats = "";
    int unitTypeInt = unitXml.unitTypeInt;
    // Fractions become one-decimal ratings: an accuracy of 0.65 rounds to 65, which
    // statDescription shows as "6.5".
    String generalLow = statDescription(Math.round(unitXml.accuracy * 100));
    String leadershipLow = statDescription(Math.round(unitXml.melee * 100));
    String moraleBasicLow = statDescription(Math.round(unitXml.morale * 100));
    String weapon = UnitTypeXml.getWeaponStringFromType(unitTypeInt);
    String mp = "" + getMoveString(unitTypeInt, unitXml);
    String sight = "" + UnitTypeXml.getWeaponFromType(unitTypeInt).longDistance;
    String upkeep = "" + unitUpkeep.unitXmlUpkeep(unitXml);
    String points = "" + unitXml.sandboxPoints;

    // Main types 3 and 4 show N/A for melee and morale; type 4 also hides accuracy.
    if (unitXml.mainType == 4 || unitXml.mainType == 3) {
      leadershipLow = "N/A";
      if (unitXml.mainType == 4)  {
        generalLow = "N/A";
        moraleBasicLow = "N/A";
      } else {
        moraleBasicLow = "N/A";
      }

    }

    String accuracy = Strings.Accuracy();

    if (unitXml.mainType == 5) {
      accuracy = Strings.AirToGround();
    }

    String melee = Strings.Melee();
    if (unitXml.mainType == 5) {
      melee = Strings.AirToAir();
    }


    // Main type 5 gets only the two relabelled combat lines, with no men, move or morale.
    if (unitXml.mainType == 5) {
      stats = addDots(accuracy, generalLow + "\n") +
              addDots(melee, "" + leadershipLow);
    }
    else {
      stats = addDots(Strings.Men(), men + "\n") +
              addDots(Strings.Move(), mp + "\n") +
              addDots(accuracy, generalLow + "\n") +
              addDots(melee, leadershipLow + "\n") +
              addDots(Strings.Morale(), "" + moraleBasicLow);

      // Cost and upkeep lines are appended only in operational mode.
      if (GameMode.getInstance().isOperational()) {
        stats += "\n" + addDots(Strings.Cost(), "" + points);
        stats += "\n" + addDots(Strings.Upkeep(), "" + upkeep);

      }
    }
    return stats;
  }

  private static String getMoveString(int unitTypeInt, UnitXml unitXml) {
    if (unitXml.isTrain()) {
      return Strings.Rail();
    }
    return "" + getMp(unitTypeInt, unitXml);
  }

  private static int getMp(int unitTypeInt, UnitXml unitXml) {
    int mp;
    // Any mp of zero or more overrides the type default, so an mp of 0 shows as 0; only negative
    // values fall back to the type's value.
    if (unitXml.mp > -1) {
      mp = unitXml.mp;
    } else {
      mp = UnitTypeXml.getMpFromType(unitTypeInt);
    }
    return mp;
  }

  public String getStatsStringWeapon(UnitXml unitXml) {
    return weaponInfoText.getStatsStringWeapon(unitXml);
  }

  public String getDescriptionWeapon(UnitXml unitXml) {
    return WeaponTraits.getTraitTextForUnitXml(unitXml);
  }


  //Pads preText with "." until preText + text reaches the maximum string width
  String addDots(String preText, String text) {
    // Width is remeasured after each added dot, so the result can overshoot the limit by up to one
    // dot's width; when label and value already reach the limit, no dots are added. Callers put
    // the trailing newline inside text, so it is measured together with the value.
    BitmapFont font = AssetsFonts.getFontNormalAdaptable();
    layout.setText(font, preText + text);
    float x = layout.width;
    int maxStringWidth = UiJp.getMaxStringWidthUnitInfoBig();
    StringBuilder dots = new StringBuilder(preText);
    while (x < maxStringWidth) {
      dots.append(".");
      layout.setText(font, "" + dots + text);
      x = layout.width;
    }
    return "" + dots + text;
  }



  private  String statDescription(int stat) {
    return "" + stat / 10f;
  }

  private  String statDescriptionOldDescriptiveStyle(int stat) {
    String generalLow = "";

    if (stat <= 45) {
      generalLow = "POOR";
    } else if (stat <= 60) {
      generalLow = "AVERAGE";
    } else if (stat <= 65) {
      generalLow = "GOOD";
    } else if (stat <= 75) {
      generalLow = "VERY GOOD";
    } else {
      generalLow = "EXCELLENT";
    }
    return generalLow;
  }





}
