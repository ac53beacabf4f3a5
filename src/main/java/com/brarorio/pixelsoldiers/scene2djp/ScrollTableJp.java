/*
 * Builds a fixed-size scrolling area holding a top-left aligned, word-wrapped label, added as one
 * cell spanning colspan columns of this table. The label's wrap width is the table width minus the
 * left and right padding.
 */
package com.brarorio.pixelsoldiers.scene2djp;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.pixelsoldiers.assets.style.Styles;

/**
 * A table to put a long string of text into
 * put this into a scroll-pane
 */
public class ScrollTableJp extends Table {

    private float labelPadLeft = 10;
    private float LABEL_PAD_RIGHT = 10;

    float width;
    float height;
    String string;
    int colspan;

    /**
     * Builds no content; width, height, text and colspan stay at their defaults.
     */
    public ScrollTableJp(Skin skin) {
        super(skin);
    }


    public ScrollTableJp(String string, float width, float height, int colspan) {
        this.width = width;
        this.height = height;
        this.string = string;
        this.colspan = colspan;
        buildTable();
    }

    /**
     * Padding changes take effect only after rebuild is called.
     */
    public void setLabelPadLeft(float labelPadLeft) {
        this.labelPadLeft = labelPadLeft;
    }

    public void setLABEL_PAD_RIGHT(float labelPadRight) {
        this.LABEL_PAD_RIGHT = labelPadRight;
    }

    private void buildTable() {
        // Removes the previous scroll pane, so a rebuild replaces the content instead of adding a
        // second row.
        clear();

        Label label = new Label(null, Styles.labelStyles.getLabelStyle());
        label.setText(string);
        label.setAlignment(Align.topLeft);
        label.setWrap(true);

        Table table = new Table();
        // With width 300 and the default pads of 10 each, the label wraps at 280.
        table.add(label).width(width - labelPadLeft - LABEL_PAD_RIGHT);

        add(new ScrollPaneJp(table, Styles.scrollPaneStyle)).height(height).width(width).colspan(colspan);
        row();
    }

    public void rebuild() {
        buildTable();
    }
}
