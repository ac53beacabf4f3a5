/*
 * Holds a level's ground unit list and an aircraft list and answers queries over them: lookups by
 * id, position or condition, counts of living, routing and per-team units, and a march-distance
 * check to the star victory location. Several counts read level.getUnits() or the level's team
 * helpers rather than the local list. Each update runs the local units and then
 * level.getAirUnits(). At turn end, turnJustFinishedForCountry resets every unit and then applies
 * attrition for the one country.
 */
package com.brarorio.pixelsoldiers.level.unitcollection;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.team.TeamOld;
import com.brarorio.pixelsoldiers.level.unitcollection.condition.UnitCollectionCondition;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class UnitCollection {

    /**
     * Built with this collection so that, when attrition runs, it can reach the units and, through
     * getLevel, the game state; the level field is assigned after this line, but it is only read
     * at that later call.
     */
    private final AttritionLossesToUnits attritionLosses;

    Level level;
    private final List<Unit> units;
    private final List<Unit> aircrafts;

    public UnitCollection(Level level){
        this.attritionLosses = new AttritionLossesToUnits(this);
        this.level = level;
        units = new ArrayList<>();
        aircrafts = new ArrayList<>();
    }

    public List<Unit> getUnits() {return units;}
    public List<Unit> getAliveGroundUnitsInTeam(int teamId){
        return level.getTeams().getAliveGroundUnitsInTeam(teamId, units);
    }
    public List<Unit> getAircrafts() {return aircrafts;}

    public int numFriendlyUnitsLeftOnTeam(Level level, int country){
        int teamId = level.getTeams().getTeamIdThisCountryIsIn(country);
        return getNumGroundUnitsLeftInTeamId(teamId);
    }

    /**
     * Sums the ground units left on every team the level reports as an enemy of the given
     * country's team; with no enemy teams the result is 0.
     */
    public int numEnemyUnitsLeftOnTeams(Level level, int country){
        TeamOld myTeam = level.getTeams().getTeamThisCountryIsIn(country);
        ArrayList<TeamOld> enemyTeams = level.getTeams().enemyTeams(myTeam);
        int totalEnemyUnitsLeft = 0;
        for (int i = 0; i < enemyTeams.size(); i++) {
            totalEnemyUnitsLeft += getNumGroundUnitsLeftInTeamId(enemyTeams.get(i).getTeamId());
        }

        return totalEnemyUnitsLeft;
    }

    public int getNumGroundUnitsLeftInTeamId(int teamId){
        return level.getTeams().getNumGroundUnitsLeftInTeam(teamId, units);
    }

    /**
     * Counts over level.getUnits() rather than the local list, skipping dead units.
     */
    public int getNumLivingGroundUnits(int country){
        List<Unit> units = level.getUnits();
        int count = 0;
        for (int i = 0; i < units.size(); i++){
            Unit u = units.get(i);
            if (!u.isDead() && u.getCountry() == country) count++;
        }

        return count;
    }

    public boolean isAnyCountryTroopsWithinMarchDistanceOfVictoryLocationStar(int country){
        List<Unit> units = level.getUnits();
        for (int i = 0; i < units.size(); i++){
            Unit u = units.get(i);
            // Dead units and units of other countries keep this 999 distance, so they pass the
            // check below only if their mp is 999 or more. A living unit of the country passes
            // when the star is within its mp, e.g. distance 4 with mp 5.
            float distance = 999;
            if (!u.isDead() && u.getCountry() == country) {
                distance = DistanceAndRelativePositions.getDistance(level.getVictoryLocationCollection().getStarPos(), u.getPosition());
            }

            if (distance <= u.getMp()) return true;
        }

        return false;
    }

    public int getNumGroundUnitsRouting() {
        List<Unit> units = level.getUnits();
        int count = 0;
        for (int i = 0; i < units.size(); i++){
            Unit u = units.get(i);
            // morale state 2 is routing
            if (!u.isDead() && u.unitMorale.getState() == 2) {
                count++;
            }
        }

        return count;
    }

    public void update(GameWorld gameWorld) {
        updateUnits(units, gameWorld);
        updateUnits(level.getAirUnits(), gameWorld);
    }

    private void updateUnits(List<Unit> units, GameWorld gameWorld) {
        // The size is read once, so units appended during an update pass are not updated until the
        // next call.
        int numUnits = units.size();
        for (int i = 0; i < numUnits; i++) {
            Unit u = units.get(i);
            u.update(gameWorld);
        }
    }

    /**
     * Linear scan of ground units only; the first id match wins, and null means none was found.
     */
    public Unit getUnitFromId(int unitId) {
        int numUnits = units.size();
        for(int i = 0; i < numUnits; i++) {
            Unit u = units.get(i);
            if (u.getId() == unitId){
                return u;
            }
        }

        return null;
    }

    public void turnJustFinishedForCountry(int country){
        // The reset runs first for every unit of every country, so attrition for the finished
        // country is dealt after it.
        resetAllUnitsOnTurnEnd();
        attritionLosses.turnEndAttritionLossesToUnits(country);
    }

    private void resetAllUnitsOnTurnEnd() {
        for (int i = 0; i < units.size(); i++) {
            units.get(i).resetOnTurnEnd();
        }

        for (int i = 0; i < aircrafts.size(); i++) {
            aircrafts.get(i).resetOnTurnEnd();
        }
    }

    /**
     * Only ground units are searched; returns the first one at pos, or null.
     */
    public Unit getUnitHere(PointJP pos){
        int numUnits = units.size();
        for(int i = 0; i < numUnits; i++) {
            Unit u = units.get(i);
            if (u.getPosition().isPosition(pos)){
                return u;
            }
        }

        return null;
    }

    /**
     * Builds a new list on each call; theUnit is tested against every ground unit, including
     * itself if it is in the list.
     */
    public ArrayList<Unit> getListOfUnitsMatchingCondition(UnitCollectionCondition condition, Unit theUnit){
        ArrayList<Unit> listOfUnits = new ArrayList<>();
        int numUnits = units.size();
        for(int i = 0; i < numUnits; i++) {
            Unit otherUnits = units.get(i);
            if (condition.isConditionsReached(theUnit, otherUnits)) {
                listOfUnits.add(otherUnits);
            }
        }

        return listOfUnits;
    }

    public void addCasualtiesToAllUnits(){
        for (int i = 0; i < units.size(); i++) {
            Unit u = units.get(i);
            // Casualties are half the current hp with integer division, so hp 7 adds 3 and hp 1
            // adds 0.
            u.unitCasualtyStats.addCasualtiesNew(u.getHp()/2, this.level.gameState);
        }
    }

    public Level getLevel(){
        return level;
    }
}
