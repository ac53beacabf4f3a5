/*
 * Terrain-inspection variant: it sets up a battle between two placeholder armies, one of the
 * player's country and one of a non-player country, so a tile can be viewed without a real
 * engagement. The flag always reports inspection mode.
 */
package com.brarorio.operational.optotactical.info

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.battle.battlebuilder.BattleBuilderI
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class OpStateToGameStateInfoTileCheckOut(override val tileObject: TileObject, val world: OpWorld) : OpStateToGameStateInfo {

    private var armyAttacking: OpArmy = OpArmy()
    private var armyDefending: OpArmy = OpArmy()
    override val battleBuilder: BattleBuilderI

    /**
     * The placeholder armies must be replaced before the builder is created, because the builder
     * receives those army objects.
     */
    init {
        setupFakeArmies()
        battleBuilder = BattleBuilder(armyAttacking, armyDefending, world, tileObject)
    }

    private fun setupFakeArmies() {
        armyAttacking = OpArmy(world.getCountry(world.playerCountryId))
        armyDefending = OpArmy(world.getCountry(world.countryIdThatIsNotPlayer))

        // The defender is placed on tile (-1,-1) and the attacker on tile (-2,-1).
        val tileObject1: TileObject = world.getTileObject(-1, -1)
        val tileObject2: TileObject = world.getTileObject(-2, -1)

        armyAttacking.setTile(tileObject2)
        armyDefending.setTile(tileObject1)
    }

    override val isOpTileCheckOutMode: Boolean
        get() = true
}
