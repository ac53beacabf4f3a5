/*
 * Decides whether an attacker may charge a defender by running a chain of checks in which the
 * first failure returns false.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.unit.Unit;

public class ChargePossible {

  public boolean isChargePossible(Unit attacker, Unit defender) {
    // The null check comes first so that the later checks never call methods on a missing unit.
    if (isEitherUnitNull(attacker, defender)) {
      return false;
    }
    if (!attacker.isAdjacent(defender)) {
      return false;
    }
    // Attackers of main types 2 through 6 cannot charge, and defenders of types 3 through 5 cannot
    // be charged. For example, an adjacent attacker of type 1 with good morale may charge a
    // defender of type 2.
    if (isCanMainTypeNotCharge(attacker)) {
      return false;
    }
    if (isCanMainTypeNotBeCharged(defender)) {
      return false;
    }
    if (!attacker.unitMorale.isStateOk()) {
      return false;
    }
    return true;
  }

  private boolean isCanMainTypeNotBeCharged(Unit defender) {
    return  (defender.getMainType() == 3
        || defender.getMainType() == 4
        || defender.getMainType() == 5);
  }

  private boolean isCanMainTypeNotCharge(Unit attacker) {
    return (attacker.getMainType() == 3
        || attacker.getMainType() == 4
        || attacker.getMainType() == 2 || attacker.getMainType() == 5
        || attacker.getMainType() == 6);
  }

  private boolean isEitherUnitNull(Unit attacker, Unit defender) {
    return attacker == null
        || defender == null;
  }
}
