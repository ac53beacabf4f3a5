/*
 * Picks an air unit's behavior. It is the sky behavior only when the unit is in the sky and the
 * debug flag to leave planes unused is off; otherwise it is the airfield behavior. The pre-move
 * and attack phases use the same decision.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorAir;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorAirUnitAtAirfield;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorAirUnitAtSky;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class DecideLieutenantsBehaviorAir {

    private Commander commander;
    private GameState gameState;

    DecideLieutenantsBehaviorAir(GameState gameState, Commander commander) {
        this.commander = commander;
        this.gameState = gameState;
    }

    void setPreMoveBehaviorForUnit(Unit unit) {
        unit.lieutenant.setBehaviorAir(decideBehavior(unit));
    }

    void setAttackBehaviorForUnit(Unit unit) {
        unit.lieutenant.setBehaviorAir(decideBehavior(unit));
    }

    private BehaviorAir decideBehavior(Unit u) {
        // Runs on every call, before either check, so each decision starts with the unit's current
        // air location as its destination.
        u.lieutenant.setAiAirDestinationToCurrentAirLocation();
        if (GameJP.getDebugJP().isAiDontUsePlanes()) {
            return new BehaviorAirUnitAtAirfield(gameState);
        }
        // air location 2 is the sky
        if (u.getAirLocation() != 2) {
            return new BehaviorAirUnitAtAirfield(gameState);
        }
        return new BehaviorAirUnitAtSky(gameState);
    }
}
