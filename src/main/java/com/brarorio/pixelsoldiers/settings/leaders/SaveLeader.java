/*
 * Writes one Leader's fields under keys prefixed with its list index, mirroring what LoadLeader
 * reads back. It also stores the tile of whichever attached unit or army is still alive, so the
 * finder classes can reattach the leader on load.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.unit.Unit;

class SaveLeader {

    /**
     * The saveIndex is the leader's position in the list, and every key here is prefixed with it
     * so leaders don't overwrite each other.
     */
    void saveLeader(Leader leader, Preferences leaderSave, int saveIndex) {
        leaderSave.putInteger(saveIndex + "." + Keys.LEADER_XML_ID_KEY, leader.getLeaderXmlId());
        leaderSave.putInteger(saveIndex + "." + Keys.LEADER_ID_KEY, leader.getId());
        leaderSave.putInteger(saveIndex + "." + Keys.LEADER_COUNTRY_KEY, leader.getCountry());
        leaderSave.putBoolean(saveIndex + "." + Keys.LEADER_DEAD_KEY, leader.isDead());
        leaderSave.putBoolean(saveIndex + "." + Keys.LEADER_WOUNDED_KEY, leader.isWounded());
        leaderSave.putString(saveIndex + "." + Keys.LEADER_NAME_KEY, leader.getName());
        saveAttachedObjectPosition(leader, leaderSave, saveIndex);
        leaderSave.putInteger(saveIndex + "." + Keys.LEADER_XP_KEY, leader.getXp());
        leaderSave.putBoolean(saveIndex + "." + Keys.LEADER_MOVED_TO_NEW_UNIT_THIS_TURN_KEY, leader.isHasMovedToNewUnitThisTurn());

        // Traits are stored at contiguous suffixes .0 to .n-1, which is the shape LoadLeader's
        // stop-at-first-gap loop expects.
        for (int i = 0; i < leader.getTraits().size(); i++) {
            leaderSave.putInteger(saveIndex + "." + Keys.LEADER_TRAITS_KEY + "." + i, leader.getTraits().get(i));
        }
    }

    private void saveAttachedObjectPosition(Leader leader, Preferences leaderSave, int saveIndex) {
        // a living attached army's position overrides that of an attached unit
        Unit unitAttached = leader.getUnitAttached();
        // A dead unit's tile is not stored.
        if (unitAttached != null && !unitAttached.isDead()) {
            leaderSave.putInteger(saveIndex + "." + Keys.LEADER_UNIT_X_KEY, unitAttached.getPosition().x);
            leaderSave.putInteger(saveIndex + "." + Keys.LEADER_UNIT_Y_KEY, unitAttached.getPosition().y);
        }
        OpMapObject armyAttached = leader.getArmyAttached();
        // Because the army is written after the unit, a living army's tile overwrites the unit's.
        // If neither one is alive, no position keys are written and the finders read -1.
        if (armyAttached != null && !armyAttached.isDestroyed()) {
            leaderSave.putInteger(saveIndex + "." + Keys.LEADER_UNIT_X_KEY, armyAttached.getPosition().x);
            leaderSave.putInteger(saveIndex + "." + Keys.LEADER_UNIT_Y_KEY, armyAttached.getPosition().y);
        }
    }


}
