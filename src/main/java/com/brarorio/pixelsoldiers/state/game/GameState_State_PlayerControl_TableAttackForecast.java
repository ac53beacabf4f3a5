/*
 * Builds the attack forecast panel from the attacker and defender currently held by the world's
 * attack logic, as a two-column table of HP labels, flags and unit-loss labels. Ground combat gets
 * a titled version with a charge line, anchored bottom-right above a caller-given padding.
 * Air-to-air combat gets an untitled version placed beside a second unit button. Each new attack
 * table call clears and refills one reused full-screen container, so only the latest forecast is
 * shown.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GameState_State_PlayerControl_TableAttackForecast {

    GameState gameState;
    Table tableContainerMain;

    private static final float FLAG_SIZE = 80;
    private static final float FLAG_SIZE_AIR_TO_AIR = 60;

    public GameState_State_PlayerControl_TableAttackForecast(GameState gameState) {
        this.gameState = gameState;
        tableContainerMain = new Table(Assets.skin);
        tableContainerMain.setFillParent(true);
    }

    /**
     * Build forecast table with or without title.
     * @param isWithTitle adds the title and the charge line
     * @return the forecast table
     */
    private Table buildTable(boolean isWithTitle) {
        AttackLogic attackLogic = gameState.gameWorld.attackLogic;
        Unit attacker = attackLogic.attacker;
        Unit defender = attackLogic.defender;
        // Untitled (air-to-air) tables use 80 * 0.75 = 60 for the flag row height and width.
        float flagSize = isWithTitle ? FLAG_SIZE : (FLAG_SIZE * 0.75f);


        Table table = new Table(Assets.skin);


        if (isWithTitle) {
            table.add(ForecastTableWidgets.getTitle()).colspan(2).padTop(5).padBottom(5).expand();

            table.row();
        }

        table.add(ForecastTableWidgets.getHpLabel(attacker)).padLeft(10).expand();
        table.add(ForecastTableWidgets.getHpLabel(defender)).padRight(10).expand();

        table.row().height(flagSize);
        table.add(ForecastTableWidgets.getLabelFlag(attacker)).padLeft(10).width(flagSize).fill();
        table.add(ForecastTableWidgets.getLabelFlag(defender)).padRight(10).width(flagSize).fill();

        table.row();
        table.add(ForecastTableWidgets.getUnitLossLabel(attackLogic, true)).padLeft(10).top();
        table.add(ForecastTableWidgets.getUnitLossLabel(attackLogic, false)).padRight(10).top();

        if (isWithTitle) {
            addCharge(table, attackLogic);
        }
        return table;
    }

    private void addCharge(Table table, AttackLogic attackLogic) {
        // colspan(2) on the row defaults lets the charge label span both columns.
        table.row().padTop(7).padBottom(2).colspan(2);
        table.add(ForecastTableWidgets.getChargeLabel(attackLogic));
    }

    public Table getTable() {
        return tableContainerMain;
    }

    /**
     *  @param buttonParam another air unit button/flag if this is air to air combat
     *
     ***/
    public Table newAirToAirAttackTable(TextButtonJP buttonParam) {
            // The -1 bottom pad has no effect here because the air branch uses a fixed bottom pad
            // of 10.
            return newAttackTable(buttonParam, -1);
    }

    /**
     *  @param bottomPad for ground combat
     *
     ***/
    public void newGroundAttackTable(float bottomPad) {
        newAttackTable(null, bottomPad);
    }

    private Table newAttackTable(TextButtonJP buttonParam, float bottomPad) {
        // A null button marks ground combat, which is the only case that gets the title and the
        // charge line.
        final boolean isGroundCombat = buttonParam == null;

        // Clearing first replaces any previous forecast instead of stacking a second one.
        tableContainerMain.clear();

        Table table = buildTable(isGroundCombat);

        if (isGroundCombat) {
            table.setBackground(Assets.parchmentPatch);
            tableContainerMain.add(table).right().bottom().expand().width(300).
                padRight(10).padBottom(bottomPad);
        }
        else {
            table.validate();
            Table airTable = new Table();
            airTable.add(table).width(225).expand().fill().center();
            airTable.add(buttonParam).height(135);
            airTable.background(Assets.parchmentPatch);
            tableContainerMain.add(airTable);
            // The air-to-air panel is aligned bottom-right with 10 units of padding on both of
            // those sides.
            tableContainerMain.right().bottom().padRight(10).padBottom(10);
        }

        return tableContainerMain;
    }
}
