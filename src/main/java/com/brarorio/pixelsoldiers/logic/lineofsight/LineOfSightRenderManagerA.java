/*
 * Rendering side of fog of war: supplies and rebuilds the tiles drawn as out of sight.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.TileLosSprite;

import java.util.ArrayList;

public interface LineOfSightRenderManagerA {
    ArrayList<TileLosSprite> getOutOfSightTilesForRendering();
    void resetOutOfSightTilesToRender();
    void setupLosSprites();

}
