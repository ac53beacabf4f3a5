/*
 * Orders a caller's list of attackable enemy stacks in place and returns that same list. Beatable
 * stacks come first, and within each group armies come before cities.
 */
package com.brarorio.operational.armies

import com.brarorio.operational.world.OpWorld
import java.util.Collections

class ArmyStackAttackPreference
{
    //Returns or organizes based on this order of preference
    // Beatable enemies over unbeatable enemies
    // Armies over cities
    fun getArmyStacksInOrderOfAttackPreference(world:OpWorld, army: OpArmy, enemyStacksThatCanBeAttacked: ArrayList<ArmyStack>):ArrayList<ArmyStack>
    {
        // The order of the two sorts matters. Collections.sort is stable, so the second sort sets
        // the main key (beatable) and keeps the army-over-city order as the tie-break. Swapping
        // the two calls would make city-versus-army the main key.
        organizeToPrioritizeArmiesOverCities(enemyStacksThatCanBeAttacked)
        organizeToPrioritizeBeatableEnemies(world, army, enemyStacksThatCanBeAttacked)
        return enemyStacksThatCanBeAttacked
    }

    private fun organizeToPrioritizeBeatableEnemies(world: OpWorld, army: OpArmy, enemyStacksThatCanBeAttacked: ArrayList<ArmyStack>)
    {
        // Returns 0 when both stacks or neither stack is beatable, which keeps the earlier order
        // of those stacks.
        Collections.sort(
            enemyStacksThatCanBeAttacked,
            Comparator<ArmyStack> { armyStack1, armyStack2 ->
                if (isFirstPassedArmyStackBeatableButNotTheSecond(army, world, armyStack1, armyStack2))
                {
                    return@Comparator -1
                }
                if (isFirstPassedArmyStackBeatableButNotTheSecond(army, world, armyStack2, armyStack1))
                {
                    return@Comparator 1
                }
                0
            })
    }

    // getBeatableEnemies is called twice for each comparison, so its result is not reused across
    // the sort.
    private fun isFirstPassedArmyStackBeatableButNotTheSecond(army: OpArmy, world: OpWorld, armyStack1: ArmyStack, armyStack2: ArmyStack): Boolean
    {
        return (army.getBeatableEnemies(world).isBeatableEnemy(armyStack1)
                && !army.getBeatableEnemies(world).isBeatableEnemy(armyStack2))
    }

    private fun organizeToPrioritizeArmiesOverCities(enemyStacksThatCanBeAttacked: ArrayList<ArmyStack>)
    {
        Collections.sort(
            enemyStacksThatCanBeAttacked,
            Comparator<ArmyStack> { armyStack1, armyStack2 ->
                if (armyStack1.isCityGarrisonHere
                    && !armyStack2.isCityGarrisonHere
                ) {
                    return@Comparator 1
                }
                if (!armyStack1.isCityGarrisonHere
                    && armyStack2.isCityGarrisonHere
                ) {
                    return@Comparator -1
                }
                0
            })
    }
}
