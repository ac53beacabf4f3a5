package com.brarorio.operational.gameover.victoryconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.operational.RulesWorld;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A country with no army left in the field has lost, whatever cities it still holds; the campaign
 * ends only when the turn ends. (The winner and the end-of-campaign screen, WorldMapGameOverTest
 * plays.)
 */
public class OneCountryHasNoArmiesLeftTest {

    private final RulesWorld rules = new RulesWorld();

    @Test
    public void citiesDoNotKeepACountryInTheWarAndTheEndWaitsForTheTurnsEnd() {
        OpVictoryConditionOneCountryHasNoArmiesLeft condition = new OpVictoryConditionOneCountryHasNoArmiesLeft();
        rules.world.addVictoryCondition(condition);
        rules.army(rules.reds, 2, 2, 2);
        OpArmy lastBlueArmy = rules.army(rules.blues, 8, 8, 1);
        rules.city(rules.blues, 9, 9, 50);
        List<Posts.GotoGameCompletedState> ends = new ArrayList<>();
        SortingOffice.getInstance().addPostBox((sender, letter) -> {
            if (letter instanceof Posts.GotoGameCompletedState) {
                ends.add((Posts.GotoGameCompletedState) letter);
            }
        });

        rules.world.getArmyList().destroy(lastBlueArmy);
        assertTrue(condition.isGameOver(rules.world));
        assertTrue(ends.isEmpty());
        rules.world.getOpTurn().endTurnForCountryRequest();
        assertEquals(1, ends.size());
    }
}
