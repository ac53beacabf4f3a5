/*
 * A Table base for the operational UI whose add helpers size cells from shared OpButtonSize
 * presets or from raw sizes. Every width and height passes through ResKt.getSizeAdaptable, so
 * sizes scale with resolution. Subclasses may override isShouldShow, which returns true here.
 */
package com.brarorio.operational.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.ui.buttons.size.OpButtonSize;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;

public class TableOp extends Table {

    /**
     * Fields holding the shared OpButtonSize presets; the helpers below read width and height from
     * them on each call.
     */
    private final OpButtonSize opButtonSizeNormal = OpButtonSize.opButtonSizeNormal;
    private final OpButtonSize opButtonSizeDouble = OpButtonSize.opButtonSizeDouble;
    private final OpButtonSize opButtonSizeSmall = OpButtonSize.opButtonSizeSmall;
    private final OpButtonSize opButtonSizeTiny = OpButtonSize.opButtonSizeTiny;
    private final OpButtonSize opButtonSizeWider = OpButtonSize.opButtonSizeWider;
    private final OpButtonSize opButtonSizeShortButWide = OpButtonSize.opButtonSizeShortButWide;
    private final OpButtonSize DLCImageSize = OpButtonSize.DLCImageSize;


    public TableOp() {
        super(Assets.skin);
    }

    public TableOp(Skin skin) {
        super(skin);
    }

    public Cell<Actor> addNormalSized(Actor actor){
        return addOp(actor, opButtonSizeNormal.getWidth(), opButtonSizeNormal.getHeight());
    }

    public Cell<Actor> addDoubleNormalSized(Actor actor){
        return addOp(actor, opButtonSizeDouble.getWidth(), opButtonSizeDouble.getHeight());
    }

    public Cell<Actor> addOp(Actor actor, OpButtonSize opButtonSize){
        return addOp(actor, opButtonSize.getWidth(), opButtonSize.getHeight());
    }

    public Cell<Actor> addSmallSized(Actor actor){
        return addOp(actor, opButtonSizeSmall.getWidth(), opButtonSizeSmall.getHeight());
    }

    public Cell<Actor> addTinySized(Actor actor){
        return addOp(actor, opButtonSizeTiny.getWidth(), opButtonSizeTiny.getHeight());
    }

    public Cell<Actor> addNormalHeight(Actor actor){
        // Only the height is set and scaled; the width is left to the actor and table layout.
        return addOp(actor).height(getHeightAdapted(opButtonSizeNormal.getHeight()));
    }

    public Cell<Actor> addShortHeight(Actor actor){
        return addOp(actor).height(getHeightAdapted(opButtonSizeShortButWide.getHeight()));
    }

    public Cell<Actor> addWiderSized(Actor actor){
        return addOp(actor, opButtonSizeWider.getWidth(), opButtonSizeWider.getHeight());
    }

    public Cell<Actor> addDLCImageSize(Actor actor){
        return addOp(actor, DLCImageSize.getWidth(), DLCImageSize.getHeight());
    }

    /**
     * Uses the image's own preferred size and, unlike the other helpers, applies no resolution
     * scaling.
     */
    public Cell<Image> addImageAtImageSize(Image image){
        return add(image).size(image.getPrefWidth(), image.getPrefHeight());
    }

    public Cell<Actor> addOpMinHeight(Actor actor, float width, float height){
        // Width is fixed, but height is only a minimum, so the cell can grow taller for its
        // content.
        return add(actor).width(getWidthAdapted(width)).minHeight(getHeightAdapted(height));
    }

    public Cell<Actor> addOpMinHeight(Actor actor, float minHeight){
        return add(actor).minHeight(getHeightAdapted(minHeight));
    }

    public Cell<Actor> addOp(Actor actor) {
        return add(actor);
    }

    public Cell<Actor> addOp(Actor actor, float width) {
        return add(actor).width(getWidthAdapted(width));
    }

    public Cell<Actor> addOp(Actor actor, float width, float height) {
        return add(actor).width(getWidthAdapted(width)).height(getHeightAdapted(height));
    }

    /**
     * Applies a scaled default width to cells added after this call and returns the defaults cell
     * so further defaults can be chained.
     */
    public Cell setDefaultWidth(float width) {
        defaults().width(getWidthAdapted(width));
        return this.defaults();
    }

    /**
     * Width and height go through the same scaling call, so the two conversions give equal results
     * for equal input.
     */
    private static float getHeightAdapted(float height) {
        return ResKt.getSizeAdaptable(height);
    }

    private static float getWidthAdapted(float width){
        return ResKt.getSizeAdaptable(width);
    }

    public boolean isShouldShow(TableInfo tableInfo) {
        return true;
    }

    /**
     * A 10-unit gap scaled the same way as the cell sizes.
     */
    public static float getScreenAdaptedBufferBetweenUiElements() {
        return ResKt.getSizeAdaptable(10);
    }
}
