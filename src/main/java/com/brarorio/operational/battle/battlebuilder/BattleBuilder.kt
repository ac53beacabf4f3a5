/*
 * Assembles the two forces for a battle on a tile. The attacker force holds only its main army.
 * The defender force is filled at construction with every army and garrison in the defender's tile
 * stack. The builder also reports whether humans control any army, which decides between an
 * automated battle and the player's table.
 */
package com.brarorio.operational.battle.battlebuilder

import com.brarorio.operational.Country
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.Loggy
import com.brarorio.pixelsoldiers.tiles.TileObject

class BattleBuilder(private val attackerMainArmy: OpArmy, private val defenderMainArmy: OpArmy, val world: OpWorld, val tile: TileObject): BattleBuilderI {


    override val attackerForce: BattleForceI = BattleForce(attackerMainArmy)
    override val defenderForce: BattleForceI = BattleForce(defenderMainArmy)

    val isCanBattle: Boolean
        get() = attackerForce.isCanAttack()



    /**
     * Kotlin initializes in declaration order, so this runs after the force properties above are
     * set; moving it above them would reach null forces.
     */
    init{
        addArmyStacksToBattleForce(defenderMainArmy, world)
    }

    private fun addArmyStacksToBattleForce(defenderArmy: OpArmy, world: OpWorld){
        val toArmy = defenderArmy.getTileObject().getArmyStackAtTile(world)
        defenderForce.addArmiesFromStack(toArmy)
    }

    override fun getAttackerMainArmyId() = attackerMainArmy.id

    override fun getDefenderMainArmyId() = defenderMainArmy.id

    override fun getAttackerCountryId() : Int{
        return attackerMainArmy.getCountry().id
    }


    override fun getAllArmies() : ArrayListOfArmies{
        // Attacker armies come first, then defender armies, in a new list; the forces' own lists
        // are left unchanged.
        var all = ArrayListOfArmies()
        all.addAll(attackerForce.getArmiesInForce())
        all.addAll(defenderForce.getArmiesInForce())
        return all
    }

    override fun isBothArmiesAiControlled(): Boolean {
        // True only when neither force contains any human-controlled army.
        return !defenderForce.isAnyArmyHumanControlled() && !attackerForce.isAnyArmyHumanControlled()
    }

    override fun getTileObject(): TileObject {
        return tile
    }

    override fun isAttackerCurrentHumanPlayer(country: Country): Boolean {
        return attackerMainArmy.isCanBeManipulatedByCurrentHumanPlayer(country)
    }

    override fun log() {
        Loggy.Log("Triggered auto Battle Post: Attacker id:${attackerMainArmy.id}. Defender id:${defenderMainArmy.id}")
    }

}
