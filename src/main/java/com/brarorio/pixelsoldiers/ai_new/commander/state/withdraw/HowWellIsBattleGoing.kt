/*
 * Calls the battle bad only when enemy units left strictly outnumber friendly ones; 5 against 5 is
 * not bad.
 */
package com.brarorio.pixelsoldiers.ai_new.commander.state.withdraw

import com.brarorio.pixelsoldiers.level.Level

class HowWellIsBattleGoing {

    fun isBattleGoingBadly(level: Level, country: Int): Boolean {
        return level.unitCollection.numEnemyUnitsLeftOnTeams(level, country) >
                level.unitCollection.numFriendlyUnitsLeftOnTeam(level, country)
    }
}
