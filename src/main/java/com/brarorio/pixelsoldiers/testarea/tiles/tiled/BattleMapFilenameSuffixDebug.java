/*
 * Returns the debug map filename suffix from GameJP's debug object, or an empty string when there
 * is none, so callers can always append the result to a path.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.brarorio.pixelsoldiers.GameJP;

public class BattleMapFilenameSuffixDebug {

    public String getBattleMapFilenameSuffixDebug() {
        if (GameJP.getDebugJP() != null) {
            return GameJP.getDebugJP().getMapFilenameSuffix();
        }
        return "";
    }
}
