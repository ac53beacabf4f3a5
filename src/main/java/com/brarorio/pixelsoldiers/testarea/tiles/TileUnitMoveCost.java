/*
 * Gives artillery movement costs by tile id: the two listed ids are impassable and every other id
 * costs 1.
 */
package com.brarorio.pixelsoldiers.testarea.tiles;

import com.brarorio.pixelsoldiers.reference.terrain.Terrain;

public class TileUnitMoveCost {
    public static class Artillery {
        public static int getMoveCostAtTile(int tileId) {

            // Mountain
            if (tileId == 7) {
                return Terrain.getImpassable();
            }

            // Sea
            else if (tileId == 11) {
                return Terrain.getImpassable();
            }

            // Any id not matched above, including unknown or negative ids, costs one move point.
            return 1;
        }
    }
}
