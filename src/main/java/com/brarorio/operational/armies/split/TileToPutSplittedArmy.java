/*
 * Strategy for choosing the tile where the part split off from an army is placed, given that army
 * and the world.
 */
package com.brarorio.operational.armies.split;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public interface TileToPutSplittedArmy {

	TileObject getTileToPutSplittedArmy(OpArmy army, OpWorld opWorld);
}
