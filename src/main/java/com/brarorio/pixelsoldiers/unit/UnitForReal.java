/*
 * Unit variant for normal play, which differs only in supplying the standard UnitErrorHandler.
 */
package com.brarorio.pixelsoldiers.unit;

import com.brarorio.pixelsoldiers.level.CountryBattle;
import com.brarorio.pixelsoldiers.unit.errors.UnitErrorHandler;
import com.brarorio.pixelsoldiers.unit.errors.UnitErrorHandlerInterface;

public class UnitForReal extends Unit {
    public UnitForReal(String unitName, int type, int xPos, int yPos, int playerNo,
                       CountryBattle countryBattle) {
        super(unitName, type, xPos, yPos, playerNo, countryBattle);
    }

    /**
     * A new handler instance is created on every call.
     */
    @Override
    protected UnitErrorHandlerInterface getUnitErrorHandler() {
        return new UnitErrorHandler();
    }
}
