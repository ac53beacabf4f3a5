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
 * An auto battle is won by the side with more fire power, the defender too: then the attacker
 * falls back two tiles straight away from it and nobody may advance. (A winning attacker's side of
 * it, WorldMapAutoBattleTest plays.)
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
