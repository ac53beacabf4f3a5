/*
 * Debug hook that does nothing unless debug mode is on. When the go-straight-to-battle debug flag
 * is also set, update starts a tiled battle. The attacker is the world's first army and the
 * defender is that army's closest enemy. The flag is then set back to its default.
 */
package com.brarorio.operational.world

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.optotactical.initiate.OpBattleInitiator
import com.brarorio.pixelsoldiers.GameJP

class OpWorldDebug() {
    private fun isGoStraightToOverWorldBattle(): Boolean {
        return GameJP.getDebugJP().goStraightToOverWorldBattle
    }

    private fun isDebugMode(): Boolean {
        return GameJP.getDebugJP().isDebugMode
    }

    fun update(world: OpWorld) {
        if(!isDebugMode()) return

        if(isGoStraightToOverWorldBattle()) gotoGameStateDebug(world)


    }

    private fun gotoGameStateDebug(world: OpWorld) {
        val armyDefender: OpArmy = getArmyDefender(world)

        val initiator = OpBattleInitiator()
        // Both helpers read armyList[0], so the attacker here is the same army whose closest enemy
        // was picked, and the battle tile is the defender's tile.
        initiator.playerChoseToGoToTiledBattleWithTheseTwoUnits(
                BattleBuilder(getArmyAttacker(world), armyDefender, world, armyDefender.tileObject))

        GameJP.getDebugJP().setGoStraightToOverWorldBattleToDefault()
    }

    /**
     * Expects there to be more than one army. Returns the closest enemy of the attacker
     */
    private fun getArmyDefender(world: OpWorld): OpArmy {
        return world.armyList.getClosestEnemy(getArmyAttacker(world)) as OpArmy
    }

    private fun getArmyAttacker(world: OpWorld): OpArmy {
        return world.armyList[0] as OpArmy
    }

}
