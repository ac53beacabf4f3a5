/*
 * Names the preference keys for leader saves. Per-leader keys are prefixed with the leader's list
 * index and a dot, for example "3.LEADER_XP", and traits add a further ".n" suffix. NEXT_LEADER_ID
 * and TOTAL_LEADERS are stored once per save, unprefixed.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

class Keys {

    static final String LEADER_ID_KEY = "LEADER_ID";
    static final String LEADER_NAME_KEY = "LEADER_NAME";
    static final String LEADER_XML_ID_KEY = "LEADER_XML_ID";
    static final String LEADER_TRAITS_KEY = "LEADER_TRAITS";
    static final String LEADER_COUNTRY_KEY = "LEADER_COUNTRY";
    static final String LEADER_DEAD_KEY = "LEADER_DEAD";
    static final String LEADER_WOUNDED_KEY = "LEADER_WOUNDED";
    /**
     * The X and Y pair holds the tile of the leader's attached unit or army and is read back by
     * both finder classes.
     */
    static final String LEADER_UNIT_X_KEY = "LEADER_UNIT_X";
    static final String LEADER_UNIT_Y_KEY = "LEADER_UNIT_Y";
    static final String LEADER_XP_KEY = "LEADER_XP";
    static final String LEADER_MOVED_TO_NEW_UNIT_THIS_TURN_KEY = "LEADER_MOVED_TO_NEW_UNIT_THIS_TURN";
    static final String NEXT_LEADER_ID_KEY = "NEXT_LEADER_ID";
    static final String TOTAL_LEADERS_KEY = "TOTAL_LEADERS";

}
