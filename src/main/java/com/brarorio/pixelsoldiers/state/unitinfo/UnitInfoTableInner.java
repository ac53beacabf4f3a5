/*
 * Shared layout for the unit info panels: title, stats and description stacked in a column on
 * padded parchment. Cells are spaced 30 apart, expand, fill horizontally and align to the top.
 */
package com.brarorio.pixelsoldiers.state.unitinfo;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;

public class UnitInfoTableInner {

    protected void addToTable(Table titleLabel, Label statsLabel, Label descriptionLabel, TableOp output) {
        output.pad(25f);
        setInnerTableDefaults(output);
        output.add(titleLabel);
        output.row();
        output.add(statsLabel);
        output.row();
        output.add(descriptionLabel);

        output.setBackground(Assets.parchmentPatch);
    }

    private static void setInnerTableDefaults(TableOp output) {
        // Cell defaults affect only cells added afterwards, so this runs before the first add.
        output.defaults().space(30f).expand().fillX().top();
    }

}
