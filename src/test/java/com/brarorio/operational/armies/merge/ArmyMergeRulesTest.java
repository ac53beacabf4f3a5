package com.brarorio.operational.armies.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.operational.RulesWorld;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpArmyList;
import org.junit.Test;

/**
 * Two armies merge only when they are next to each other, of one country, and the units fit in
 * the army merged into (30 at most), and a tap merges only in merge mode. (A merge itself,
 * WorldMapArmyOrdersTest plays.)
 */
public class ArmyMergeRulesTest {

    private final RulesWorld rules = new RulesWorld();
    private final OpArmyList armies = rules.world.getArmyList();

    @Test
    public void tooManyUnitsAnArmyApartOrAnEnemyAreRefused() {
        OpArmy target = rules.army(rules.reds, 5, 5, 20);
        OpArmy joining = rules.army(rules.reds, 5, 6, 10);
        OpArmy tooMany = rules.army(rules.reds, 4, 5, 11);
        OpArmy apart = rules.army(rules.reds, 7, 5, 1);
        OpArmy enemy = rules.army(rules.blues, 6, 5, 1);
        ArmyMerger merger = new ArmyMerger(armies);

        merger.mergeArmies(tooMany, target);
        merger.mergeArmies(apart, target);
        merger.mergeArmies(enemy, target);
        assertEquals(20, target.getNumUnits());
        assertFalse(tooMany.isDestroyed() || apart.isDestroyed() || enemy.isDestroyed());

        // up to 30 fit
        merger.mergeArmies(joining, target);
        assertEquals(30, target.getNumUnits());
    }

    @Test
    public void aTapMergesOnlyInMergeModeWhichANewSelectionEnds() {
        OpArmy selected = rules.army(rules.reds, 5, 5, 2);
        OpArmy neighbour = rules.army(rules.reds, 5, 6, 2);
        ArmyMergePossible mergePossible = new ArmyMergePossible(armies);
        armies.setSelected(selected, rules.world.getTileGrid(), rules.world);
        assertFalse(mergePossible.isMergePossibleForSelectedArmy(neighbour.getTileObject(), armies));

        armies.setMergeMode(true);
        assertTrue(mergePossible.isMergePossibleForSelectedArmy(neighbour.getTileObject(), armies));
        armies.setSelected(neighbour, rules.world.getTileGrid(), rules.world);
        assertFalse(armies.isMergeMode());
    }
}
