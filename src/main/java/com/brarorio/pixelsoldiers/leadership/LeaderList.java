/*
 * Keeps one game's leaders in insertion order with unique ids and answers the leadership code's
 * lookups over them: per-country counts, the first leader in a just-killed or just-orphaned state,
 * a free leader for a unit, and wrap-around cycling through a country's attached leaders. Every
 * query is a linear scan of the same list, so list order decides which leader is returned when
 * several match. Whole-list operations cover new turns, game over, killing every leader, and
 * clearing before a save file is loaded.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class LeaderList {
    /**
     * Insertion order is kept, and it is the order in which the next/previous cycling visits
     * leaders.
     */
    private final List<Leader> leaders;

    LeaderList() {
        this.leaders = new ArrayList<>();
    }

    /**
     * A leader whose id is already present is ignored, so the first one added with that id stays;
     * this keeps ids unique, which makes each id lookup below unambiguous.
     */
    public void add(Leader leader) {
        if (!isLeaderInList(leader.getId())) {
            leaders.add(leader);
        }
    }

    private boolean isLeaderInList(int leaderId) {
        for (int i = 0; i < leaders.size(); i++) {
            if (leaders.get(i).getId() == leaderId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on name text only, so a leader that is already in the list matches itself and
     * returns true.
     */
    boolean isLeaderNameAlreadyExist(Leader leader) {
        for (int i = 0; i < leaders.size(); i++) {
            if (leader.getName().contentEquals(leaders.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each leader is unattached from its unit or army before the list is emptied, because after
     * clear() the list no longer reaches them.
     */
    void clearLeadersForLoadingSaveFile() {
        for (int i = 0; i < leaders.size(); i++) {
            leaders.get(i).unAttachUnitOrArmy();
        }
        leaders.clear();
    }

    /**
     * Returns the backing list itself, so any change made by the caller changes this list.
     */
    List<Leader> getLeadersForSaving() {
        return leaders;
    }

    /**
     * Dead leaders keep their wounded flag; only living ones are healed.
     */
    void healWoundedLeadersOnGameOver() {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.isDead() == false) {
                if (l.isWounded()) {
                    l.setWounded(false);
                }
            }
        }
    }

    /**
     * Returns the first flagged leader in list order, or null when none is flagged.
     */
    Leader getJustKilledLeader() {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.isJustKilled()) {
                return l;
            }
        }
        return null;
    }

    /**
     * Returns the first leader of the unit's country that is alive and attached to no unit, or
     * null; nothing else about the unit is checked.
     */
    Leader getAnExistingLeaderInList(Unit unit) {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            boolean b1 = (l.getCountry() == unit.getCountry());
            boolean b2 = l.isDead();
            boolean b3 = (l.getUnitAttached() != null);

            if (b1 && b2 == false && b3 == false) {
                return l;
            }
        }
        return null;
    }

    int getNumLeadersAttachedToUnitsForCountry(int country) {
        int returnMe = 0;
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.getCountry() == country && l.getUnitAttached() != null) {
                returnMe += 1;
            }
        }
        return returnMe;
    }

    int getNumLivingLeadersForCountry(int country) {
        int returnMe = 0;
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.getCountry() == country) {
                if (!l.isDead()) {
                    returnMe += 1;
                }
            }
        }
        return returnMe;
    }

    Leader getLeaderOfJustDeadUnit() {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.isAttachedUnitJustDead()) {
                return l;
            }
        }
        return null;
    }

    public void newTurnReset() {
        for (int i = 0; i < leaders.size(); i++) {
            leaders.get(i).newTurnReset();
        }
    }

    /**
     * Because ids are unique, a dead leader with this id yields null rather than some other
     * leader.
     */
    private Leader getLeader(int ID) {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.getId() == ID) {
                if (l.isDead())//secondary safety to ensure dead leaders are not cycled
                    continue;

                return l;
            }
        }
        return null;
    }

    public Leader getPreviousLeaderInListForCountry(int ID, int countryListToCheck) {
        // Walks backwards at most size times, wrapping below index 0 to the last index, and
        // returns the first living leader of the country that is attached to a unit and is not ID
        // itself. Example with four leaders and ID at index 0: the start is -1, which wraps to 3,
        // then 3, 2, 1, 0 are visited. An unknown ID starts at -2, which also wraps to the last
        // index.
        int index_from = getIndexFromLeaderID(ID) - 1;//-1 as we want to start from the leader previous to given ID as can cycle back to it if no other leaders available
        for (int a = leaders.size() - 1; a >= 0; a--) {
            if (index_from >= leaders.size() || index_from < 0) {
                index_from = leaders.size() - 1;
            }
            Leader l = leaders.get(index_from);
            // Dead leaders still step the index, so each one uses up one of the loop's visits like
            // any other leader.
            if (l.isDead()) {
                index_from -= 1;
                continue;
            }
            if (l.getCountry() == countryListToCheck) {
                if (l.getId() != ID) {
                    if (l.getUnitAttached() != null) {
                        return l;
                    }
                }
            }
            index_from -= 1;
        }
        return null;
    }

    public Leader getNextLeaderInListForCountry(int ID, int countryListToCheck) {
        // Mirror of the backward walk: with four leaders and ID at index 3 the start is 4, which
        // wraps to 0; an unknown ID gives -1 + 1 and starts at 0.
        int index_from = getIndexFromLeaderID(ID) + 1;//+1 as we want to start from the leader beyond given ID as can cycle back to it if no other leaders available
        for (int a = 0; a < leaders.size(); a++) {
            if (index_from >= leaders.size() || index_from < 0) {
                index_from = 0;
            }
            Leader l = leaders.get(index_from);
            if (l.isDead()) {
                index_from += 1;
                continue;
            }
            if (l.getCountry() == countryListToCheck) {
                if (l.getId() != ID) {
                    if (l.getUnitAttached() != null) {
                        return l;
                    }
                }
            }
            index_from += 1;
        }
        return null;
    }

    private int getIndexFromLeaderID(int ID) {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            if (l.getId() == ID) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike getLeader, dead leaders are returned too; null only when the id is absent.
     */
    public Leader getLeaderFromLeaderId(int leaderId) {
        int index = getIndexFromLeaderID(leaderId);
        if (index < 0) {
            return null;
        }
        return leaders.get(index);
    }

    /**
     * Marks every leader killed, including ones that are already dead.
     */
    public void killAll() {
        for (int i = 0; i < leaders.size(); i++) {
            Leader l = leaders.get(i);
            l.setKilled();
        }
    }
}
