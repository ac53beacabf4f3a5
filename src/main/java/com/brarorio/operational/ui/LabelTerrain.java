/*
 * Builds the one-line text for a tile's terrain label: a placeholder when there is no tile, a
 * blocked marker for out-of-bounds tiles, otherwise the terrain name plus an optional road suffix.
 */
package com.brarorio.operational.ui;

import com.brarorio.pixelsoldiers.reference.terrain.TerrainText;
import com.brarorio.pixelsoldiers.tiles.TileObject;

class LabelTerrain extends OpLabel {
    LabelTerrain(TileObject tileObject) {
        super();

        setText(getTerrainLabelText(tileObject));
    }

    private String getTerrainLabelText(TileObject tileObject) {
        if (tileObject == null) {
            return "noTile"; //TODO translate
        }

        // Runs only after the null check, so no NullPointerException can arise here.
        if (tileObject.isOutOfBounds()) {
            return "BLOCKED"; //TODO translate
        }

        return "Terrain: " + getTerrainText(tileObject) + getRoadText(tileObject); //TODO translate
    }

    private String getTerrainText(TileObject tileObject) {
        return TerrainText.getTerrainText(tileObject.getTerrainAtTile());
    }

    private String getRoadText(TileObject tileObject) {
        if (tileObject.isRoadAtTile()) {
            return " (Road)";
        }
        // An empty suffix, not null, keeps the concatenation from printing "null".
        return "";
    }
}
