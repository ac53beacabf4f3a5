/*
 * Computes a fire modifier for a shot by adding the negated fire-defence value of the target's
 * tile to a leader bonus that applies only when the target has the checked leader trait and stands
 * on terrain type 0. The entry method stores both units in fields before any helper runs, and the
 * helpers read the pair from those fields rather than from parameters, so each call overwrites the
 * pair used by the previous one.
 */
package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TerrainModifier {

    private GameState gameState;
    private Unit unitFiring;

    private Unit unitUnderFire;

    TerrainModifier(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * Both units must be stored before delegating, because every helper reads the fields; a null
     * unitUnderFire fails as soon as its position is read.
     */
    float getTerrainFireModifier(Unit unitFiring, Unit unitUnderFire) {
        this.unitFiring = unitFiring;
        this.unitUnderFire = unitUnderFire;
        return getTerrainModifierFire();
    }

    private float getTerrainMeleeModifier(boolean isAttacker) {
        if (isAttacker) {
            return 0;
        } else {
            return getTerrainDefenceModifierAtTile(unitUnderFire.getPosition().x, unitUnderFire.getPosition().y) / 2;
        }
    }

    private float getTerrainModifierFire() {
        // Example: a tile fire defence of 0.2 gives -0.2, and a qualifying leader adds -0.15,
        // giving -0.35 in total.
        return getTerrainDefenceModifierAtTile(unitUnderFire.getPosition().x, unitUnderFire.getPosition().y) + getLeaderFireDefenceIncreaseModifier();
    }

    private float getTerrainDefenceModifierAtTile(int x, int y) {
        // Negates the tile helper's value, so a higher fire defence yields a more negative
        // modifier.
        return -gameState.gameWorld.tileHelper.getFireDefenceAtTile(x, y);
    }

    /**
     * Returns -0.15 only when the unit under fire has leader trait 7 and its own tile is
     * terrain type 0. Otherwise it returns 0.
     */
    private float getLeaderFireDefenceIncreaseModifier() {
        if (unitUnderFire.isHasLeaderTrait(7)) {
            float modifier = isFriendUnitInTreesModifier();
            if (modifier != 0) {
                return modifier;
            }
        }
        return 0;
    }

    private float isEnemyInTreesModifier() {
        int x = unitFiring.getPosition().x;
        int y = unitFiring.getPosition().y;
        if (gameState.gameWorld.tileHelper.getTerrainAtTile(x, y) == 0) {
            return -0.05f;
        } else {
            return 0;
        }
    }

    private float isFriendUnitInTreesModifier() {
        // Reads the position of the unit under fire.
        int x = unitUnderFire.getPosition().x;
        int y = unitUnderFire.getPosition().y;
        if (gameState.gameWorld.tileHelper.getTerrainAtTile(x, y) == 0) {
            return -0.15f;
        } else {
            return 0;
        }
    }
}
