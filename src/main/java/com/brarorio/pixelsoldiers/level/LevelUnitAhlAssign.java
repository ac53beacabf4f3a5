/*
 * Links units and reinforcement tiles to the AI hold location whose id equals their placeholder's
 * waypoint. A negative waypoint leaves the target untouched. Otherwise the id is searched among
 * the level's active hold locations only.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

class LevelUnitAhlAssign {

    private Level level;
    private GameState gameState;

    LevelUnitAhlAssign(Level level, GameState gameState) {
        this.level = level;
        this.gameState = gameState;
    }

    void assignAhlToUnit(UnitPlaceHolder placeHolder, Unit unit) {

        if (placeHolder.waypoint < 0) {
            return;
        }
        unit.lieutenant.setAiHoldLocation(getAhlFromPlaceHolder(placeHolder));
    }

    void assignAhlToReinforcementTile(UnitPlaceHolder placeHolder, ReinforcementTiles reinforcementTiles) {
        if (placeHolder.waypoint < 0) {
            return;
        }
        reinforcementTiles.setAiHoldLocation(getAhlFromPlaceHolder(placeHolder));
    }

    private AiHoldLocation getAhlFromPlaceHolder(UnitPlaceHolder placeHolder) {
        return getAhlThatMatchesId(placeHolder.waypoint);
    }

    /**
     * The first match wins; if no active location has the id, null is returned and passed straight
     * to the setter.
     */
    private AiHoldLocation getAhlThatMatchesId(int id) {
        List<AiHoldLocation> ahls = level.getAiHoldLocationsActive();
        for (int i = 0; i < ahls.size(); i++) {
            AiHoldLocation ahl = ahls.get(i);
            if (id == ahl.getId()) {
                return ahl;
            }
        }
        return null;
    }
}
