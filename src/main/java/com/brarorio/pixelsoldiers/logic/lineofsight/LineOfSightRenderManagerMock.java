/*
 * No-op implementation: returns a new empty list on each call and ignores reset and setup, so
 * LineOfSightManager runs without sprites or assets.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.TileLosSprite;

import java.util.ArrayList;

public class LineOfSightRenderManagerMock implements LineOfSightRenderManagerA{
    @Override
    public ArrayList<TileLosSprite> getOutOfSightTilesForRendering() {
        return new ArrayList<TileLosSprite>();
    }

    @Override
    public void resetOutOfSightTilesToRender() {

    }

    @Override
    public void setupLosSprites() {

    }
}
