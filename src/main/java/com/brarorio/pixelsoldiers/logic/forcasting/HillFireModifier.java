/*
 * Gives a flat +0.2 fire modifier when the attacker's tile is higher than the target's tile; equal
 * or lower ground adds nothing.
 */
package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

public class HillFireModifier {

    GameState gameState;

    public HillFireModifier(GameState gameState) {
        this.gameState = gameState;
    }

    public float getHillFireModifier(Unit attackingUnit, Unit enemyUnit) {
        if (isUnitOnHigherElevationThanOtherUnit(attackingUnit, enemyUnit)) {
            return 0.2f;
        } else {
            return 0.0f;
        }
    }

    private boolean isUnitOnHigherElevationThanOtherUnit(Unit attackingUnit, Unit enemyUnit) {
        TileHelper tH = gameState.gameWorld.tileHelper;
        PointJP enemyUnitPos = enemyUnit.getPosition();
        PointJP myUnitPos = attackingUnit.getPosition();
        // The comparison is strict, so units at the same elevation get no bonus.
        return (tH.getElevationAtTile(myUnitPos.x, myUnitPos.y) > tH.getElevationAtTile(enemyUnitPos.x, enemyUnitPos.y));
    }
}
