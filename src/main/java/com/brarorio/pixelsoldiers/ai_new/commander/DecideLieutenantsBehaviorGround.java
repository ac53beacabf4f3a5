/*
 * Chooses a ground unit's lieutenant behavior by walking a fixed priority list of checks and
 * returning the first that matches. If none match, it falls back to defending the unit's Ahl. The
 * checks read the commander's state, the unit's morale, casualties and main type, reachable
 * victory locations, night turns and nearby enemies.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantArtilleryAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantAttackNearByUnits;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantDefendAhl;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantGotoVicloc;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantRebuild;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantTroopship;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorLieutenantWithdraw;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.BehaviorNew;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAbilities;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

class DecideLieutenantsBehaviorGround {

    private final Commander commander;
    private final GameState gameState;
    LieutenantAbilities abilities;

    DecideLieutenantsBehaviorGround(GameState gameState, Commander commander) {
        this.commander = commander;
        this.gameState = gameState;
        abilities = new LieutenantAbilities(gameState);
    }

    void setPreMoveBehaviorForUnit(Unit unit) {
        unit.lieutenant.setBehavior(decideBehavior(unit));
    }

    void setAttackBehaviorForUnit(Unit unit) {
        unit.lieutenant.setBehavior(decideBehavior(unit));
    }

    //Every time this is called the behavior should be fully recalculated.
    private BehaviorNew decideBehavior(Unit unit) {
        // Refreshed on every call, before any check, so both phases rebuild the decision from the
        // unit's present moves, targets and attack moves.
        unit.setupMovesAndTargetsAndAttackMovesForAi(gameState.gameWorld);

        // The first true check wins, so a withdrawing army overrides everything else. For example,
        // an artillery unit that can reach a victory location goes there rather than taking the
        // artillery attack behavior.
        if (isArmyWithdrawing()) {
            return new BehaviorLieutenantWithdraw(gameState);
        }
        if (isUnitRequireRebuild(unit)) {
            return new BehaviorLieutenantRebuild(gameState);
        }
        if (isUnitTroopship(unit)) {
            return new BehaviorLieutenantTroopship(gameState);
        }
        // Units of main type 7 also get the rebuild behavior, but only after the rebuild and
        // troopship checks have failed.
        if (isUnitHq(unit)) {
            return new BehaviorLieutenantRebuild(gameState);
        }
        if (isAnyVictoryLocationsAvailableInMoveRange(unit)) {
            return new BehaviorLieutenantGotoVicloc(gameState);
        }
        if (isArtilleryOrWarshipAndCanTargetAnEnemy(unit)) {
            return new BehaviorLieutenantArtilleryAttack(gameState);
        }
        if (isChoosingAttackNearByUnits(unit, gameState.gameWorld.getTurnManager().getCurrTurn())) {
            return new BehaviorLieutenantAttackNearByUnits(gameState);
        }
        return new BehaviorLieutenantDefendAhl(gameState);
    }

    // commander state 2 is withdraw
    private boolean isArmyWithdrawing() {
        return commander.commanderState.getState() == 2;
    }

    // commander state 1 is attack
    private boolean isChoosingAttackNearByUnits(Unit unit, int currTurn) {
        // Any one of three reasons is enough: the commander is attacking, the lieutenant has a
        // goto Ahl for this turn, or an enemy holds a victory location near the Ahl. The unit must
        // also be able to attack some target. For example, commander state 0, no goto Ahl, an
        // enemy on a victory location 3 tiles from the Ahl and a target in reach gives true.
        boolean gotoAhlOverrideTrue = commander.commanderState.getState() == 1 || unit.lieutenant.isUnitHasGotoAhl(currTurn) || isEnemyHoldingVicLocWithinAhlRadius(unit);
        boolean isCanAttack = new LieutenantAttack(gameState).isCanAttackAnyTargets(unit);
        return gotoAhlOverrideTrue && isCanAttack;
    }

    /**
     * Scans every unit in the level that isEnemy reports as an enemy. Returns true on the first
     * one that stands within radius 4 of the unit's Ahl position and on a victory location's tile.
     */
    private boolean isEnemyHoldingVicLocWithinAhlRadius(Unit unit) {
        int ahlx = unit.lieutenant.getAhlPositionX();
        int ahly = unit.lieutenant.getAhlPositionY();
        Level level = gameState.gameWorld.level;
        List<Unit> units = level.getUnits();
        for (int i = 0 ; i < units.size() ; i ++) {
            Unit enemy = units.get(i);
            if (!unit.isEnemy(enemy)) {
                continue;
            }
            PointJP unitPosition = enemy.getPosition();
            if (DistanceAndRelativePositions.isWithinRadius(ahlx, ahly, unitPosition.x, unitPosition.y, 4)) {
                if (level.getVictoryLocationCollection().isPositionOfAnyVicLoc(unitPosition)) {
                    return true;
                }
            }
        }
        return false;
    }

    // main types 2 and 3 are artillery and warship
    private boolean isArtilleryOrWarshipAndCanTargetAnEnemy(Unit u) {
        boolean isCanAttackEnemyWithoutMovingFirst = u.isCanMoveToAnyTileToAttackAnEnemy(gameState.gameWorld);
        // All three must hold: main type 2 or 3, not a night turn, and a true result from
        // isCanMoveToAnyTileToAttackAnEnemy.
        return (u.getMainType() == 2 || u.getMainType() == 3) && !isNight() && isCanAttackEnemyWithoutMovingFirst;
    }

    private boolean isNight() {
        return gameState.gameWorld.getTurnManager().isNightTurn();
    }

    private boolean isUnitRequireRebuild(Unit unit) {
        // Any morale state other than 0, or casualties that LieutenantAbilities judges high, sends
        // the unit to rebuild.
        return unit.unitMorale.getState() != 0 || abilities.isCasualtiesHighAndShouldRecoverUnit(unit);
    }

    private boolean isUnitHq(Unit unit) {
        return unit.getMainType() == 7;
    }

    private boolean isUnitTroopship(Unit unit) {
        return unit.getMainType() == 4;
    }

    private boolean isAnyVictoryLocationsAvailableInMoveRange(Unit u) {
        // Delegates to the victory location destination logic for this unit. True means that logic
        // found a destination the unit can move to.
        return new AiDestinationToMostValuableVictoryLocationIfAvailableAndInMoveRange(gameState, u).isCanMoveToAiDestinationTo();
    }
}
