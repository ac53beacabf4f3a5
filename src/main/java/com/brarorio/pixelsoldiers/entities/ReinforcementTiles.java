package com.brarorio.pixelsoldiers.entities;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitFactory;

import java.util.List;

/**
 * A map tile that sends in a new unit of the same kind every turnEvery turns, up to max units. The
 * map object it comes from also places its first unit the normal way, on reinforcementTurn or at
 * the start.
 */
public class ReinforcementTiles {

    private final int turnEvery;
    private final int max;
    private final int x;
    private final int y;
    private final int country;
    private final int type;
    private final String name;

    private int edge;
    private AiHoldLocation aiHoldLocation;

    private int numCreated = 0;
    /**
     * The turn the last unit from this tile arrived, counting the map object's own unit. A turn of
     * 1 or less means that unit was there from the start, as in PlaceUnits.
     */
    private int turnLastCreated;

    public ReinforcementTiles(int turnEvery, int max, int x, int y, int country, int type, String name, int reinforcementTurn) {
        this.turnEvery = turnEvery;
        this.max = max;
        this.x = x;
        this.y = y;
        this.country = country;
        this.type = type;
        this.name = name;
        this.turnLastCreated = Math.max(reinforcementTurn, 1);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setEdge(int edge) {
        this.edge = edge;
    }

    public void setAiHoldLocation(AiHoldLocation aiHoldLocation) {
        this.aiHoldLocation = aiHoldLocation;
    }

    /**
     * Builds the next unit on this tile and adds it to units, if it is this country's turn and its
     * time has come. The caller checks the tile is empty. Returns true if a unit was made.
     * Example: turn 3 and turnEvery 2 give units on turns 5, 7, 9 and so on.
     */
    public boolean createUnit(GameState gameState, List<Unit> units, int currTurn) {
        if (!isTimeToCreate(gameState, currTurn)) {
            return false;
        }
        Unit unit = UnitFactory.createUnit(gameState.gameWorld.level.getScale(), name, type, x, y, country);
        UnitFactory.addNewUnitToLevel(unit, units);
        unit.setEdge(edge);
        if (aiHoldLocation != null) {
            unit.lieutenant.setAiHoldLocation(aiHoldLocation);
        }
        numCreated++;
        turnLastCreated = currTurn;

        // A new unit is on the map, so line of sight has to be worked out again.
        gameState.gameWorld.lineOfSightManager.resetLOSRequest();
        return true;
    }

    private boolean isTimeToCreate(GameState gameState, int currTurn) {
        return numCreated < max
                && country == gameState.gameWorld.getTurnManager().getCurrCountry()
                && currTurn >= turnLastCreated + turnEvery;
    }

    /**
     * The units this tile made before the save come back with the saved units, so the count of
     * turns starts again at the loaded turn. A tile whose first unit is still to come keeps
     * waiting for it.
     */
    public void setCreatedReinforcementsFromTurnAfterLevelSaveLoad(int currTurn) {
        if (currTurn > turnLastCreated) {
            int passed = (currTurn - turnLastCreated) / Math.max(turnEvery, 1);
            numCreated = Math.min(max, Math.max(numCreated, passed));
            turnLastCreated = currTurn;
        }
    }
}
