/*
 * Applies an attacker's melee win. A human-side attacker gets a success speech bubble, and a
 * surviving defender is either routed or dislodged and has its captured men recorded in both the
 * casualty log and its own stats. On the attacker's own human turn, a summary message box is
 * queued.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * ResolveAttackerWinningMelee handles the changes to units following a successful attack
 */
public class ResolveAttackerWinningMelee extends ResolveWinningMelee {

    private final AttackLogic logic;
    private final MeleeTempGoBetween meleeTempGoBetween;
    private final DefendersCapturedMsgBox defendersCapturedMsgBox;

    public ResolveAttackerWinningMelee(MeleeTempGoBetween meleeTempGoBetween, AttackLogic logic) {
        super(meleeTempGoBetween);
        this.meleeTempGoBetween = meleeTempGoBetween;
        this.logic = logic;
        defendersCapturedMsgBox = new DefendersCapturedMsgBox(logic);
    }

    @Override
    void resolve(Unit attacker, Unit defender) {
        GameState gameState = meleeTempGoBetween.getGameState();
        if (Settings.isHumanCountry(attacker.getCountry(), gameState.gameWorld.level)) {
            attacker.setSpeechBubble(SpeechBubble.SpeechBubbleType.SPEECH_BUBBLE_CHARGE_SUCCESS);
        }

        // A dead defender is skipped, so neither a retreat nor any captures are recorded for it.
        if (!defender.isDead()) {
            fleeOrDislodgeDefender(attacker, defender, gameState);
            // Captures are logged here before the message box reads the log at the end of resolve,
            // so the summary includes them.
            int defendersCaptured = meleeTempGoBetween.meleeCasualtiesCalculator.getDefenderCaptured();
            logic.casualtyLog.addMeleeCapturedLossesDefender(defendersCaptured);
            defender.unitCasualtyStats.addSurrendered(defendersCaptured);
        }
        // The box is queued only when the attacker's country is the current one and the turn is
        // human; nothing is queued during an AI charge.
        if (attacker.getCountry() == gameState.gameWorld.getTurnManager().getCurrCountry() && gameState.gameWorld.getTurnManager().isHumanTurn()) {
            MsgBox.addStaticMessageBox(defendersCapturedMsgBox.getMsgBox());
        }
    }
}
