/*
 * Chooses a commander's stance by testing rules in priority order: withdrawal first, then a forced
 * value from the commander, then defensive conditions, and attack otherwise. decide stores the
 * commander in a field before anything else, because the private helpers read the level and
 * country through that field. Calling a helper before decide has run would dereference a null
 * commander.
 */
package com.brarorio.pixelsoldiers.ai_new.commander.state;

import com.brarorio.pixelsoldiers.ai_new.commander.Commander;
import com.brarorio.pixelsoldiers.ai_new.commander.state.withdraw.DecideShouldWithdraw;
import com.brarorio.pixelsoldiers.level.Level;

public class CommanderStateDecider {
    private Commander commander;
    DecideShouldWithdraw decideShouldWithdraw;

    public CommanderStateDecider() {
        decideShouldWithdraw = new DecideShouldWithdraw();
    }

    /**
     * Withdrawal outranks the forced setting, so a commander that should withdraw ignores it even
     * when the withdrawal itself is not yet possible.
     */
    public int decide(Commander commander) {
        this.commander = commander;
        if (decideShouldWithdraw.isShouldWithdraw(commander)) {
            if (decideShouldWithdraw.isPossibleToWithdrawYet(commander.gameState.gameWorld)) {
                return CommanderState.STATE_WITHDRAW;
            } else {
                return CommanderState.STATE_DEFEND; // defend until it is possible to withdraw
            }
        }
        if (isHasForcedAiInLevelXml()) {
            // The forced value is returned as it is and is not checked against the three state
            // constants.
            return commander.getForcedAi();
        }
        if (isShouldBeDefensive()) {
            return CommanderState.STATE_DEFEND;
        }
        return CommanderState.STATE_ATTACK;
    }

    private boolean isHasForcedAiInLevelXml() {
        return commander.isForcedAi();
    }


    private boolean isShouldBeDefensive() {
        if (isCommanderOnDefendingTeam()) {
            return true;
        }
        // If the star has owner -1, the commander defends only when some of its troops are within
        // march distance of the star. Any other owner falls through to attack, unless the
        // commander's country is on the defending team.
        if (isNoOneOwnsVictoryLocationStar()) {
            return isAnyCommanderTroopsWithinMarchDistanceOfVictoryLocationStar();
        }
        return false;
    }

    private Level getLevel() {
        return commander.gameState.gameWorld.level;
    }


    private boolean isAnyCommanderTroopsWithinMarchDistanceOfVictoryLocationStar() {
        return getLevel().unitCollection.isAnyCountryTroopsWithinMarchDistanceOfVictoryLocationStar(commander.getCountry());
    }

    private boolean isNoOneOwnsVictoryLocationStar() {
        return getLevel().getVictoryLocationCollection().isStarOwner(-1);
    }

    private boolean isCommanderOnDefendingTeam() {
        int country = commander.getCountry();
        return getLevel().getTeams().isOnDefendingTeam(country);
    }
}
