/*
 * Base type for aircraft AI, where subclasses set a unit's air destination and carry out its
 * attack for the turn.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.unit.Unit;

public abstract class BehaviorAir {
    abstract void doDestinationBehavior(Unit unit);

    abstract void doAttackBehavior(Unit unit);
}
