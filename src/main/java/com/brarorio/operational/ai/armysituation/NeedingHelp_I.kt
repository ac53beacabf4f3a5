package com.brarorio.operational.ai.armysituation

import com.brarorio.operational.Country
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

/**
 * Decides whether friendly forces at a tile are outpowered, and exposes the radius that check
 * uses.
 */
interface NeedingHelp_I {
    fun isInTrouble(tileObject: TileObject, friendlyCountry: Country, world: OpWorld): Boolean
    fun distanceToCheckForEnemies() : Int
}
