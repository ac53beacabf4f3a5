/*
 * Builds the turn panel on a parchment background. It has a centred turn label, then a row with
 * back-to-menu and end-turn buttons at the normal button size.
 */
package com.brarorio.operational.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.buttons.ButtonBackToMainMenu;
import com.brarorio.operational.ui.buttons.ButtonEndTurn;
import com.brarorio.pixelsoldiers.assets.Assets;

public class TableTurnInfo extends TableOp {
    public TableTurnInfo(TableInfo tableInfo){
        super(Assets.skin);

        this.setBackground(Assets.parchmentPatch);
        Label turnLabel = new LabelTurn(tableInfo);
        turnLabel.setAlignment(Align.center);
        // colspan 2 lets the label span both button columns in the row below.
        add(turnLabel).colspan(2).center().expand().align(Align.center);
        row();

        addNormalSized(new ButtonBackToMainMenu());
        addNormalSized(new ButtonEndTurn());
    }

    @Override
    public boolean isShouldShow(TableInfo tableInfo) {
        return true;
    }
}
