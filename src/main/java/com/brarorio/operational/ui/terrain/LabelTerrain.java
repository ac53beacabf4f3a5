/*
 * Labels a tile's terrain. A null tile gives "noTile" and an out-of-bounds tile gives "BLOCKED";
 * any other tile gives its terrain text, with " (Road)" added when there is a road on it.
 */
package com.brarorio.operational.ui.terrain;

import com.brarorio.operational.ui.OpLabel;
import com.brarorio.pixelsoldiers.reference.terrain.TerrainText;
import com.brarorio.pixelsoldiers.tiles.TileObject;

class LabelTerrain extends OpLabel {

    LabelTerrain(TileObject tile) {
        setText(getTerrainLabelText(tile));
    }

    private String getTerrainLabelText(TileObject tile) {
        if(tile == null){
            return "noTile";
        }

        // The bounds check runs before any terrain lookup, so the terrain of a blocked tile is
        // never queried.
        if (tile.isOutOfBounds()) {
            return "BLOCKED";
        }

        return "Terrain: " + getTerrainText(tile) + getRoadText(tile);
    }

    private String getTerrainText(TileObject tile) {
        return TerrainText.getTerrainText(tile.getTerrainAtTile());
    }

    private String getRoadText(TileObject tile) {
        return tile.isRoadAtTile() ? " (Road)" : "";
    }


}
