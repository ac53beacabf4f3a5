/*
 * Groups the armies fighting on one side: a main army, plus armies and garrisons added from a tile
 * stack. Hp, unit count, firepower and sandbox units are recomputed on each call by summing over
 * every army. Country, tile and attack ability come from the main army alone.
 */
package com.brarorio.operational.battle.battlebuilder

import com.brarorio.operational.Country
import com.brarorio.operational.armies.ArmyStack
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.attacktable.BattleForceText
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit
import com.brarorio.pixelsoldiers.tiles.TileObject

class BattleForce(private val mainArmy: OpArmy) : BattleForceI {

    /**
     * Never empty, because the main army is added at construction, so every total includes it.
     */
    private val allArmies = ArrayListOfArmies()

    init{
        allArmies.add(mainArmy)
    }

    override fun getTileObject(): TileObject {
        return mainArmy.getTileObject()
    }

    override fun getSandboxUnitsList(): ArrayList<SandboxUnit> {
        val list = ArrayList<SandboxUnit>()
        for(army in allArmies){
            list.addAll(army.getSandboxUnitsList())
        }
        return list
    }

    /**
     * Recomputed on every read rather than stored.
     */
    override val firePowerForAutoBattle: Int get() {
        var f = 0
        for(army in allArmies) {
            f += army.getFirePowerForAutoBattle()
        }
        return f
    }

    override fun getCountry(): Country {
        return mainArmy.getCountry()
    }

    override fun getArmiesInForce(): ArrayListOfArmies {
        // Returns the live list itself, so a caller that adds to it changes this force.
        return allArmies
    }

    override fun numUnits(): Int {
        var num = 0
        for (army: OpArmy in allArmies) {
            num += army.getNumUnits()
        }
        return num
    }

    override fun hp(): Int {
        var totalHp = 0
        for (army: OpArmy in allArmies) {
            totalHp += army.gethp()
        }
        return totalHp
    }

    override fun isCanAttack(): Boolean {
        return mainArmy.isCanAttack()
    }

    override fun getMainArmy(): OpArmy {
        return mainArmy
    }

    override fun addArmiesFromStack(armyStack: ArmyStack) {
        for(army in armyStack.getListOfArmiesAndGarrisonsHere()){
            // Skips armies already present, so an army already in the force, such as the main army
            // standing in the stack, is not counted twice.
            allArmies.addIfNotAlreadyInList(army)
        }
    }

    override fun getText() : String{
        return BattleForceText().getBattleForceText(this)
    }

    override fun isAnyArmyHumanControlled(): Boolean {
        return allArmies.isAnyArmyHumanControlled()
    }

}
