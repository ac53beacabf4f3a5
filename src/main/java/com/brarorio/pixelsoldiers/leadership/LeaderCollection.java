/*
 * Manages every leader in one battle level. It owns the leader list, the announcer, the
 * replacement logic and the selection. A unit without a leader gets an existing listed leader if
 * there is one, or a new leader with a name that is unique where possible. Each update first
 * announces and replaces every just-killed leader, then moves at most one leader whose unit just
 * died to the nearest free friendly unit. The temp-list methods snapshot units that have leaders
 * and later put leaders on them again, and both do nothing when loading a save.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.leader.LeaderNameXml;

import java.util.ArrayList;
import java.util.List;

public class LeaderCollection {
    public final LeaderAnnouncer leaderAnnouncer;
    public final LeaderSelected selected;
    private final Level level;
    private final LeaderList leaderList;
    private final LeaderDeathAndReplace leaderDeathAndReplace;
    private List<Unit> tempUnitList;

    public LeaderCollection(Level level) {
        this.level = level;
        this.leaderList = new LeaderList();
        this.leaderAnnouncer = new LeaderAnnouncer(this.level.gameState);
        this.leaderDeathAndReplace = new LeaderDeathAndReplace(this.level.gameState);
        this.selected = new LeaderSelected(leaderList);
    }

    /**
     * Returns null for a dead unit; otherwise the returned leader is attached to the unit.
     */
    public Leader createNewLeaderAtUnit(Unit unitWithNoLeader) {
        if (unitWithNoLeader.isDead()) {
            return null;
        }
        Leader leader = leaderList.getAnExistingLeaderInList(unitWithNoLeader);
        if (leader == null) {
            leader = new Leader(unitWithNoLeader.getCountry());
            if (leaderList.isLeaderNameAlreadyExist(leader)) {
                generateNewLeaderName(leader);
            }
            leaderList.add(leader);
        }
        leader.attachArmy(unitWithNoLeader);
        return leader;
    }

    /**
     * Draws at most the number of leader XMLs plus one new names; with 3 XMLs it stops after the
     * 4th draw and keeps that name even if it still repeats.
     */
    private void generateNewLeaderName(Leader leader) {
        int numberOfLeaders = LeaderNameXml.getNumberOfLeaderXmls();
        int i = 0;
        while (leaderList.isLeaderNameAlreadyExist(leader)) {
            leader.changeName(LeaderNameXml.getNewLeaderName(leader.getCountry()));
            i++;
            if (i > numberOfLeaders) {
                break;
            }
        }
    }

    public void newTurnReset() {
        leaderList.newTurnReset();
    }

    public void moveLeaderToNewUnit(Unit unitJumpingOnLeaderVictim, Unit unitTarget) {
        // A target that already has a leader is not checked, and a victim with no leader leaves
        // the target unchanged.
        if (unitJumpingOnLeaderVictim.isLeaderAttached()) {
            unitJumpingOnLeaderVictim.getLeaderAttached().attachArmy(unitTarget);
        }
    }

    boolean isAnyLivingLeadersForCountry(int country) {
        return (leaderList.getNumLivingLeadersForCountry(country) >= 1);
    }

    public int getNumLivingLeadersForCountry(int country) {
        return leaderList.getNumLivingLeadersForCountry(country);
    }

    /**
     * Returns the first unit in level order whose leader is the selected one and still alive, or
     * null if there is none.
     */
    public Unit getUnitWithSelectedLeader() {
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit unitBeingScanned = level.getUnits().get(i);
            Leader leaderOfUnit = unitBeingScanned.getLeaderAttached();
            if (leaderOfUnit != null) {
                if (selected.isSelectedLeader(leaderOfUnit))
                if (!leaderOfUnit.isDead())
                return unitBeingScanned;
            }
        }
        return null;
    }

    public void clearLeadersForLoadingSaveFile() {
        leaderList.clearLeadersForLoadingSaveFile();
    }

    public List<Leader> getLeadersForSaving() {
        return leaderList.getLeadersForSaving();
    }

    /**
     * Records units that already carry a leader so placeLeadersAtUnitsInTheTempList can give them
     * leaders later.
     */
    public void createTempUnitListToHoldUnitsThatHaveALeaderAttached(boolean isLoadingGameSave) {
        if (isLoadingGameSave) {
            return;
        }

        tempUnitList = new ArrayList<Unit>();//units that already have a leader attached, so leaders can be placed on them again later

        List<Unit> unitList = level.getUnits();
        for (int i = 0; i < unitList.size(); i++) {
            Unit unitTest = unitList.get(i);
            if (unitTest.isLeaderAttached()) {
                tempUnitList.add(unitTest);
            }
        }
    }

    /**
     * tempUnitList is only set by the method above, so that must run first with the same flag.
     */
    public void placeLeadersAtUnitsInTheTempList(boolean isLoadingGameSave) {
        if (isLoadingGameSave) {
            return;
        }

        for (int i = 0; i < tempUnitList.size(); i++) {
            createNewLeaderAtUnit(tempUnitList.get(i));
        }
    }

    public void update() {
        checkForJustKilledLeadersAndAnnounceDeathAndCreateReplacementLeaders();
        // Deaths are handled before relocation, so a leader killed this update is announced and
        // replaced before any leader is moved.
        moveLeadersOfJustDeadUnitToNewUnit();
    }

    private void moveLeadersOfJustDeadUnitToNewUnit() {
        // Only one leader is relocated per update; others whose units died wait for later calls.
        Leader leader = leaderList.getLeaderOfJustDeadUnit();
        if (leader == null)
            return;

        if (leader.isAttachedUnitJustDead()) {
            // Clamps the recorded death spot onto the map before measuring distances from it.
            PointJP jp = level.gameState.gameWorld.tileHelper.getClosestTileInBounds(leader.positionOfAttachedUnitWhenUnitKilled);
            Unit targetUnitToJoin = null;
            int bestDistance = 99999;
            int distance;
            for (int i = 0; i < this.level.getUnits().size(); i++) {
                Unit unitBeingChecked = this.level.getUnits().get(i);
                if (unitBeingChecked.getCountry() == leader.getCountry()) {
                    if (!unitBeingChecked.isDead() && !unitBeingChecked.isLeaderAttached()) {
                        distance = DistanceAndRelativePositions.getDistance(unitBeingChecked.getPosition().x, unitBeingChecked.getPosition().y, jp.x, jp.y);
                        // Strict less-than keeps the earliest unit in level order when two are
                        // equally close; 99999 only acts as a starting value that any real
                        // distance beats.
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            targetUnitToJoin = unitBeingChecked;
                        }
                    }
                }
            }

            if (targetUnitToJoin != null) {
                leader.attachArmy(targetUnitToJoin);
            }
            // The flag is cleared even when no free friendly unit was found, so the leader then
            // stays unattached.
            leader.setAttachedUnitJustDeadRead();
        }
    }

    private void checkForJustKilledLeadersAndAnnounceDeathAndCreateReplacementLeaders() {

        Leader leaderVictim = leaderList.getJustKilledLeader();
        while(leaderVictim!=null) {

            leaderAnnouncer.announceDeath(leaderVictim);
            leaderDeathAndReplace.createReplacementLeaderAndAnnounce(leaderVictim);

            // The flag is cleared before the next scan; without that, the scan would keep
            // returning the same leader.
            leaderVictim.setJustKilledRead();

            leaderVictim =  leaderList.getJustKilledLeader();//scan again for another leader that may also be just killed now that the previous one has been dealt with
        }
    }

    public void healWoundedLeadersOnGameOver() {
        leaderList.healWoundedLeadersOnGameOver();
    }

    public void addLeader(Leader leader) {
        leaderList.add(leader);
    }

    public void addLeadersToBattleFromOpArmy(OpArmy theArmyAttackingThisBattle) {
        // The army's leader component adds its leaders to this collection.
        theArmyAttackingThisBattle.leaderComponent.addArmyLeadersToBattleLeaderCollection(this);
    }

    public int getNumUnitsWithLeadersForCountry(int country) {
        return leaderList.getNumLeadersAttachedToUnitsForCountry(country);
    }

    public void killLeaders() {
        leaderList.killAll();
    }
}
