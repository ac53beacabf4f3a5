/*
 * Lets GameWorld and its subclasses supply the line-of-sight render manager.
 */
package com.brarorio.pixelsoldiers.gameworld;

import com.brarorio.pixelsoldiers.logic.lineofsight.LineOfSightRenderManagerA;

public interface GameWorldI {
    LineOfSightRenderManagerA getLineOfSightRenderManager();
}
