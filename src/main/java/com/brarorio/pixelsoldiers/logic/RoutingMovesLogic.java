package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitMorale;

import java.util.List;

/**
 * At the end of a turn part, units of the country whose turn it is that were already routing when
 * the turn began, and were neither rallied nor moved on since, run toward their own edge before
 * the turn can end. Mode 17 drives this one unit at a time.
 */
public class RoutingMovesLogic {

    private final GameState gameState;

    public RoutingMovesLogic(GameState gameState) {
        this.gameState = gameState;
    }

    public boolean isAnyRoutingToResolve() {
        return getNextRouterToMove() != null;
    }

    /**
     * Each router waits until the previous one has finished moving on screen. Once none is left,
     * the turn is ended again, and this time it goes through.
     */
    public void update() {
        if (gameState.gameWorld.attackLogic.isAnyUnitsRetreating()) {
            return;
        }

        Unit router = getNextRouterToMove();
        if (router == null) {
            gameState.gameWorld.getTurnManager().newTurn();
            return;
        }

        // routUnitAgain clears the routed-at-start flag, so each router is moved only once.
        MoraleTest.routUnitAgain(gameState, router);
        gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(router);
    }

    /**
     * Returns the first such unit in level order, or null. Units that cannot retreat, such as
     * rail-only units, stay where they are.
     */
    private Unit getNextRouterToMove() {
        int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            if (unit.isDead() || unit.getCountry() != currCountry) {
                continue;
            }
            if (unit.unitMorale.getState() == UnitMorale.MORALE_STATE_ROUT
                    && unit.isRoutedAtStartOfTurn()
                    && unit.isRetreatable()) {
                return unit;
            }
        }
        return null;
    }
}
