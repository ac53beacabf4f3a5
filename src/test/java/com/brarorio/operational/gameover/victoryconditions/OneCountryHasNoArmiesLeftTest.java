package com.brarorio.operational.gameover.victoryconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarorio.operational.RulesWorld;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaign ends when a country has no army left in the field (its cities do not count); the
 * country still with armies wins, and it is found when the turn ends.
 */
public class OneCountryHasNoArmiesLeftTest {

    private final RulesWorld rules = new RulesWorld();

    @Test
    public void theCountryLeftWithArmiesWinsWhenTheTurnEnds() {
        OpVictoryConditionOneCountryHasNoArmiesLeft condition = new OpVictoryConditionOneCountryHasNoArmiesLeft();
        rules.world.addVictoryCondition(condition);
        rules.army(rules.reds, 2, 2, 2);
        OpArmy lastBlueArmy = rules.army(rules.blues, 8, 8, 1);
        rules.city(rules.blues, 9, 9, 50);
        assertFalse(condition.isGameOver(rules.world));
        assertNull(condition.getWinnerCountry(rules.world));

        List<Posts.GotoGameCompletedState> ends = new ArrayList<>();
        SortingOffice.getInstance().addPostBox((sender, letter) -> {
            if (letter instanceof Posts.GotoGameCompletedState) {
                ends.add((Posts.GotoGameCompletedState) letter);
            }
        });
        rules.world.getOpTurn().endTurnForCountryRequest();
        assertTrue(ends.isEmpty());
        assertEquals(rules.blues.getId(), rules.world.getOpTurn().getCountry().getId());

        rules.world.getArmyList().destroy(lastBlueArmy);
        assertTrue(condition.isGameOver(rules.world));
        assertEquals(rules.reds.getId(), condition.getWinnerCountry(rules.world).getId());
        rules.world.getOpTurn().endTurnForCountryRequest();
        assertEquals(1, ends.size());
        assertEquals(rules.reds.getId(), ends.get(0).getEndCampaignExtraInfo().getCountryWinner());
        assertTrue(SettingsOperationSave.operationCompleted);
        // no further turn starts
        assertEquals(rules.blues.getId(), rules.world.getOpTurn().getCountry().getId());
    }
}
