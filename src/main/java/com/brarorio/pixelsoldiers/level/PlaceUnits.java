/*
 * Builds one unit per placeholder and applies the placeholder's map-set attributes to it. Each
 * unit is created through UnitFactory and added to the level first. Then reinforcement status,
 * edge, hold location, operation ids, trench and breach at its tile, static AI, morale state and
 * stat, HP, casualties, display name and leader are applied in that order. After every unit,
 * troopship conversion runs over the whole game world.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitFactory;
import com.brarorio.pixelsoldiers.unit.troopship.TroopShipLogic;

import java.util.ArrayList;
import java.util.List;

public class PlaceUnits {
    Level level;
    GameState gameState;

    public PlaceUnits(Level level) {
        this.level = level;
        this.gameState = level.gameState;
    }

    /**
     * Placeholders are handled in list order, and each unit is fully configured before the next is
     * built.
     */
    void placeUnits(ArrayList<UnitPlaceHolder> placeHolders) {
        for (int i = 0; i < placeHolders.size(); i++) {
            UnitPlaceHolder placeHolder = placeHolders.get(i);

            placeUnit(placeHolder);
        }
    }

    private void placeUnit(UnitPlaceHolder placeHolder) {
        Unit unit = buildUnit(placeHolder.name, placeHolder.x, placeHolder.y, placeHolder.country, placeHolder.type);
        setAttributesForGroundUnitFromPlaceHolder(placeHolder, unit);
    }

    public void setAttributesForGroundUnitFromPlaceHolder(UnitPlaceHolder placeHolder, Unit unit) {
        setAsReinforcements(placeHolder, unit);
        setEdge(placeHolder, unit);
        setAhl(placeHolder, unit);
        unit.setOpId(placeHolder.opId);
        unit.setOpArmyId(placeHolder.opArmyId);
        buildTrench(placeHolder, unit);
        placeBreach(placeHolder, unit);

        unit.setStaticAi(placeHolder.isStaticAi);
        // addRouted runs before addDisorder, so a placeholder flagged as both ends with morale
        // state 1, while its MP and remaining attacks stay at 0.
        addRouted(placeHolder, unit);
        addDisorder(placeHolder, unit);
        setMoraleStat(placeHolder, unit);
        unit.setHpFromTilemap(placeHolder.hp);
        setCasualties(placeHolder, unit);
        unit.setDisplayName(placeHolder.displayName);
        new LevelPlaceLeaders(level, gameState).placeLeaderIfObjectSaysLeaderShouldBeHere(placeHolder, unit);

        // This world-wide pass runs once for every placed unit, not once per batch.
        TroopShipLogic.convertToTroopshipsIfAnyUnitsOnSeaDontCheckMorale(gameState.gameWorld);
    }

    private Unit buildUnit(String name, int x, int y, int country, int type) {
        // The scale comes from whatever level gameState.gameWorld holds at this moment.
        Unit unit = UnitFactory.createUnit(gameState.gameWorld.level.getScale(), name, type, x, y, country);
        UnitFactory.addNewUnitToLevel(unit, level);
        return unit;
    }


    private List<Unit> getList(int type) {
        // Type 5 selects the air-unit list; every other type gets the ground unit collection.
        if (type == 5) { //* plane
            return level.getAirUnits();
        } else {
            return level.unitCollection.getUnits();
        }
    }

    private void setEdge(UnitPlaceHolder placeHolder, Unit unit) {
        unit.setEdge(level.levelUnitEdgeAssign.getEdgeForObject(
                placeHolder.edge, unit.getCountry())
        );
    }

    private void setAsReinforcements(UnitPlaceHolder placeHolder, Unit unit) {
        // Only turns above 1 mark the unit; if both checks apply, the reinforcementIfTaken call is
        // made last.
        if (placeHolder.reinforcementTurn > 1) {
            unit.setAsReinforcements(true, placeHolder.reinforcementTurn);
        }

        if (placeHolder.reinforcementIfTaken.isEmpty() == false) {
            unit.setAsReinforcements(true, placeHolder.reinforcementIfTaken);
        }
    }

    private void setAhl(UnitPlaceHolder placeHolder, Unit unit) {
        level.levelUnitAhlAssign.assignAhlToUnit(placeHolder, unit);
    }

    private void setCasualties(UnitPlaceHolder placeHolder, Unit unit) {
        int casualties = placeHolder.casualties;
        // Only positive counts are recorded; zero or negative values leave the unit's casualty
        // stats unchanged.
        if (casualties > 0) {
            unit.unitCasualtyStats.addCasualtiesNew(casualties, gameState);
        }
    }

    private void setMoraleStat(UnitPlaceHolder placeHolder, Unit unit) {
        float moraleOverriden = placeHolder.moraleOverride;
        // -1 means no override, and any other value, including 0, replaces the morale statistic.
        if (moraleOverriden != -1) {
            unit.unitMorale.setMoraleStatistic(moraleOverriden);
        }
    }

    private void addDisorder(UnitPlaceHolder placeHolder, Unit unit) {
        if (placeHolder.disordered) {
            unit.unitMorale.setState(1); //* disordered
        }
    }

    private void addRouted(UnitPlaceHolder placeHolder, Unit unit) {
        if (placeHolder.routed) {
            unit.unitMorale.setState(2); //* routing
            // Besides the routing state, the unit has no movement points or attacks left for the
            // turn.
            unit.setMp(0);
            unit.setAttacksPerTurnRemaining(0);
        }
    }

    private void buildTrench(UnitPlaceHolder placeHolder, Unit unit) {
        // This is called for every unit, so the placeholder's trenchLevel is always written to the
        // unit's tile.
        gameState.gameWorld.trenchTileCollection.setTrenchLevelAtPosition(gameState.gameWorld.trenchTileCollection.getTrenchTiles(), unit.getPosition(), placeHolder.trenchLevel);
    }

    private void placeBreach(UnitPlaceHolder placeHolder, Unit unit) {
        PointJP pos = new PointJP(unit.getPosition());
        BreachTile.addOrIncreaseBreach(gameState.gameWorld.breachTiles, pos, placeHolder.breachLevel);
    }
}
