/*
 * Shared CityBit presets that segment grids reuse. The road entries take CityBit's default terrain
 * 3, while the last two entries carry no road and set a different terrain instead.
 */
package com.brarorio.operational.map.randommap.pgterrain

class CityBits {
    companion object {
        /**
         * Each preset is a mutable var exposed as a static Java field. Reassigning one affects
         * later reads only; grids already built keep the object they were given.
         */
        @JvmField var TOWN_ROAD_CROSS = CityBit(16, 0, false)
        @JvmField var TOWN_ROAD_12_6 = CityBit(13, 0, false)
        @JvmField var TOWN_ROAD_3_9 = CityBit(13, 1, false)
        @JvmField var TOWN_ROAD_12_3 = CityBit(14, 1, false)
        @JvmField var TOWN_ROAD_3_6 = CityBit(14, 0, false)
        @JvmField var TOWN_ROAD_6_9 = CityBit(14, 3, false)
        @JvmField var TOWN_ROAD_12_9 = CityBit(14, 2, false)
        @JvmField var TOWN_ROAD_T_12_3_9 = CityBit(20, 2, false)
        @JvmField var TOWN_ROAD_T_12_3_6 = CityBit(20, 1, false)
        @JvmField var TOWN_ROAD_T_3_6_9 = CityBit(20, 0, false)
        @JvmField var TOWN_ROAD_T_12_6_9 = CityBit(20, 3, false)

        /**
         * A roadId of -1 fails the roadId > 0 test in CityBit.place, so placing one of these
         * removes any road on the tile and sets only its terrain.
         */
        @JvmField var NO_TOWN_ORCHARD = CityBit(-1, 0, false, 10)
        @JvmField var NO_TOWN_FARMHOUSE = CityBit(-1, 0, false, 5)
    }
}
