/*
 * Rebuilds one Leader from the entries stored under a given index prefix. Each field starts at a
 * default, and a stored value replaces it only when present. The constructor receives country,
 * name, XP, the dead and wounded flags, and traits, while the moved flag, id and XML id are
 * applied afterwards.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.leadership.Leader;

import java.util.ArrayList;

class LoadLeader {

    /**
     * The savingIndex must match the index SaveLeader used as the prefix, which is the leader's
     * position in the saved list.
     */
    static Leader loadLeader(int savingIndex, Preferences leaderSave) {
        int leaderId = -1;
        int leaderXmlId = -1;
        int country = 0;
        boolean isDead = false;
        boolean isWounded = false;
        String name = "";
        int xp = 0;
        boolean hasMovedToNewUnitThisTurn = false;
        ArrayList<Integer> traits = new ArrayList<>();

        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_ID_KEY)) {
            leaderId = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_ID_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_XML_ID_KEY)) {
            leaderXmlId = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_XML_ID_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_COUNTRY_KEY)) {
            country = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_COUNTRY_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_DEAD_KEY)) {
            isDead = leaderSave.getBoolean(savingIndex + "." + Keys.LEADER_DEAD_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_WOUNDED_KEY)) {
            isWounded = leaderSave.getBoolean(savingIndex + "." + Keys.LEADER_WOUNDED_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_NAME_KEY)) {
            name = leaderSave.getString(savingIndex + "." + Keys.LEADER_NAME_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_XP_KEY)) {
            xp = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_XP_KEY);
        }
        if (leaderSave.contains(savingIndex + "." + Keys.LEADER_MOVED_TO_NEW_UNIT_THIS_TURN_KEY)) {
            hasMovedToNewUnitThisTurn = leaderSave.getBoolean(savingIndex + "." + Keys.LEADER_MOVED_TO_NEW_UNIT_THIS_TURN_KEY);
        }

        // Traits are read from index 0 up to the first missing index. Stored keys .0, .1 and .3
        // therefore yield only two traits.
        int traitAssessIndex = 0;
        while (leaderSave.contains(savingIndex + "." + Keys.LEADER_TRAITS_KEY + "." + traitAssessIndex)) {
            traits.add(leaderSave.getInteger(savingIndex + "." + Keys.LEADER_TRAITS_KEY + "." + traitAssessIndex));
            traitAssessIndex++;
        }

        Leader leader = makeNewLeaderFromSave(country, name, xp, isDead, isWounded, hasMovedToNewUnitThisTurn, traits);
        // The save-file id and XML id are applied only when stored. Otherwise the Leader keeps
        // whatever values its constructor set.
        if (leaderId > -1) leader.setIdFromSaveFile(leaderId);
        if (leaderXmlId > -1) leader.setLeaderXmlId(leaderXmlId);
        return leader;
    }

    private static Leader makeNewLeaderFromSave(int country, String name, int xp, boolean isDead, boolean isWounded, boolean leaderHasMovedThisTurn, ArrayList<Integer> traits) {
        Leader leader = new Leader(country, name, xp, isDead, isWounded, traits);
        leader.setHasMovedToNewUnitThisTurn(leaderHasMovedThisTurn);
        return leader;
    }


}
