/*
 * Scans the level's AI attack locations in list order and returns the unit on the first location
 * that passes every check, or null when none passes.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class LieutenantAttackFindTiledTarget {
    GameState gameState;
    private LieutenantAttack lieutenantAttack;

    LieutenantAttackFindTiledTarget(LieutenantAttack lieutenantAttack) {
        this.lieutenantAttack = lieutenantAttack;
        this.gameState = lieutenantAttack.gameState;
    }

    Unit getTarget(Unit unit) {
        List<AiHoldLocation> ahl = gameState.gameWorld.level.getAiAttackLocations();
        for (int i = 0; i < ahl.size(); i++) {
            // The list is fetched again on each pass; the local list is used only for its size.
            AiHoldLocation ahlEntry = gameState.gameWorld.level.getAiAttackLocations().get(i);
            PointJP pos = ahlEntry.getPos();
            int x = pos.x;
            int y = pos.y;

            // Checked in this order with short-circuiting: the tile is a target, the location
            // belongs to the unit's country, the unit's weapon can breach, and the breach is at
            // most slight.
            if (unit.targets.isTarget(x, y) && unit.getCountry() == ahlEntry.getOwner() && unit.getWeaponXml().isCanBreach() && isLocationBarelyBreached(x, y)) {
                return gameState.gameWorld.movementLogic.getUnitAtTile(x, y);
            }
        }
        return null;
    }

    private boolean isLocationBarelyBreached(int x, int y) {
        int terrain = gameState.gameWorld.tileHelper.getTerrainAtTile(x, y);
        BreachTile breachTile = BreachTile.getTile(gameState.gameWorld.breachTiles, x, y);
        // True when the terrain cannot be breached, when no breach tile exists here, or when the
        // truncated level is below 2. For example, a level of 1.9 becomes 1 and returns true,
        // while 2.0 returns false.
        return !Terrain.isBreachAble(terrain) || breachTile == null || (int) breachTile.getLevel() < 2;
    }
}
