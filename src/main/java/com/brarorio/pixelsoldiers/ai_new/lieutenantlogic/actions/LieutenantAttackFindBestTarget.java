/*
 * Looks up whatever is on the level's star victory tile and returns it only when the unit counts
 * it as a target; otherwise it returns null.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LieutenantAttackFindBestTarget {
    GameState gameState;
    private LieutenantAttack lieutenantAttack;

    LieutenantAttackFindBestTarget(LieutenantAttack lieutenantAttack) {
        this.lieutenantAttack = lieutenantAttack;
        this.gameState = lieutenantAttack.gameState;
    }

    public Unit getTargetOnVicLoc(Unit unit) {
        PointJP vicLoc = gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
        // The tile may hold no unit; the result is passed straight to isTarget, which decides
        // whether to accept it.
        Unit possibleTarget = gameState.gameWorld.movementLogic.getUnitAtTile(vicLoc.x, vicLoc.y);

        if (unit.targets.isTarget(possibleTarget))
            return possibleTarget;
        return null;
    }
}
