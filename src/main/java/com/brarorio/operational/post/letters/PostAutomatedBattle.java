/*
 * One-use letter that resolves an automated battle from a BattleBuilder and may show its results.
 */
package com.brarorio.operational.post.letters;

import com.brarorio.operational.battle.AutoBattle;
import com.brarorio.operational.battle.AutoBattleDisplayResults;
import com.brarorio.operational.battle.AutoBattleResult;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.post.letters.PostTypes.PostOneUse;
import com.brarorio.pixelsoldiers.GameJP;

public class PostAutomatedBattle extends PostOneUse {
    private final BattleBuilder battleBuilder;

    public PostAutomatedBattle (BattleBuilder battleBuilder) {
        this.battleBuilder = battleBuilder;
    }

    public void trigger() {
        // This guard makes every call after setTriggered do nothing.
        if (!isTriggered()) {
            battleBuilder.log();

            AutoBattleResult autoBattleResult = new AutoBattle (battleBuilder).resolveAndGetResult();

            // Results are shown only for a completed battle, and only when the debug
            // always-auto-battle option is off.
            if (autoBattleResult.getCompleted() && !GameJP.getDebugJP().getAlwaysAutoBattle()) {
                displayBattleResults(autoBattleResult);
            }

            // Marked triggered even when no results were shown.
            setTriggered();
        }
    }

    private void displayBattleResults(AutoBattleResult autoBattleResult) {
        new AutoBattleDisplayResults(autoBattleResult).show();
    }
}
