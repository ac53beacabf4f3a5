/*
 * Handles unit loading errors by ending the game through GameJP.EXIT, passing the xml name or
 * message along.
 */
package com.brarorio.pixelsoldiers.unit.errors;

import com.brarorio.pixelsoldiers.GameJP;

public class UnitErrorHandler implements UnitErrorHandlerInterface {
    @Override
    public void handleErrorForUnitAssetContainerNotFound(String unitXmlName) {
        GameJP.EXIT(unitXmlName);
    }

    @Override
    public void handleUnitXmlNullError(String message) {
        GameJP.EXIT(message);
    }
}
