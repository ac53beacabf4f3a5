/*
 * Decides whether a steady unit that passed its morale test is still disordered by a ranged shot.
 * The target must be main type 0, not in formation 1, and on a tile with no positive fire defence.
 * The attacker must be main type 2 or 3, or in formation 1, and must itself be in morale state 0.
 * When all of this holds, a roll in [0, 1) above the modified morale score causes disorder. For
 * example, an MMS of 0.7 gives about a 30% chance.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class MoraleTestShakenByArtilleryOrSkirmishersFireInTheOpen {

    static boolean isDisorderCaused(GameState gameState, Unit unit, Unit unitAttacker, float modifiedMoraleScore) {

        if (isCanUnitBeAffected(unit, gameState) && isCanCauseDisorderWithOneShot(unitAttacker)) {
            MoraleTest.Log("artillery/skirmisher attempting to cause disorder on line infantry in the open");

            // This draws from StaticObjectStorage's generator, not MoraleTest's.
            float diceRoll = StaticObjectStorage.RANDOM.nextFloat();

            MoraleTest.Log("artillery/skirmisher DiceRoll [range = 0 to 1] = " + diceRoll);
            MoraleTest.Log("artillery/skirmisher cause disorder if dice roll above MMS (" + modifiedMoraleScore + ")");

            if (diceRoll > modifiedMoraleScore) {
                MoraleTest.Log("artillery/skirmisher SUCCESSFULLY caused disorder");
                return true;
            }
        }
        return false;
    }

    private static boolean isCanUnitBeAffected(Unit unit, GameState gameState) {
        boolean isNotInLineFormation = unit.getFormation() != 1;
        boolean isNotCavOrArt = unit.getMainType() == 0;
        // A tile fire defence of 0 or below counts as having no cover.
        boolean hasNoCover = getDefenceAtUnitPos(unit, gameState) <= 0;

        return isNotCavOrArt && isNotInLineFormation &&
                hasNoCover;
    }

    private static float getDefenceAtUnitPos(Unit unit, GameState gameState) {
        return gameState.gameWorld.tileHelper.getFireDefenceAtTile(unit.getPosition().x, unit.getPosition().y);
    }

    private static boolean isCanCauseDisorderWithOneShot(Unit unitAttacker) {
        // Either a qualifying main type or formation 1 is enough, but the attacker's morale state
        // must still be 0.
        if (unitAttacker.getMainType() == 2 || unitAttacker.getMainType() == 3 || unitAttacker.getFormation() == 1) {
            if (unitAttacker.unitMorale.getState() == 0) { // if already in disorder then pointless as will be forced to retreat
                return true;
            }
        }
        return false;
    }
}
