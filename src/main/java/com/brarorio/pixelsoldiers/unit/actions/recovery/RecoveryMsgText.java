/*
 * Builds the prompt shown before a recovery. The wording is for soldiers or for repairs depending
 * on the unit's main type, and it lists the recoverable range and disorder risk from the owning
 * Recovery.
 */
package com.brarorio.pixelsoldiers.unit.actions.recovery;

import com.brarorio.pixelsoldiers.unit.Unit;

public class RecoveryMsgText {

    Recovery recovery;

    RecoveryMsgText(Recovery recovery) {
        this.recovery = recovery;
    }

    public String getMessageRecoveryText() {

        Unit unit = recovery.unit;

        String firstBit;
        String secondBit;

        // Main types 3, 5 and 6 get the repair wording; every other type gets the
        // rest-and-reinforce wording.
        if (unit.getMainType() != 3 && unit.getMainType() != 6 && unit.getMainType() != 5) {
            firstBit = "Sir, these men need to rest and reinforce! ";
            secondBit = "Soldiers recovered";
        }
        else {
            firstBit = "Sir, this unit is in need of repairs!. ";
            secondBit = "Strength repaired";
        }

        StringBuilder message = new StringBuilder();

        message.append(firstBit).append("Recovery can only be done when a unit is in good morale, but may result in disorder. What shall we do, sir?\n\n");

        // This is the same minimum and maximum the dice later draw between, so the text matches
        // the actual roll range while hp is unchanged.
        message.append(secondBit).append(": ").append(recovery.getRecoverableLossesMinimum())
                .append(" to ").append(recovery.recoveryMaximum.getRecoverableLossesMaximum(unit));

        // Example: a chance of 0.25 is shown as 25%, with any fraction of a percent truncated.
        message.append("\n").append("Disorder risk: ").append((int) (recovery.getRecoverDisorderChance() * 100)).append("%");

        return message.toString();
    }

}
