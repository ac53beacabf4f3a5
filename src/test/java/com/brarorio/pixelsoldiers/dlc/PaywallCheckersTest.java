/*
 * Checks that the paywall checkers leave unmarked or foreign content unlocked. Constructing a
 * GameJP sets the running game. A unit's sku and a sandbox level's special attribute are then
 * checked, first under GreatWar with an empty and an unknown sku, then under SpanishCivilWar with
 * a GreatWar sku.
 */
package com.brarorio.pixelsoldiers.dlc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.game.games.GreatWar;
import com.brarorio.game.games.SpanishCivilWar;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.PlatformHandlerNull;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Only a sandbox unit or map marked with the sku of a paid campaign of the running game
 * (unitStats.xml "camp", levelSandbox.xml special "DLC=") is locked; anything else is free. That
 * the marked ones show the locked message and stay locked, PaidContentLockedTest plays.
 */
public class PaywallCheckersTest {

    /**
     * Builds a bare unit with only its paywall sku set.
     */
    private static UnitXml unit(String sku) {
        UnitXml unitXml = new UnitXml();
        unitXml.dlcPaywallSku = sku;
        return unitXml;
    }

    /**
     * Parses a one-element levelSandbox XML with the given name and special attribute and makes it
     * the only level in LevelXmlCollection. This replaces whatever an earlier call installed, so a
     * lookup by name finds just this one.
     */
    private static LevelXml sandboxLevel(String name, String special) {
        LevelXml levelXml = new LevelXml(new XmlReader().parse("<levelSandbox levelId=\"1\" levelString=\"" + name
                + "\" special=\"" + special + "\"/>"), LevelType.SANDBOX);
        LevelXmlCollection.setLevelXmlsForTests(new ArrayList<>(Collections.singletonList(levelXml)));
        return levelXml;
    }

    @Test
    public void freeOrUnknownSkusAndGamesWithoutPaidCampaignsLockNothing() {
        new GameJP(new GreatWar(), new PlatformHandlerNull());
        UnitXmlPaywallChecker units = new UnitXmlPaywallChecker();
        LevelXmlPaywallChecker levels = new LevelXmlPaywallChecker();
        assertFalse(unit("").isUnitDlcPayWallLocked());
        assertNull(units.getCampaignThisUnitXmlIsLockedBehind(unit("")));
        assertFalse(unit("no_such_campaign").isUnitDlcPayWallLocked());
        assertTrue(levels.isLevelUnlocked(sandboxLevel("Teruel", "")));
        // A name that no level has is reported as unlocked rather than rejected.
        assertTrue(levels.isLevelUnlocked("not a level"));

        new GameJP(new SpanishCivilWar(), new PlatformHandlerNull());
        // After the running game is switched, a GreatWar campaign sku locks neither a unit nor a
        // level.
        assertFalse(unit("great_war_invasion").isUnitDlcPayWallLocked());
        assertNull(units.getCampaignThisUnitXmlIsLockedBehind(unit("great_war_invasion")));
        assertTrue(levels.isLevelUnlocked(sandboxLevel("Guadalajara", "DLC=great_war_invasion")));
    }
}
