/*
 * Builds a small tappable unit summary: a label with the unit's name, HP as current of starting,
 * and either fuel or range, plus a tap-for-more hint underneath. setLabelText stores the unit and
 * rewrites the label. Tapping the table opens a full unit info message box for the stored unit,
 * and does nothing while no unit is stored.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_PlayerControl_TableUnitInfoSmall {
    Label label;
    GameState gameState;
    Table tableContainer;
    Unit unit;

    public GameState_State_PlayerControl_TableUnitInfoSmall(GameState gameState) {
        this.gameState = gameState;
        tableContainer = new Table(Assets.skin);
        // The container is not set to fill its parent, so its size follows the inner table.
        final Table table = buildTable();
        tableContainer.add(table);
    }

    public Table buildTable() {

        Table table = new Table(Assets.skin);
        label = new Label("", Styles.labelStyles.getLabelStyle());

        Label labelMoreInfo = new Label(Strings.TapHereForMoreInfo(), Styles.labelStyles.getLabelTinyStyle());
        labelMoreInfo.setAlignment(Align.bottom);

        table.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The unit is read at click time, so the box always shows whichever unit
                // setLabelText stored last.
                if(unit != null) {
                    new UnitInfoTableGlobal().buildNewTableAndShowMsgBox(unit.getUnitXml(), unit.hp, unit.unitNameComponent);
                }
            }
        });

        table.defaults();
        table.add(label).top().left().prefWidth(280).prefHeight(100).padTop(10).padLeft(10).padRight(10);
        table.row();
        table.add(labelMoreInfo).bottom().center().padBottom(2);

        table.setBackground(Assets.parchmentPatch);
        return table;
    }

    public Table getTable() {
        return tableContainer;
    }

    public void setLabelText(Unit unit) {
        this.unit = unit;

        // Passing null both blanks the label and makes taps do nothing.
        if(unit == null) {
            label.setText("");
        }
        else if(unit.getMainType() == 5) {
            label.setText(unit.getDisplayName()
                    + "\n" + unit.getHPString() + ": " + unit.getHp() + " of " + unit.getStartHp()
                    + "\n" + Strings.Fuel() + ": " + unit.getFuel());
        }
        else {
            label.setText(unit.getDisplayName()
                + "\n" + unit.getHPString() + ": " + unit.getHp() + " of " + unit.getStartHp()
                + "\n" + Strings.Range() + ": " + unit.getRange());
        }
    }
}
