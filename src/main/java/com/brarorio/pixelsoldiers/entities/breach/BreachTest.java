/*
 * Decides whether a shot breaches the target's tile and records it. When both units are alive, the
 * shooter's weapon breach effectiveness is doubled if the shooter stands above elevation zero. If
 * the target's terrain is breachable and the weapon can breach, BreachTile.addOrIncreaseBreach
 * raises that tile's level in gameWorld.breachTiles. The level is read before and after the
 * change, so that a message and cheer sound appear only when the whole-number level rose, during a
 * human turn, against another country's unit.
 */
package com.brarorio.pixelsoldiers.entities.breach;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.WeaponXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class BreachTest {
    public static void breachTestAndResolve(GameState gameState, Unit unitFiring, Unit unitReceiving) {
        Loggy.Log(3, "***Breach test start***");

        // Dead units end the test early with only a log line, so no breach is recorded for them.
        if (unitFiring.isDead() || unitReceiving.isDead()) {
            Loggy.Log(3, "***WARNING in breachTestAndResolve() either the unitReceiving or unitFiring was dead already!***");
            return;
        }
        WeaponXml weaponXml = unitFiring.getWeaponXml();
        float weaponEffectiveness = WeaponXml.getWeaponBreachEffectiveness(unitFiring.getWeaponXml());
        float elevationMultiplier;
        // Any elevation above zero applies HIGH_ELEVATION_BONUS; e.g. an effectiveness of 0.5
        // fired from high ground gives 1.0.
        if (gameState.gameWorld.tileHelper.getElevationAtTile(unitFiring.getPosition().x, unitFiring.getPosition().y) > 0) {
            elevationMultiplier = HIGH_ELEVATION_BONUS;
        } else {
            elevationMultiplier = 1;
        }

        // This amount can exceed 1, but an existing breach tile caps each increase at 1, while a
        // new tile takes the full amount up to 3.
        float breachLevelTryToIncreaseBy = elevationMultiplier * weaponEffectiveness;
        Loggy.Log(3, "Breach test: Elevation value = " + elevationMultiplier);
        Loggy.Log(3, "Breach test: WeaponEffectiveness value = " + weaponEffectiveness);
        Loggy.Log(3, "Breach test: breachLevelTryToIncreaseBy = " + breachLevelTryToIncreaseBy);

        //Finally lets test
        if (Terrain.isBreachAble(gameState.gameWorld.tileHelper.getTerrainAtTile(unitReceiving.getPosition().x, unitReceiving.getPosition().y)) && weaponXml.isCanBreach()) {
            // Both levels are truncated to int before comparing, and a missing tile counts as 0.
            // For example, 0.5 to 0.9 shows nothing, while 0.9 to 1.4 shows the message at level
            // 1.
            float oldLevel = getBreachLevel(getBreachTile(gameState, unitReceiving));
            BreachTile.addOrIncreaseBreach(gameState.gameWorld.breachTiles, new PointJP(unitReceiving.getPosition()), breachLevelTryToIncreaseBy);
            float newLevel = getBreachLevel(getBreachTile(gameState, unitReceiving));
            if (isShouldShowBreachMessage(gameState, unitReceiving)) {
                showAndSoundBreachMessage(breachLevelTryToIncreaseBy, (int) oldLevel, (int) newLevel);
            }
        }
    }

    private static BreachTile getBreachTile(GameState gameState, Unit unitReceiving) {
        return BreachTile.getTile(gameState.gameWorld.breachTiles, unitReceiving.getPosition().x, unitReceiving.getPosition().y);
    }

    private static float getBreachLevel(BreachTile breachTile) {
        if (breachTile != null) {
            return breachTile.getLevel();
        } else {
            return 0;
        }
    }

    private static void showAndSoundBreachMessage(float breachLevel, int oldLevel, int newLevel) {
        // Only a rise in the whole-number level triggers the box and the sound.
        if (newLevel > oldLevel) {
            MsgBox msgBox = new MsgBox(getMessage(newLevel));
            msgBox.setOkButtonText(Strings.JollyGood());
            MsgBox.addStaticMessageBox(msgBox);
            Loggy.Log(3, "breachLevel increased by=" + breachLevel);
            Assets.playSound(Assets.cheerSound);
        }
    }

    private static String getMessage(int newLevel) {
        String msg;
        // Level 1 gets the first-breach text and any other level the extra text; 3 or more also
        // gets the MAX marker, matching BreachTile.MAX_BREACH_LEVELS.
        if (newLevel == 1) {
            msg = Strings.breachedMsg();
        } else {
            msg = Strings.breachedExtraMsg();
        }
        String maxLevelString = "\n\n" + Strings.Breaches() + ": " + newLevel;

        if (newLevel >= 3) {
            maxLevelString += " (" + Strings.MAX() + ")";
        }
        msg += maxLevelString;
        return msg;
    }

    /**
     * True only during a human turn, when the receiving unit belongs to a different country than
     * the one whose turn it is.
     */
    private static boolean isShouldShowBreachMessage(GameState gameState, Unit unitReceiving) {
        boolean isShouldShowBreachMessage = false;
        if (gameState.gameWorld.getTurnManager().isHumanTurn()) {
            if (gameState.gameWorld.getTurnManager().getCurrCountry() != unitReceiving.getCountry()) {
                isShouldShowBreachMessage = true;
            }
        }
        return isShouldShowBreachMessage;
    }

    private final static float HIGH_ELEVATION_BONUS = 2;
}
