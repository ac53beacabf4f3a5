/*
 * Tracks leadership points (LP) per country: an allowance per turn and what is left this turn,
 * both indexed by country number and sized from the country count in setup. Leadership actions ask
 * isEnoughLpForAction before acting and spend through reduceLpRemainingFromUnitAction, both priced
 * by lpCostFromUnitAction, while resetLpForNewTurn refills a country to its allowance. setup must
 * run before any getter or setter, because the arrays are created there.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.Random;

// LeaderShipPoints is just one part of LeaderShip. It works alongside LeaderShipActions and the unit abilities, e.g. rush gives extra moves but can instil disorder
public class LeaderShipPoints {


    public enum LEADERSHIP_ACTION {
        RUSH,
        LEAD, //attach leader to unit
        RECOVER,
        REFORM, //in a unit - stop it being disordered
        RALLY,
        WITHDRAW
    }

    ;

    public static final boolean USE_LEADER_PROXIMITY_LP_SYSTEM = false;

    public static final float AI_RECOVERY_ATTEMPT_WHEN_HP_DECIMAL_LESS_THAN = 0.5f;

    int pointsRemaining[]; //per country
    int pointsPerTurn[]; //per country

    GameState gameState;
    /**
     * Shared random source; Rush and Steady draw their disorder and reform rolls from it.
     */
    Random random;

    public LeaderShipPointsAttachLeader leaderAttach;
    LeaderShipActions leaderShipActions;

    public LeaderShipPoints(GameState gameState) {
        this.gameState = gameState;
        random = new Random();
        leaderAttach = new LeaderShipPointsAttachLeader(this);
        leaderShipActions = new LeaderShipActions(gameState);
    }

    /**
     * Reads the level's units and reinforcement tiles, so it must run once these are loaded. Every
     * country starts with the same remaining and per-turn LP: (units + reinforcement tiles) / 8 in
     * integer division, at least 5. For example 50 units and 6 tiles give 56 / 8 = 7, while 20
     * units and 4 tiles give 3, which is raised to 5.
     */
    public void setup() {
        LeaderShipPointsPerBattle leaderShipPointsPerBattle = new LeaderShipPointsPerBattle(gameState);
        int lpPerTurnOnGameStart = leaderShipPointsPerBattle.getLpPerTurnOnGameStart();

        int numCountries = CountryXml.getNumCountries();
        pointsRemaining = new int[numCountries];
        for (int i = 0; i < numCountries; i++) {
            pointsRemaining[i] = lpPerTurnOnGameStart;
        }

        pointsPerTurn = new int[numCountries];
        for (int i = 0; i < numCountries; i++) {
            pointsPerTurn[i] = lpPerTurnOnGameStart;
        }
    }

    public void resetLpForNewTurn(int country) {
        setLpRemaining(country, getLpPerTurn(country));
    }

    /**
     * A country index at or past the array length reports -1, which is below every action cost, so
     * isEnoughLpForAction fails for it.
     */
    public int getLpRemaining(int country) {
        if (country < pointsRemaining.length) {
            return pointsRemaining[country];
        }
        return -1;
    }

    /**
     * Out-of-range countries are ignored without any signal.
     */
    public void setLpRemaining(int country, int value) {
        if (country < pointsRemaining.length) {
            pointsRemaining[country] = value;
        }
    }

    /**
     * The balance is not floored at zero, so callers check isEnoughLpForAction first; Rush spends
     * only when a quick march is finalised.
     */
    public void reduceLpRemainingFromUnitAction(Unit unit, LEADERSHIP_ACTION action) {
        int country = unit.getCountry();
        int lpUsed = lpCostFromUnitAction(unit, action);

        if (country < pointsRemaining.length) {
            pointsRemaining[country] = getLpRemaining(country) - lpUsed;
        }
    }

    private void increaseLpRemainingLPFromUndoUnitAction(Unit unit, LEADERSHIP_ACTION action) {
        int country = unit.getCountry();
        int lpUsed = lpCostFromUnitAction(unit, action);

        if (country < pointsRemaining.length) {
            pointsRemaining[country] = getLpRemaining(country) + lpUsed;
        }
    }

    public int getLpPerTurn(int country) {
        if (country < pointsPerTurn.length) {
            return pointsPerTurn[country];
        }
        return -1;
    }

    public void setLpPerTurn(int country, int value) {
        if (country < pointsPerTurn.length) {
            pointsPerTurn[country] = value;
        }
    }

    /**
     * Cancels a pending rush through the game world's Rush, restoring the unit's abilities; no LP
     * are handed back, since rush LP are only spent when the move is finalised.
     */
    public void resetUnitAbilityStatusOnUndoMove(Unit unit) {
        gameState.gameWorld.leaderShipActions.rush.quickMarchUndoUnit(unit);
    }

    public boolean isEnoughLpForAction(Unit unit, LEADERSHIP_ACTION leadershipAction) {
        int lpRequired = lpCostFromUnitAction(unit, leadershipAction);
        int lpRemaining = getLpRemaining(unit.getCountry());

        if (lpRemaining >= lpRequired) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * LEAD is free while any player is still deploying and costs 3 otherwise; RUSH, RECOVER,
     * REFORM and RALLY cost 1; WITHDRAW has no case and costs 0. The unit argument plays no part
     * in the price.
     */
    public int lpCostFromUnitAction(Unit unit, LEADERSHIP_ACTION action) {
        int returnInt = 0;

        switch (action) {
            case LEAD:
                if (gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) {
                    returnInt = 0;
                } else {
                    returnInt = 3;
                }
                break;
            case RUSH:
                returnInt = 1;
                break;
            case RECOVER:
                returnInt = 1;
                break;
            case REFORM:
                returnInt = 1;
                break;
            case RALLY:
                returnInt = 1;
                break;
        }

        return returnInt;
    }
}
