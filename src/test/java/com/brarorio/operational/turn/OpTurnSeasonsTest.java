package com.brarorio.operational.turn;

import static org.junit.Assert.assertEquals;

import com.brarorio.operational.RulesWorld;
import org.junit.Test;

/**
 * A turn is over once every country has ended its part; the season follows the campaign's order,
 * each lasting its number of turns, and starts again after the last.
 */
public class OpTurnSeasonsTest {

    private final RulesWorld rules = new RulesWorld();
    private final OpTurn turn = rules.world.getOpTurn();

    private String seasonsOfTurns(int turns) {
        StringBuilder seasons = new StringBuilder(turn.getSeason().toString());
        for (int i = 1; i < turns; i++) {
            turn.endTurnForCountryRequest();
            assertEquals(rules.blues.getId(), turn.getCountry().getId());
            turn.endTurnForCountryRequest();
            assertEquals(i + 1, turn.getTurn());
            seasons.append(' ').append(turn.getSeason());
        }
        return seasons.toString();
    }

    @Test
    public void seasonsOfTwoTurnsComeInPairs() {
        turn.setSeasons(new SeasonChanger(2, new Seasons[]{Seasons.SUMMER, Seasons.WINTER}));
        assertEquals("SUMMER SUMMER WINTER WINTER SUMMER", seasonsOfTurns(5));
    }
}
