/*
 * Reuses TestSelectUnitAndCentre to pick and centre on a unit, then reads back whatever unit is
 * selected. If there is one, it builds an info table from that unit's XML, hp and name component
 * and shows it in a message box. The optional name passes through to the inner test; update does
 * nothing and the test never finishes.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestSelectUnitAndShowUnitInfo implements GameStateTestInterface {

    private final TestSelectUnitAndCentre testSelectUnitAndCentre;

    public TestSelectUnitAndShowUnitInfo(String unitName) {
        this.testSelectUnitAndCentre = new TestSelectUnitAndCentre(unitName);
    }

    public TestSelectUnitAndShowUnitInfo() {
        this.testSelectUnitAndCentre = new TestSelectUnitAndCentre();
    }

    @Override
    public void init(GameState gameState) {
        testSelectUnitAndCentre.init(gameState);
        Unit unit;
        // Reads the selection rather than a result from the inner test. If the inner test found
        // nothing, a unit selected earlier is shown instead.
        unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        if (unit != null) {
            UnitInfoTableGlobal unitInfoGlobal = new UnitInfoTableGlobal();
            unitInfoGlobal.buildNewTableAndShowMsgBox(
                    unit.getUnitXml(),
                    unit.hp,
                    unit.unitNameComponent);
        }
    }

    @Override
    public void update(GameState gameState) {

    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
