package com.brarorio.operational.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.reference.colour.Colour;

/**
 * Draws map objects on the batch of the tiled map renderer. The batch and tile size arrive with
 * the TilemapProcessorDone post, so nothing can be drawn before the map is set up.
 */
public class OpRendererGraphics implements OpRenderer {

    private Batch batch;
    private int tileWidth;
    private int tileHeight;
    private double interpolation;
    private double stateTime;
    private final Colour colour = new Colour();

    public OpRendererGraphics() {
        SortingOffice.getInstance().addSingleInstancePostBox(new PostBoxOpRenderer(this));
    }

    @Override
    public void beginBatch() {
        batch.begin();
    }

    @Override
    public void endBatch() {
        batch.end();
    }

    /**
     * Advances the pulsing alphas once per update.
     */
    @Override
    public void update() {
        colour.update();
    }

    @Override
    public Batch getBatch() {
        return batch;
    }

    @Override
    public float getTileWidth() {
        return tileWidth;
    }

    @Override
    public float getTileHeight() {
        return tileHeight;
    }

    @Override
    public double getInterpolation() {
        return interpolation;
    }

    @Override
    public Colour getColour() {
        return colour;
    }

    @Override
    public double getStateTime() {
        return stateTime;
    }

    @Override
    public void setBatch(Batch batch) {
        this.batch = batch;
    }

    @Override
    public void setTileWidth(int width) {
        this.tileWidth = width;
    }

    @Override
    public void setTileHeight(int height) {
        this.tileHeight = height;
    }

    @Override
    public void setInterpolation(double interpolation) {
        this.interpolation = interpolation;
    }

    @Override
    public void setStateTime(double stateTime) {
        this.stateTime = stateTime;
    }
}
