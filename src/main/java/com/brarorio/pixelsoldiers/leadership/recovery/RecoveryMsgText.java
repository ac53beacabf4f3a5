/*
 * Builds the confirmation text shown before a unit recovers, calling the owning Recovery's own
 * formulas so the quoted range and risk match what recoverUnit can produce.
 */
package com.brarorio.pixelsoldiers.leadership.recovery;

import com.brarorio.pixelsoldiers.unit.Unit;

public class RecoveryMsgText {

    Recovery recovery;

    RecoveryMsgText(Recovery recovery) {
        this.recovery = recovery;

    }

    public String messageRecoveryText(Unit unit) {

        String beginPortion = "";
        String endPortion = "Recovery can only be done when a unit is in good morale, but may result in disorder. What shall we do, sir?\n";

        //Main types 3, 5 and 6 are repaired rather than reinforced
        if (unit.getMainType() == 3 || unit.getMainType() == 6 || unit.getMainType() == 5) {
            beginPortion = "Sir, this unit is in need of repairs!. ";
            // The range starts at 0 because recoverUnit draws from nextInt(maximum + 1). The
            // disorder chance is truncated to a whole percent, giving 25 or 10.
            endPortion += ("\nStrength repaired: 0 to " + recovery.recoverableLossesMaximum(unit)
                    + "\nDisorder risk: " + (int)(recovery.recoverDisorderChance(unit) * 100) + "%");
        } else {
            beginPortion = "Sir, these men need to rest and reinforce! ";
            endPortion += ("\nSoldiers recovered: 0 to " + recovery.recoverableLossesMaximum(unit)
                    + "\nDisorder risk: " + (int)(recovery.recoverDisorderChance(unit) * 100) + "%");
        }

        return beginPortion + endPortion;
    }
}
