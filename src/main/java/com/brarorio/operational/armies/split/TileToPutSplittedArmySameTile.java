/*
 * Places the split army on the tile the source army occupies, looked up in the world by that
 * tile's x and y.
 */
package com.brarorio.operational.armies.split;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class TileToPutSplittedArmySameTile implements TileToPutSplittedArmy {

	@Override
	public TileObject getTileToPutSplittedArmy(OpArmy army, OpWorld opWorld) {
		return opWorld.getTileObject(army.getTileObject().getX(), army.getTileObject().getY());
	}
}
