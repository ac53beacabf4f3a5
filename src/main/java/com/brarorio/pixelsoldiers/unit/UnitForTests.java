/*
 * Unit variant used by test construction, which differs only in supplying
 * UnitErrorHandlerForTests.
 */
package com.brarorio.pixelsoldiers.unit;

import com.brarorio.pixelsoldiers.level.CountryBattle;
import com.brarorio.pixelsoldiers.unit.errors.UnitErrorHandlerForTests;
import com.brarorio.pixelsoldiers.unit.errors.UnitErrorHandlerInterface;

public class UnitForTests extends Unit {
    public UnitForTests(String unitName, int type, int xPos, int yPos, int playerNo,
                       CountryBattle countryBattle) {
        super(unitName, type, xPos, yPos, playerNo, countryBattle);
    }


    /**
     * A fresh handler is returned on every call.
     */
    @Override
    protected UnitErrorHandlerInterface getUnitErrorHandler() {
        return new UnitErrorHandlerForTests();
    }
}
