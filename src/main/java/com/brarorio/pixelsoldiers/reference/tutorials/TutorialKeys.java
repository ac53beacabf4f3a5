/*
 * Integer keys that identify each tutorial, plus the order in which the tutorials are presented.
 * Trigger code passes these keys to find a tutorial and to record whether it has been read.
 */
package com.brarorio.pixelsoldiers.reference.tutorials;

public class TutorialKeys {

	/**
	 * The keys defined here run from 1 to 32, below this bound. No key uses the number 14.
	 */
	public static final int HIGHEST_KEY_NUMBER_TUTORIALS = 50;

        public static final int TUTORIAL_VICTORY_LOCATION = 1;

        public static final int TUTORIAL_UNIT_SELECTED = 2;

        public static final int TUTORIAL_LONG_PRESS = 3;

        public static final int TUTORIAL_REINFORCEMENTS = 4;

        public static final int TUTORIAL_RETREAT = 5;

        public static final int TUTORIAL_ATTACK = 6;

        public static final int TUTORIAL_ZOOM = 7;

        public static final int TUTORIAL_DISORDER = 8;

        public static final int TUTORIAL_HILL = 9;

        public static final int TUTORIAL_LOS = 10;

        public static final int TUTORIAL_RECOVER_STEADY_RALLY = 11;

        public static final int TUTORIAL_SHIP = 12;

        public static final int TUTORIAL_SKIRMISHER = 13;

        public static final int TUTORIAL_ARTILLERY_TYPES = 15;

        public static final int TUTORIAL_INF_WEAPON = 16;

        public static final int TUTORIAL_CHARGE = 17;

        public static final int TUTORIAL_CHARGE_2 = 18;

        public static final int TUTORIAL_NIGHT = 19;

        public static final int TUTORIAL_VICTORY_LOCATION_DIAMOND = 20;

        public static final int TUTORIAL_TRENCH = 21;

        public static final int TUTORIAL_LEADERSHIP = 22;

        public static final int TUTORIAL_BREACH = 23;

        public static final int TUTORIAL_UNIT_SENTRY = 24;

        public static final int TUTORIAL_LEADER_MOVE = 25;

        public static final int TUTORIAL_UNIT_QUICK_MARCH = 26;

        public static final int TUTORIAL_AIR = 27;

        public static final int TUTORIAL_PROMOTION = 28;

        public static final int TUTORIAL_FLANKING = 29;

        public static final int TUTORIAL_FLANKING_EXAMPLE = 30;

        public static final int TUTORIAL_RAIL = 31;

        public static final int TUTORIAL_ATTRITION = 32;

        /**
         * Holds all 31 keys once each, in teaching order rather than numeric order. Zoom comes
         * before long press, and the victory diamond comes right after hill. A new key must be
         * added here as well as declared above.
         */
        public static final int[] TUTORIAL_ORDER = {
		                TUTORIAL_VICTORY_LOCATION,
                TUTORIAL_UNIT_SELECTED,
				TUTORIAL_ZOOM,			
				TUTORIAL_LONG_PRESS,
				TUTORIAL_LOS,			
				TUTORIAL_HILL,			
				TUTORIAL_VICTORY_LOCATION_DIAMOND,			
				TUTORIAL_ATTACK,			
				TUTORIAL_CHARGE,			
				TUTORIAL_CHARGE_2,			
				TUTORIAL_DISORDER,			
				TUTORIAL_RETREAT,			
				TUTORIAL_FLANKING,			
				TUTORIAL_FLANKING_EXAMPLE,			
				TUTORIAL_REINFORCEMENTS,			
				TUTORIAL_LEADERSHIP,			
				TUTORIAL_RECOVER_STEADY_RALLY,			
				TUTORIAL_LEADER_MOVE,			
				TUTORIAL_UNIT_SENTRY,			
				TUTORIAL_UNIT_QUICK_MARCH,			
				TUTORIAL_RAIL,			
				TUTORIAL_PROMOTION,			
				TUTORIAL_SHIP,			
				TUTORIAL_AIR,	
				TUTORIAL_SKIRMISHER,
				TUTORIAL_ARTILLERY_TYPES,
				TUTORIAL_INF_WEAPON,
				TUTORIAL_TRENCH,			
				TUTORIAL_BREACH,			
				TUTORIAL_NIGHT,			
				TUTORIAL_ATTRITION
	
	};
}
