/*
 * Builds the message box shown after a charge the attacker won, choosing between a casualty
 * summary read from the attack's casualty log and a single destroyed-in-melee line, with a
 * localized label on its button.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class DefendersCapturedMsgBox {

    private final AttackLogic logic;

    DefendersCapturedMsgBox(AttackLogic logic) {
        this.logic = logic;
    }

    MsgBox getMsgBox() {
        MsgBox box = new MsgBox(getMsgBoxString());
        box.setOkButtonText(Strings.JollyGood());
        return box;
    }

    private boolean isDefenderUnitNowDestroyed() {
        // True while the defender is still alive, so getMsgBoxString shows the capture summary for
        // a surviving defender and the destroyed text once it is dead.
        return !logic.defender.isDead();
    }

    private String getMsgBoxString() {
        if (isDefenderUnitNowDestroyed()) {
            return getNumCapturedString();
        } else {
            return getTotallyDestroyedString();
        }
    }

    private String getTotallyDestroyedString() {
        return Strings.TotallyDestroyedInMelee();
    }

    /**
     * Reads four counters from the shared casualty log, so it must run after this charge's melee
     * losses and captures have been added; the captured count sits between the WeCaptured and
     * forWinningTheFight strings.
     */
    private String getNumCapturedString() {
        return Strings.ChargeWasSuccessful() + "\n\n" +
                Strings.OurLosses() + "\n" +
                Strings.FromEnemyFire() + ": " + logic.casualtyLog.getFireLossesAttacker() + "\n" +
                Strings.MeleeLosses() + ": " + logic.casualtyLog.getMeleeLossesAttacker() + "\n\n" +
                Strings.EnemyLosses() + "\n" +
                Strings.WeCaptured() + " " + logic.casualtyLog.getDefendersCaptured() + " " + Strings.forWinningTheFight() + ".\n" +
                Strings.MeleeLosses() + ": " + logic.casualtyLog.getMeleeLossesDefender();
    }
}
