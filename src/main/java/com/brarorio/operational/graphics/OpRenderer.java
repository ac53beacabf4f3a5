/*
 * Contract for the operational-map renderer, covering batch begin and end, per-frame update, and
 * accessors for the sprite batch, tile size, interpolation, colour and state time. Tile sizes are
 * set as ints and read back as floats.
 */
package com.brarorio.operational.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.reference.colour.Colour;

public interface OpRenderer {
    void beginBatch();
    void endBatch();

    void update();

    Batch getBatch();
    float getTileWidth();
    float getTileHeight();
    double getInterpolation();
    Colour getColour();
    double getStateTime();

    void setBatch(Batch batch);
    void setTileWidth(int width);
    void setTileHeight(int height);
    void setInterpolation(double interpolation);
    void setStateTime(double stateTime);
}
