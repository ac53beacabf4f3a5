/*
 * Handles a tapped tile. It prints the tile's info, then offers the tap to the army, city,
 * supply-source and AI-point lists. When none of the first three lists selects anything, it posts
 * UnselectAll through the SortingOffice.
 */
package com.brarorio.operational.world;

import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.tiles.TileObject;

class EventTileSelected {
    OpWorld world;
    PrintTileInfo printTileInfo;

    EventTileSelected(OpWorld world) {
        this.world = world;
        this.printTileInfo = new PrintTileInfo();
    }

    void eventTileSelected(TileObject tile, OpWorld world) {
        printTileInfo.printTile(tile, world);

        boolean selectedAnyObjects = selectedObjectAtTile(tile, world);

        if (!selectedAnyObjects) {
            Posts.UnselectAll unselectAll = new Posts.UnselectAll();
            SortingOffice.getInstance().sendPost(unselectAll);
        }
    }

    private boolean selectedObjectAtTile(TileObject tile, OpWorld world) {
        boolean selectedAnyObjects = world.getArmyList().tileTapped(tile, world.map, world);
        // The tileTapped call sits on the left of ||, so every list still gets the tap after an
        // earlier list has selected something. Swapping the operands would make the later lists
        // skip the tap.
        selectedAnyObjects = world.getCityList().tileTapped(tile, world.map, world) || selectedAnyObjects;
        selectedAnyObjects = world.getSupplySourceList().tileTapped(tile, world.map, world) || selectedAnyObjects;
        world.getAiPointList().tileTapped(tile);
        return selectedAnyObjects;
    }


}
