/*
 * Validates an attack between two units and, if it is valid, loads the shared AttackLogic with
 * everything the attack needs before switching its state. When the attack is invalid, nothing in
 * AttackLogic is touched and the result is false. The steps are ordered so that the attacker and
 * defender are stored first; later steps such as the flanking speech bubble take no unit
 * arguments.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.TargetingLogic;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackRequest {

  private final AttackLogic attackLogic;

  public AttackRequest(AttackLogic attackLogic) {
    this.attackLogic = attackLogic;
  }

  public boolean attackRequested(Unit attacker, Unit defender) {
    // Validation is delegated to TargetingLogic using the current game state.
    if (isAttackValid(attacker, defender)) {
      setAttackerAndDefender(attacker, defender);

      boolean isAirToAirAttack = isAirToAirAttack(attacker, defender);
      // Target collection is skipped only when both units have main type 5.
      collectTargetsIfNotAirAttack(attacker, defender, isAirToAirAttack);
      // Starting an attack turns off the attacker's quick march.
      cancelQuickMarch(attacker);
      setPosOfUnitsPreAttack(attacker, defender);
      resetCasualtyLog();
      chargeForcast(attacker, defender);
      attackLogic.getAttackLogicFlanking().showSpeechBubbleIfFlanking();
      humanTurnUpdate();
      // Sets the attack state to 1 last, once positions, casualty log and forecasts are ready.
      attackLogic.setAttackState(1);
      return true;
    } else {
      return false;
    }
  }

  private void resetCasualtyLog() {
    attackLogic.getCasualtyLog().resetForNewAttack();
  }

  private void cancelQuickMarch(Unit attacker) {
    attacker.setQuickMarch(false);
  }

  /**
   * Only on a human turn are multi-unit selections cleared and the forecast post sent.
   */
  private void humanTurnUpdate() {
    if (isHumanTurn()) {
      attackLogic.getGameState().gameWorld.unitSelectionLogic.unselectMultiUnits();
      SortingOffice.getInstance().sendPost(new PostsBattle.PlayerJustMadeAttackForecast());
    }
  }

  /**
   * A charge forecast is set up only when ChargePossible-style checks pass, for example when the
   * units are adjacent.
   */
  private void chargeForcast(Unit attacker, Unit defender) {
    if (attackLogic.isChargePossible(attacker, defender)) {
      attackLogic.getMeleeTempGoBetween().setupForecast(attacker, defender);
    }
  }

  private boolean isAttackValid(Unit attacker, Unit defender) {
    return TargetingLogic.isAttackValid(attacker, defender, attackLogic.getGameState());
  }

  private boolean isHumanTurn() {
    return attackLogic.getGameState().gameWorld.getTurnManager().isHumanTurn();
  }

  private void setPosOfUnitsPreAttack(Unit attacker, Unit defender) {
    // Positions are copied into new points, so later movement of the units does not change the
    // stored pre-attack positions.
    attackLogic.setPosOfAttackerPreAttack(new PointJP(attacker.getPosition().x, attacker.getPosition().y));
    attackLogic.setPosOfDefenderPreAttack(new PointJP(defender.getPosition().x, defender.getPosition().y));
  }

  private void setAttackerAndDefender(Unit attacker, Unit defender) {
    attackLogic.setAttacker(attacker);
    attackLogic.setDefender(defender);
  }

  private boolean isAirToAirAttack(Unit attacker, Unit defender) {
    return (attacker.getMainType() == 5 && defender.getMainType() == 5);
  }

  private void collectTargetsIfNotAirAttack(Unit attacker, Unit defender, boolean isAirToAirAttack) {
    if (!isAirToAirAttack) {
      attacker.collectTargets(attackLogic.getGameState().gameWorld);
      defender.collectTargets(attackLogic.getGameState().gameWorld);
    }
  }
}
