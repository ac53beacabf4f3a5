/*
 * Picks a unit of one country to receive a new leader. It favours units that have enough nearby
 * friends and lie far from any existing led unit of that country. Six attempts run in order, each
 * relaxing the edge, neighbour-count or distance rule, and the first unit found is returned, or
 * null. Each attempt scans every unit in the level, skips units of other countries and dead, led
 * or routing units, and keeps the one whose furthest living led same-country unit is furthest
 * away. Neighbour counts come from the shared LevelPlaceLeadersAtRandomUnits, whose level this
 * class also uses.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

//* must have N number of other units within X distance.  Finds a unit without a leader whose furthest led unit of the same country is furthest away
class LevelPlaceLeadersSeparateFromOtherUnits {
    /**
     * A unit counts as on the edge when x or y is within 2 tiles of a border; on a map 20 wide,
     * only x from 2 to 17 is inside.
     */
    private static final int DISTANCE_AWAY_FROM_MAP_EDGE_TO_TRY_PLACE_LEADERS = 2;
    private LevelPlaceLeadersAtRandomUnits levelPlaceLeadersAtRandomUnits;
    Level level;
    LevelPlaceLeadersSeparateFromOtherUnits(LevelPlaceLeadersAtRandomUnits levelPlaceLeadersAtRandomUnits) {
        this.levelPlaceLeadersAtRandomUnits = levelPlaceLeadersAtRandomUnits;
        this.level = levelPlaceLeadersAtRandomUnits.level;
    }

    /**
     * Attempts go from strictest to loosest, so a unit that meets a stricter rule always beats
     * looser matches.
     */
    Unit getUnitThatIsFurthestAwayFromAnyOtherLedUnitThatAlsoHasFriends(int country) {
        for (int i = 0; i < 6; i++) {
            Unit unit = getUnattachedUnitAttempt(country, i);
            if (unit != null) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Attempt 0 needs 4 units within 4 tiles and away from the edge, and attempt 1 drops the edge
     * rule. Attempts 2 and 3 lower the count to 3 and 2. Attempt 4 keeps 2 units but within 3
     * tiles, and any attempt of 5 or more needs 1 unit within 3 tiles.
     */
    private Unit getUnattachedUnitAttempt(int country, int attempt) {

        //* create variables to allow this to iterate through loop.  From most strict preference to least strict

        int numUnitsWithinDistanceNeeded = 4;
        int distanceAway = 4;
        boolean needToBeAwayFromMapEdge = true;

        if (attempt == 0) {
            numUnitsWithinDistanceNeeded = 4;
            needToBeAwayFromMapEdge = true;
            distanceAway = 4;
        } else if (attempt == 1) {
            numUnitsWithinDistanceNeeded = 4;
            needToBeAwayFromMapEdge = false;
            distanceAway = 4;
        } else if (attempt == 2) {
            numUnitsWithinDistanceNeeded = 3;
            needToBeAwayFromMapEdge = false;
            distanceAway = 4;
        } else if (attempt == 3) {
            numUnitsWithinDistanceNeeded = 2;
            needToBeAwayFromMapEdge = false;
            distanceAway = 4;
        } else if (attempt == 4) {
            numUnitsWithinDistanceNeeded = 2;
            needToBeAwayFromMapEdge = false;
            distanceAway = 3;
        } else {
            numUnitsWithinDistanceNeeded = 1;
            needToBeAwayFromMapEdge = false;
            distanceAway = 3;
        }

        return getUnattachedUnitWithLeadersFarAway(
                country, numUnitsWithinDistanceNeeded, distanceAway, needToBeAwayFromMapEdge);
    }

    private Unit getUnattachedUnitWithLeadersFarAway(int countryChecking, int numUnitsRequired, int distanceQualifying, boolean needToBeAwayFromMapEdge) {
        Unit bestUnitSoFar = null;
        // The best distance starts at 0 and must be beaten strictly. If the country has no living
        // led unit, every candidate scores 0 and null is returned. Ties keep the earliest unit in
        // the list.
        int distAway = 0;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit unitChecking = level.getUnits().get(i);

            //* is valid unit
            if (unitChecking.getCountry() != countryChecking) {
                continue;
            }
            if (unitChecking.isDead()) {
                continue;
            }
            if (unitChecking.isLeaderAttached()) {
                continue;
            }
            if (unitChecking.unitMorale.getState() == 2) { //* routing
                continue;
            }
            if (needToBeAwayFromMapEdge && isOnEdge(unitChecking)) {
                continue;
            }
            // The radius passed here is the attempt's distance, and the count must reach
            // numUnitsRequired.
            if (levelPlaceLeadersAtRandomUnits.numUnitsWithinDistanceOfUnitWithoutLeader(unitChecking, distanceQualifying) < numUnitsRequired) {
                continue;
            }

            //* if getting here, then a valid unit.  is it furthest so far though?
            int distChecking = getFurthestAwayLedUnitDistanceFromUnit(unitChecking);
            if (distChecking > distAway) {
                bestUnitSoFar = unitChecking;
                distAway = distChecking;
            }
        }
        return bestUnitSoFar;
    }

    /**
     * Returns the largest distance from the unit to any living same-country unit with a leader, or
     * 0 if there is none.
     */
    private int getFurthestAwayLedUnitDistanceFromUnit(Unit unit) {
        int distAway = 0;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit unitChecking = level.getUnits().get(i);

            if (unitChecking.getCountry() != unit.getCountry()) {
                continue;
            }
            if (unitChecking.isDead()) {
                continue;
            }
            // The unit itself is never counted, because callers only pass units without a leader.
            if (unitChecking.isLeaderAttached() == false) {
                continue;
            }

            int distToUnitChecking = TileHelper.distanceFromUnitToUnit(unit, unitChecking);
            if (distToUnitChecking > distAway) {
                distAway = distToUnitChecking;
            }
        }

        return distAway;
    }

    private boolean isOnEdge(Unit unit) {
        int mapHeight = level.gameState.gameWorld.tileHelper.getMapHeight();
        int mapWidth = level.gameState.gameWorld.tileHelper.getMapWidth();
        PointJP p = unit.getPosition();

        if (p.y > mapHeight - 1 - DISTANCE_AWAY_FROM_MAP_EDGE_TO_TRY_PLACE_LEADERS) {
            return true;
        } else if (p.x > mapWidth - 1 - DISTANCE_AWAY_FROM_MAP_EDGE_TO_TRY_PLACE_LEADERS) {
            return true;
        } else if (p.x < DISTANCE_AWAY_FROM_MAP_EDGE_TO_TRY_PLACE_LEADERS) {
            return true;
        } else if (p.y < DISTANCE_AWAY_FROM_MAP_EDGE_TO_TRY_PLACE_LEADERS) {
            return true;
        }

        return false;
    }
}
