/*
 * Picks a ground target for one unit and carries out the attack, stopping at the first step that
 * finds a target. It first tries a target standing on one of the level's AI attack locations, then
 * a choice based on the unit's main type. Every attack goes through the charge-or-fire decision
 * helper. The three helpers copy gameState from this object when they are constructed.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LieutenantAttack {
    GameState gameState;

    private LieutenantAttackDecideAttackType decideAttackType;
    private LieutenantAttackFindBestTarget findBestTarget;
    private LieutenantAttackFindTiledTarget tiledMapTarget;

    public LieutenantAttack(GameState gameState) {
        // gameState has to be set before the helpers are created, because each helper reads it
        // from this object in its constructor.
        this.gameState = gameState;
        decideAttackType = new LieutenantAttackDecideAttackType(this);
        findBestTarget = new LieutenantAttackFindBestTarget(this);
        tiledMapTarget = new LieutenantAttackFindTiledTarget(this);
    }

    public boolean isCanAttackAnyTargets(Unit unit) {
        // Counts only the stored list of move tiles for attacking; it does not look at the targets
        // themselves.
        return unit.getMoveTilesToAttackEnemy().size() > 0;
    }

    public boolean attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(Unit unit) {
        // A target on an attack location takes precedence over any type-based choice.
        boolean result = attemptAttackOnTiledMapTarget(unit);
        if (result)
            return true;

        result = attemptAttackForUnitMainType(unit);
        if (result)
            return true;
        return false;

    }

    /**
     * Attacks a target standing on one of the level's AI attack locations.
     */
    private boolean attemptAttackOnTiledMapTarget(Unit unit) {
        Unit target = tiledMapTarget.getTarget(unit);
        if (target == null)
            return false;
        attackUnit(unit, target);
        return true;
    }

    private boolean attemptAttackForUnitMainType(Unit unit) {
        // The last step has no main-type check. Any unit whose type-specific step found no target
        // still falls through to the victory-location and vulnerability search.
        if (attemptAttackForArtilleryWarshipTankUnit(unit))
            return true;

        if (attemptAttackForAircraftUnit(unit))
            return true;

        if (attemptAttackForInfantryCavalryUnit(unit))
            return true;

        return false;
    }

    /**
     * Artillery Warship Tank
     */
    private boolean attemptAttackForArtilleryWarshipTankUnit(Unit unit) {
        if (unit.getMainType() == 2 ||
                unit.getMainType() == 3 ||
                unit.getMainType() == 6) {
            Unit target = unit.targets.getNearestGroundTarget();
            if (target != null) {
                attackUnit(unit, target);
                return true;
            }
        }
        return false;
    }

    /**
     * Aircraft
     */
    private boolean attemptAttackForAircraftUnit(Unit unit) {
        if (unit.getMainType() == 5) {
            Unit target = unit.targets.getRandomGroundTarget();
            if (target != null) {
                attackUnit(unit, target);
                return true;
            }
        }
        return false;
    }

    /**
     * Infantry Cavalry Default
     */
    private boolean attemptAttackForInfantryCavalryUnit(Unit unit) {
        // Three fallbacks are tried in order: a target on the star victory tile, then the most
        // vulnerable target, then the ground target nearest the star position.
        Unit target = findBestTarget.getTargetOnVicLoc(unit);
        if (target == null)
            target = unit.targets.getMostVulnerableTarget(gameState.gameWorld.attackLogic);

        if (target == null) {
            PointJP vicLoc = gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
            target = unit.targets.getNearestGroundTargetToSpecificLocation(vicLoc);
        }

        if (target != null) {
            attackUnit(unit, target);
            return true;
        }
        return false;
    }

    private void attackUnit(Unit unit, Unit target) {
        decideAttackType.attackUnit(unit, target);
    }
}
