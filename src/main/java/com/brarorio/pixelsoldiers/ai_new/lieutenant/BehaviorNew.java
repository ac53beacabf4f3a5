/*
 * Contract for ground behaviors: supply a destination for a unit and carry out its attack step.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.unit.Unit;

public interface BehaviorNew {
    AiDestinationTo getDestinationBehavior(Unit unit);

    void doAttackBehavior(Unit unit);
}
