/*
 * Holds one country's spendable points and changes them in two ways: spend subtracts purchase
 * costs, and turnEnded adds the turn's replenishment minus army upkeep. After each change it posts
 * an EconomyChanged message carrying this object through the SortingOffice singleton, so listeners
 * can react to the new balance. Saving and loading go through EconomySave, using an index the
 * caller supplies.
 */
package com.brarorio.operational.economy

import com.badlogic.gdx.Preferences
import com.brarorio.operational.Country
import com.brarorio.operational.economy.upkeep.EconomyReplenishedPerTurn
import com.brarorio.operational.economy.upkeep.TotalUpkeep
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.turn.OpTurn
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.Loggy

class Economy (
    var countryId: Int = 0,
    var points: Int = ECONOMY_POINTS_AT_START
) {
    private val totalUpkeep: TotalUpkeep = TotalUpkeep()
    private val economyReplenishedPerTurn = EconomyReplenishedPerTurn()

    fun numPointsReplenishedPerTurn(world: OpWorld, country: Country): Int {
        return economyReplenishedPerTurn.numPointsReplenishedPerTurn(world, country)
    }

    fun spend(numToSpend: Int) {
        // No floor is applied, so spending more than the balance leaves points negative.
        points -= numToSpend
        Loggy.Log("Spending: $numToSpend. Points left: $points")
        update()
    }

    fun pointChangeOnTurnEnd(world: OpWorld, country: Country): Int {
        // This is the net change at turn end: for example, 120 replenished minus 80 upkeep gives
        // +40. It is negative when upkeep exceeds replenishment.
        return numPointsReplenishedPerTurn(world, country) - totalUpkeep.countryArmyUpkeep(world, country)
    }

    fun turnEnded(turn: OpTurn, world: OpWorld) {
        points += pointChangeOnTurnEnd(world, turn.country)
        update()
    }

    private fun update() {
        SortingOffice.getInstance().sendPost(Posts.EconomyChanged(this))
    }

    fun canAfford(cost: Int): Boolean {
        // A cost equal to the current balance counts as affordable.
        return cost <= points
    }

    fun save(prefs: Preferences, index: Int) {
        val economySave = EconomySave(this, prefs, index)
        economySave.save()
    }

    fun load(prefs: Preferences, index: Int) {
        val economySave = EconomySave(this, prefs, index)
        economySave.load()
    }
}
