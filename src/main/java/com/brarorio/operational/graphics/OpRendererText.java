/*
 * Every method is a no-op or returns a constant.
 */
package com.brarorio.operational.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.reference.colour.Colour;

/**
 * Stub implementation of OpRenderer that draws nothing.
 */

public class OpRendererText implements OpRenderer {

    @Override
    public void beginBatch() {

    }

    @Override
    public void endBatch() {

    }

    @Override
    public void update() {

    }

    @Override
    public Batch getBatch() {
        // Always null, so any code drawing through this renderer receives no batch.
        return null;
    }

    @Override
    public float getTileWidth() {
        // The setters discard their arguments, so both tile dimensions always read 32 whatever was
        // set.
        return 32;
    }

    @Override
    public float getTileHeight() {
        return 32;
    }

    @Override
    public double getInterpolation() {
        // Interpolation and state time always read zero, and their setters have no effect.
        return 0;
    }

    @Override
    public Colour getColour() {
        return null;
    }

    @Override
    public double getStateTime() {
        return 0;
    }

    @Override
    public void setBatch(Batch batch) {

    }

    @Override
    public void setTileWidth(int width) {

    }

    @Override
    public void setTileHeight(int height) {

    }

    @Override
    public void setInterpolation(double interpolation) {

    }

    @Override
    public void setStateTime(double stateTime) {

    }
}
