/*
 * Builds armies for tiled-map play: each gets the given country, has its tiled object set up and
 * loaded, and is named "Army".
 */
package com.brarorio.operational.armies.factory

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject

class OpArmyFactoryTiled : OpArmyFactory() {


    override fun buildArmy(country: Country): OpArmy {
        val army = OpArmy(country)
        army.setupBuiltAndLoadedTiledObject()
        army.setName("Army")
        return army
    }

    override fun getNewMapObject(): OpMapObject
        = OpArmy()

}
