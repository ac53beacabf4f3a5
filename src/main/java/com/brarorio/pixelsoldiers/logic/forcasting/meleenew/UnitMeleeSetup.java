/*
 * Builds a UnitMelee snapshot from a live Unit, reading its stats and the terrain, elevation,
 * breach and trench data of the tile it stands on from the game state that the shared AttackLogic
 * holds. setUnitMelee gathers every value first and then passes them all to UnitMelee.setup in one
 * call.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitMeleeSetup {
    private final AttackLogic logic;

    public UnitMeleeSetup(AttackLogic logic) {
        this.logic = logic;
    }

    void setUnitMelee(Unit unit, UnitMelee unitMelee) {
        // Current hit points are stored as the pre-charge hp, so this must run before any melee
        // damage is applied to the unit.
        int hp = unit.getHp();
        int mainType = unit.getMainType();
        int moraleState = unit.unitMorale.getState();
        float meleeAbility = unit.getCloseCombat();

        int elevation = getUnitElevation(unit);
        int terrainType = getTerrain(unit);
        int breachLevel = getBreachLevel(unit.getPosition());
        int trenchLevel = getTrenchLevel(unit.getPosition());
        // The unit's current position is what setup stores as the position before attack.
        PointJP position = unit.getPosition();

        // Computed from the attack's defender and pre-attack positions, not from the unit passed
        // in, so the attacker and defender snapshots get the same flag.
        boolean flankAttack = isFlankAttack();
        int flanksHitThisTurn = unit.unitFlank.numFlanksAttacked();
        unitMelee.setup(mainType, meleeAbility, moraleState, hp, elevation, terrainType, position, unit.getFormation(), breachLevel, trenchLevel, flankAttack, flanksHitThisTurn, unit.getLeaderAttached());
    }

    private boolean isFlankAttack() {
        return logic.defender.unitFlank.isFlankAttack(logic.posOfDefenderPreAttack, logic.posOfAttackerPreAttack);
    }

    private int getTrenchLevel(PointJP position) {
        return getGameState().gameWorld.trenchTileCollection.getTrenchLevelAtTile(position.x, position.y);
    }

    private int getBreachLevel(PointJP position) {
        return BreachTile.getBreachLevelAtTile(getGameState().gameWorld.breachTiles, position.x, position.y);
    }

    private int getTerrain(Unit unit) {
        TileHelper tileHelper = getGameState().gameWorld.tileHelper;
        PointJP position = unit.getPosition();
        return tileHelper.getTerrainAtTile(position.x, position.y);
    }

    private int getUnitElevation(Unit unit) {
        TileHelper tileHelper = getGameState().gameWorld.tileHelper;
        PointJP position = unit.getPosition();
        return tileHelper.getElevationAtTile(position.x, position.y);
    }

    GameState getGameState() {
        return logic.gameState;
    }
}
