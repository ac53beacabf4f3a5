/*
 * Produces the text shown in a unit's info panel. setStrengthAndWeakStrings picks descriptive
 * strings by comparing Era.getEra() with 0, 1 and 2, then by the unit's main type and either its
 * name or its subtype. The results are stored in fields and read back through the getters, so it
 * must be called before getStrength or getWeak. setStatsString builds a padded multi-line stat
 * sheet directly, turning fractional stats into word grades through statDescription.
 */
package com.brarorio.game;

import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.reference.Era;

public class UnitInfoText{

  /**
   * Holds the last value set; an era, type or name with no match leaves the previous unit's text
   * in place.
   */
  String strength = "";
  /**
   * Only era 0 writes this field; in eras 1 and 2 it keeps its prior value, which is empty unless
   * era 0 text was set earlier on this instance.
   */
  String weak = "";
  String stats = "";

  public String getStrength(){
    return strength;
  }

  public String getWeak(){
    return weak;
  }

  public void setStrengthAndWeakStrings(Unit unit){

    // getEra returns a float, so eras are matched by exact equality with 0.0, 1.0 and 2.0; any
    // other value leaves both strings unchanged.
    if(Era.getEra() == 0.0f){



      // Era 0 builds both strings from a fixed prefix plus a type-specific suffix, for example
      // main type 0 gives "Strong v Cavalry" and "Weak  v Artillery".
      strength = "Strong v ";
      weak = "Weak  v ";

      switch (unit.getMainType()) {
        case 1:

          // The embedded newline and spaces wrap the text onto an indented second line.
          strength += "Disordered\n     units & Artillery";
          weak += "good ordered\n     infantry";
          break;

        case 0:

          strength += "Cavalry";
          weak += "Artillery";
          break;

        case 2:
          strength += "Infantry";
          weak += "Cavalry";
          break;

        case 3:
          strength += "Infantry";
          weak += "Cavalry";
          break;
      }
    }

    else if(Era.getEra() == 1.0f){
      switch (unit.getMainType()) {
        case 0:

          // Era 1 line infantry is told apart by name with contentEquals, so a name with any other
          // spelling or case matches nothing.
          if(unit.getName().contentEquals("Zouaves")){

            strength = "Zouaves had a style of uniform chosen by many regiments during the Civil War. In this game they represent veteran or highly able soldiers, who have good ability on the battlefield.";

          }

          else if(unit.getName().contentEquals("Militia")){

            strength = "The militia are citizen soldiers, who have limited training and experience. Don't rely on them to hold the line.";
          }
          else if(unit.getName().contentEquals("Regulars")){

            strength = "The best infantry available. The elite troops either served in the regular army before the war or are highly experienced and battle hardened. They are strong, motivated, professional soldiers.";

          }

          else if(unit.getName().contentEquals("Volunteers")){

            strength = "The volunteers form the bulk of most Civil War armies, and are capable fighters.";
          }

          else if(unit.getName().contentEquals("Skirmishers")){

            strength = "Skirmishers will not stand for long at close range with the enemy. Keep them at long range to delay the enemy or cause chaos in their flanks and rear. ";
          }

          else if(unit.getName().contentEquals("Sharpshooters")){

            strength = "Sharpshooters are crack shots, especially when armed with rifles. Use them to do deal heavy damage on the enemy at a distance.";
          }
          else if(unit.getName().contentEquals("Colored")){

            strength = "U.S. Colored Troop regiments, composed primarily of African-Americans (including ex-slaves), have great morale and close combat ability.";
          }

          break;


        case 1://CAVALRY

          strength = "Charge the enemy, or hold them back as skirmishers. The roll of cavalry as shock troops was diminishing by the time of the Civil War, but against untested troops they could still be effective.";

          break;

        //ARTILLERY
        case 2:

          // Artillery text depends on the subtype; subtypes other than 5 and 6 keep the previous
          // strength text.
          if(unit.getType() == 5){
            strength = "More accurate than smoothbore so use them for long range fire. They are deadly at close range, but not as devastating as Smoothbore guns.";
          }
          else if(unit.getType() == 6){
            strength = "Able at long range, but devastating at close range. When the enemy is close, smoothbore artillery will use canister to blast the enemy to pieces.";
          }
          break;

        case 3://SEA

          strength = "Seaborne artillery. Useful for protecting the sea or weakening coastal defences. They can move and fire. ";
          break;

        case 4://TRANSPORT

          strength = "Move them to a beach to disembark the troops on board. They have no fighting capability.";
          break;


      }
    }

    else if(Era.getEra() == 2.0f){
      switch (unit.getMainType()) {
        case 0:

          // In era 2, infantry subtypes are matched by type number rather than name; only 1 and 2
          // get text.
          if(unit.getType() == 1){
            strength = "Citizen soldiers or conscripts with little or no experience. They are effective defenders if in good defensive terrain or dug in, but don't rely on them on taking strong enemy positions.";
          }
          else if(unit.getType() == 2){
            strength = "These are reliable veteran, or professional soldiers. Use these troops to assault enemy positions, or defend essential parts of the line.";

          }

          break;


        case 1://CAVALRY

          strength = "Best used for reconnaissance or attacking broken units and unguarded artillery. Don't let them charge a formed infantry unit. You have been warned commander!";

          break;

        //ARTILLERY
        case 2:

          if(unit.getType() == 5){
            strength = "Howitzer artillery do not need a direct line of sight to fire on an enemy unit, as long as a friendly unit can see their target. They are valuable long range units. Try and keep them hidden from the enemy.";
          }

          else if(unit.getType() == 6){

            strength = "Long range artillery that can cause terrible damage on the enemy. Vulnerable to infantry and cavalry attacks.";
          }

          else if(unit.getType() == 11){

            strength = "Can devastate infantry units in the open. Vulnerable to close range infantry and cavalry attacks, so don't let the enemy get too close.";
          }
          break;

        case 3:

          strength = "Seaborne artillery. Equipped with Howitzer artillery so they do not need line of sight to fire at their target. Useful for protecting the sea or weakening coastal defences. They can move and fire.";
          break;

        case 4:

          strength = "Move them to a beach to disembark the troops on board. They have no fighting capability.";
          break;

        case 6:

          strength = "An early mechanised armoured vehicle. Tanks were few in number during the First World War and so are best used to support infantry attacks.";
          break;


      }
    }

  }

  /**
   * Despite its name, this sets no field; it returns the stat sheet as a string.
   */
  public String setStatsString(Unit unit){
    // Stats are fractions scaled to whole percentages before grading, so an accuracy of 0.62
    // becomes 62 and grades as GOOD.
    String accStr = statDescription(Math.round(unit.getAccuracy()*100));
    String closeStr = statDescription(Math.round(unit.getCloseCombat()*100));
    String moraleStr = statDescription(Math.round(unit.getMorale()*100));

    // Main types 3 and 4, labelled sea and transport in the era comments above, show N/A for melee
    // and morale, and type 4 also for accuracy.
    if(unit.getMainType() == 4 || unit.getMainType() == 3){
      closeStr = "N/A";
      moraleStr = "N/A";

      if(unit.getMainType() == 4) {
        accStr = "N/A";
      }

    }

    String hpStr = "";


    if(unit.getMainType() == 3 || unit.getMainType() == 4){//SEA , NO HP, JUST NUMBERS
      hpStr = "" + unit.getHPString();
    }
    else {//SHOW HP
      hpStr = "" + unit.getHPString() + ".......";
    }

    // Era 2 uses different dot counts so the values line up in that era's panel; the trailing
    // newlines pad the text block below.
    if(Era.getEra() == 2){
      return "Men........................"+ unit.getHp()+
              "\nMove....................."+ unit.getStartMp() +
              "\nRange................."+ unit.getRange() +
              "\nAccuracy........."+ accStr +
              "\nMelee..................."+ closeStr +
              "\nMorale..............."+ moraleStr +
              "\nWeapon.............." + unit.getWeaponString() +"\n\n\n\n\n";

    }
    else {
      return "Men...................."+ unit.getHp()+
              "\nMove.................."+ unit.getStartMp() +
              "\nRange................"+ unit.getRange() +
              "\nAccuracy........."+ accStr +
              "\nMelee................"+ closeStr +
              "\nMorale.............."+ moraleStr +
              "\nWeapon............" + unit.getWeaponString() +"\n\n\n\n\n";
    }
  }

  /**
   * Thresholds are checked from highest to lowest and each later match overwrites the earlier one,
   * so the lowest band reached wins. 80 or above is EXCELLENT, 66 to 75 is VERY GOOD, 61 to 65 is
   * GOOD, 46 to 60 is AVERAGE, and 45 or below is POOR. For example, 45 gives POOR and 76 stays
   * EXCELLENT.
   */
  String statDescription(int stat){
    String str = "EXCELLENT";
    if(stat <= 80){
      str = "EXCELLENT";
    }
    if(stat <= 75){
      str = "VERY GOOD";
    }
    if(stat <= 65){
      str = "GOOD";
    }
    if(stat <= 60){
      str = "AVERAGE";
    }
    if(stat <= 45){
      str = "POOR";
    }
    return str;

  }
}
