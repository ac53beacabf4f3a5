package com.brarorio.pixelsoldiers.testarea.units;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.testarea.tiles.TileUnitMoveCost;

public class UnitMock {

    PointJP position;
    Vector2 renderPosition;
    /**
     * An object containing information of the move cost for this tile.
     */
    protected TileUnitMoveCost tileUnitMoveCost;

    /**
     * Gets movement cost to move unit from one tile to a nearby tile
     *
     * @param tileType The type of tile to perform movement
     * @return The amount of mp it costs this unit to move on this type of tile
     */
    public int getTileUnitMoveCost(int tileType) {
        // Uses the artillery cost table whatever the unit is, so every mock pays artillery move
        // costs.
        return TileUnitMoveCost.Artillery.getMoveCostAtTile(tileType);
    }
}
