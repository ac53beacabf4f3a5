package com.brarorio.pixelsoldiers.leadership;

/**
 * The leader picked in lead mode, cycled through the leader list per country, and where its sprite
 * was last drawn so the leader line can start from it.
 */
public class LeaderSelected {
    private final LeaderList leaderList;
    private Leader selectedLeader;
    private float selectedLeaderSpritePositionX;
    private float selectedLeaderSpritePositionY;

    LeaderSelected(LeaderList leaderList) {
        this.leaderList = leaderList;
    }

    public boolean isAnyLeaderSelected() {
        return selectedLeader != null;
    }

    public Leader getSelectedLeader() {
        return selectedLeader;
    }

    /**
     * False for a null leader, so a unit without a leader never matches an empty selection.
     */
    public boolean isSelectedLeader(Leader leader) {
        return leader != null && leader == selectedLeader;
    }

    public void unSelectedLeader() {
        selectedLeader = null;
    }

    /**
     * With nothing selected the search starts from the front of the list. If no other leader of
     * the country qualifies, the selection stays as it is.
     */
    public void selectNextLeader(int country) {
        Leader leader = leaderList.getNextLeaderInListForCountry(getSelectedLeaderId(), country);
        if (leader != null) {
            selectedLeader = leader;
        }
    }

    /**
     * With nothing selected the search starts from the back of the list.
     */
    public void selectPreviousLeader(int country) {
        Leader leader = leaderList.getPreviousLeaderInListForCountry(getSelectedLeaderId(), country);
        if (leader != null) {
            selectedLeader = leader;
        }
    }

    /**
     * -1 is no leader's id, since ids count up from 0.
     */
    private int getSelectedLeaderId() {
        if (selectedLeader == null) {
            return -1;
        }
        return selectedLeader.getId();
    }

    public void setSelectedLeaderSpritePosition(float x, float y) {
        selectedLeaderSpritePositionX = x;
        selectedLeaderSpritePositionY = y;
    }

    public float getSelectedLeaderSpritePositionX() {
        return selectedLeaderSpritePositionX;
    }

    public float getSelectedLeaderSpritePositionY() {
        return selectedLeaderSpritePositionY;
    }
}
