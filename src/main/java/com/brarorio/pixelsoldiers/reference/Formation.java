package com.brarorio.pixelsoldiers.reference;

/**
 * Unit formations, as named by the formation attribute of unitStats.xml. The number is what units
 * carry: 0 close order (volley fire), 1 skirmishers, 2 open order.
 */
public class Formation {
    public static final String FORMATION_CLOSE_STRING = "close";
    public static final String FORMATION_SKIRMISH_STRING = "skirmish";
    public static final String FORMATION_OPEN_STRING = "open";

    public static final int FORMATION_CLOSE = 0;
    public static final int FORMATION_SKIRMISH = 1;
    public static final int FORMATION_OPEN = 2;

    /**
     * Matching is exact and case-sensitive. Any other string gives close order.
     */
    public static int getFormationIntFromString(String formationString) {
        if (formationString.contentEquals(FORMATION_SKIRMISH_STRING)) {
            return FORMATION_SKIRMISH;
        } else if (formationString.contentEquals(FORMATION_OPEN_STRING)) {
            return FORMATION_OPEN;
        }
        return FORMATION_CLOSE;
    }
}
