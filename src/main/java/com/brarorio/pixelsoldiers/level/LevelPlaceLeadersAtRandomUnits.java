package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a country leaders when its map places none. The first leader goes to a random unit; each
 * further one goes to the unit furthest from the units already led that still has leaderless
 * friends around it.
 */
class LevelPlaceLeadersAtRandomUnits {

    GameState gameState;
    Level level;
    private LevelPlaceLeadersSeparateFromOtherUnits levelPlaceLeadersSeparateFromOtherUnits;

    LevelPlaceLeadersAtRandomUnits(Level level, GameState gameState) {
        this.gameState = gameState;
        this.level = level;
        levelPlaceLeadersSeparateFromOtherUnits = new LevelPlaceLeadersSeparateFromOtherUnits(this);
    }

    /**
     * Places the level's number of leaders. When no separated unit is found, a random unit is used;
     * placing stops early once the country has no unit left to take a leader.
     */
    void placeLeadersRandomlyForCountry(int country) {
        int numLeaders = level.getNumberOfLeadersToPlaceInThisLevel();
        for (int i = 0; i < numLeaders; i++) {
            Unit unit = levelPlaceLeadersSeparateFromOtherUnits.getUnitThatIsFurthestAwayFromAnyOtherLedUnitThatAlsoHasFriends(country);
            if (unit == null) {
                unit = getRandomUnitWithoutLeader(country);
            }
            if (unit == null) {
                return;
            }
            level.getLeaderCollection().createNewLeaderAtUnit(unit);
        }
    }

    /**
     * Counts the living units of the same country, other than this one, with no leader and within
     * the distance of it.
     */
    int numUnitsWithinDistanceOfUnitWithoutLeader(Unit unit, int distance) {
        int numUnits = 0;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit unitChecking = level.getUnits().get(i);

            if (unitChecking == unit) {
                continue;
            }
            if (unitChecking.getCountry() != unit.getCountry()) {
                continue;
            }
            if (unitChecking.isDead()) {
                continue;
            }
            if (unitChecking.isLeaderAttached()) {
                continue;
            }
            if (TileHelper.distanceFromUnitToUnit(unit, unitChecking) <= distance) {
                numUnits++;
            }
        }
        return numUnits;
    }

    /**
     * A random living, non-routing unit of the country with no leader, or null if there is none.
     */
    private Unit getRandomUnitWithoutLeader(int country) {
        List<Unit> candidates = new ArrayList<>();
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit unit = level.getUnits().get(i);
            if (unit.getCountry() != country) {
                continue;
            }
            if (unit.isDead()) {
                continue;
            }
            if (unit.isLeaderAttached()) {
                continue;
            }
            if (unit.unitMorale.getState() == 2) { //* routing
                continue;
            }
            candidates.add(unit);
        }

        if (candidates.isEmpty()) {
            return null;
        }
        return candidates.get(StaticObjectStorage.RANDOM.nextInt(candidates.size()));
    }
}
