package com.brarorio.operational.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarorio.operational.RulesWorld;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An auto battle is won by the side with more fire power, attacking or defending; each side
 * loses men, the loser falls back two tiles straight away from the winner, and only a winning
 * attacker may advance onto the defender's tile.
 */
public class AutoBattleRulesTest {

    private final RulesWorld rules = new RulesWorld();

    @BeforeClass
    public static void markerWithoutPictures() {
        // the world marks where a battle was fought; no pictures are loaded without a window
        Assets.battleInProgress = new AnimateSprite(0.1f);
    }

    private static int[] tile(OpArmy army) {
        return new int[]{army.getTileObject().getX(), army.getTileObject().getY()};
    }

    @Test
    public void strongerAttackerWinsTheDefenderFallsBackAndTheAttackerMayAdvance() {
        OpArmy attacker = rules.army(rules.reds, 5, 5, 3);
        OpArmy defender = rules.army(rules.blues, 6, 5, 2);
        int attackerHp = attacker.gethp();
        int defenderHp = defender.gethp();

        AutoBattleResult result = new AutoBattle(attacker, defender, rules.world).resolveAndGetResult();

        assertSame(attacker, result.winnerMainArmy());
        assertEquals(attackerHp - attacker.gethp(), result.getAttackerLosses());
        assertEquals(defenderHp - defender.gethp(), result.getDefenderLosses());
        assertTrue(result.getDefenderLosses() > result.getAttackerLosses() && result.getAttackerLosses() > 0);
        assertEquals(8, tile(defender)[0]);
        assertEquals(5, tile(defender)[1]);
        assertEquals(5, tile(attacker)[0]);
        assertTrue(attacker.victoryAdvanceTiles.isTileInList(rules.world.getTileObject(6, 5)));
    }

    @Test
    public void aStrongerDefenderHoldsAndTheAttackerFallsBack() {
        OpArmy attacker = rules.army(rules.reds, 5, 5, 2);
        OpArmy defender = rules.army(rules.blues, 6, 5, 3);

        AutoBattleResult result = new AutoBattle(attacker, defender, rules.world).resolveAndGetResult();

        assertSame(defender, result.winnerMainArmy());
        assertEquals(3, tile(attacker)[0]);
        assertEquals(6, tile(defender)[0]);
        assertTrue(attacker.victoryAdvanceTiles.isEmpty() && defender.victoryAdvanceTiles.isEmpty());
    }
}
