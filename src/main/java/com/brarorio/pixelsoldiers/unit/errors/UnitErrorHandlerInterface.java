/*
 * Contract for reacting to unit xml loading failures, one method per failure kind.
 */
package com.brarorio.pixelsoldiers.unit.errors;

public interface UnitErrorHandlerInterface {
    void handleErrorForUnitAssetContainerNotFound(String unitXmlName);
    void handleUnitXmlNullError(String message);
}
