/*
 * Applies a failed charge: a surviving attacker gets a failure speech bubble when its country is
 * human-controlled and is then routed or dislodged by the shared logic in ResolveWinningMelee,
 * while a dead attacker is left unchanged.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * ResolveDefenderWinningMelee handles the changes to units following an unsuccessful attack
 */
public class ResolveDefenderWinningMelee extends ResolveWinningMelee {

    private final MeleeTempGoBetween meleeTempGoBetween;

    public ResolveDefenderWinningMelee(MeleeTempGoBetween meleeTempGoBetween) {
        super(meleeTempGoBetween);
        this.meleeTempGoBetween = meleeTempGoBetween;
    }

    @Override
    void resolve(Unit attacker, Unit defender) {
        GameState gameState = meleeTempGoBetween.getGameState();
        // A dead attacker gets neither a bubble nor a retreat.
        if (!attacker.isDead()) {
            if (Settings.isHumanCountry(attacker.getCountry(), gameState.gameWorld.level)) {
                attacker.setSpeechBubble(SpeechBubble.SpeechBubbleType.SPEECH_BUBBLE_CHARGE_FAIL);
            }
            fleeOrDislodgeAttacker(attacker, defender, gameState);
        }
    }
}
