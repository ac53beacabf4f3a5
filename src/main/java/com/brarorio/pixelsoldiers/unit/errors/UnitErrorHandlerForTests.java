/*
 * Handles unit loading errors by logging the xml name or message through Loggy instead of exiting,
 * so execution continues.
 */
package com.brarorio.pixelsoldiers.unit.errors;

import com.brarorio.pixelsoldiers.Loggy;

public class UnitErrorHandlerForTests implements UnitErrorHandlerInterface {
    @Override
    public void handleErrorForUnitAssetContainerNotFound(String unitXmlName) {
        Loggy.Log(unitXmlName);
    }

    @Override
    public void handleUnitXmlNullError(String xmlName) {
        Loggy.Log(xmlName);
    }
}
