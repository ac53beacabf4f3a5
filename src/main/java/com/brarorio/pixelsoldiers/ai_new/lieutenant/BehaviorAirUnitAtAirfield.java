/*
 * Decides what a grounded aircraft does next. A damaged one gets air destination 1 and any other
 * gets 2. It never attacks.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorAirUnitAtAirfield extends BehaviorAir {
    private static final float GO_TO_HANGER_IF_ON_AIRFIELD_AND_HP_PERCENTAGE_IS_LESS_THAN = 0.7f;
    GameState gameState;

    public BehaviorAirUnitAtAirfield(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public void doDestinationBehavior(Unit unit) {
        if (isNeedRepairs(unit)) {
            destinationHanger(unit);
        } else {
            prepareToTakeOff(unit);
        }
    }

    private boolean isNeedRepairs(Unit unit) {
        // Compares current hp with 70% of the unit's hp from its XML data. For example, with 100
        // XML hp, a unit at 69 goes to the hanger and one at 70 prepares to take off.
        return unit.getHp() < unit.getXmlHp() * GO_TO_HANGER_IF_ON_AIRFIELD_AND_HP_PERCENTAGE_IS_LESS_THAN;
    }

    private void destinationHanger(Unit unit) {
        unit.lieutenant.setAiAirDestination(1);
    }

    private void prepareToTakeOff(Unit unit) {
        unit.lieutenant.setAiAirDestination(2);
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        // Air units on the ground do not attack
    }


}
