/*
 * Produces the charge-success line of the attack forecast. It shows not applicable when a charge
 * is impossible, and otherwise a banded percentage taken from the melee odds. The odds are capped
 * at 40 when a forecast defensive-fire morale test on the attacker returns a non-zero result, so
 * such a charge never shows above the 40% band.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MeleeForecastString {

    private AttackLogic attackLogic;

    public MeleeForecastString(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;
    }

    public String getString() {
        Unit defender = attackLogic.defender;
        Unit attacker = attackLogic.attacker;

        if (attackLogic.isChargePossible(attacker, defender)) {
            float chargePercent = getChargePercentForString(attacker, defender);
            return Strings.ChargeSuccess() + "\n" + getForecastString(chargePercent);
        }
        return Strings.ChargeSuccess() + "\n" + Strings.NotApplicable();
    }

    private float getChargePercentForString(Unit attacker, Unit defender) {
        // The odds come from the UnitMelee state currently held in meleeTempGoBetween, so that
        // state must already be loaded for this attacker and defender.
        float percent = attackLogic.meleeTempGoBetween.getPercentOddsForAttackerSuccess();
        // Reaction fire includes a morale test. If the attacker would not pass it,
        // the forecast is capped at 40%.
        if (isReactionFireLikelyToCauseDisorder(attacker, defender)) {
            if (percent >= 40) {
                percent = 40;
            }
        }
        Loggy.Log(7, "ChargeForecastString = " + percent);
        return percent;
    }

    private boolean isReactionFireLikelyToCauseDisorder(Unit attacker, Unit defender) {
        final boolean isForecast = true;
        final boolean isDefensiveFire = true;
        return MoraleTest.moraleTestWithResult(attackLogic.gameState, attacker, defender, isForecast, isDefensiveFire) != 0;
    }

    private String getForecastString(float chargePercent) {
        // Bands round down: 79 shows 60%, and anything under 40 shows < 20%, so no 20% band exists
        // between them.
        if (chargePercent >= 80) {
            return "> 80%";
        } else if (chargePercent >= 60) {
            return "60%";
        } else if (chargePercent >= 40) {
            return "40%";
        } else {
            return "< 20%";
        }
    }
}
