/*
 * Holds the era codes, translates era keys from data into codes and picks era-specific promotion
 * button text. The current era is read from the game data each time. An unknown key leads to a
 * call to GameJP.EXIT.
 */
package com.brarorio.pixelsoldiers.reference;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.xml.game.GameXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class Era {
    public static final String ERA_NAPOLEONIC_STRING = "napoleon";
    public static final String ERA_CIVIL_WAR_STRING = "civilWar";
    public static final String ERA_WW2_STRING = "ww2";
    /**
     * The great war uses the key "ww1", not a name matching its constant.
     */
    public static final String ERA_GREAT_WAR_STRING = "ww1";
    public static final String ERA_PIKE_AND_SHOT_STRING = "pikeAndShot";

    public static final int ERA_PIKE_AND_SHOT = 0;
    public static final int ERA_NAPOLEONIC = 1;
    public static final int ERA_CIVIL_WAR = 2;
    public static final int ERA_GREAT_WAR = 3;
    public static final int ERA_WORLD_WAR_2 = 4;

    public static int getEra() {
        return GameXml.getEra();
    }

    /**
     * Despite its name, it stores nothing and only returns the code for the key. Matching is exact
     * and case-sensitive, so "WW2" does not match "ww2".
     */
    public static int setEra(String stringEra) {

        if (stringEra.contentEquals(ERA_CIVIL_WAR_STRING)) {
            return Era.ERA_CIVIL_WAR;
        } else if (stringEra.contentEquals(ERA_GREAT_WAR_STRING)) {
            return ERA_GREAT_WAR;
        } else if (stringEra.contentEquals(ERA_WW2_STRING)) {
            return ERA_WORLD_WAR_2;
        } else if (stringEra.contentEquals(ERA_NAPOLEONIC_STRING)) {
            return Era.ERA_NAPOLEONIC;
        } else if (stringEra.contentEquals(ERA_PIKE_AND_SHOT_STRING)) {
            return ERA_PIKE_AND_SHOT;
        } else {
            GameJP.EXIT("WARNING NO " + stringEra + " ERA FOUND");
        }

        // Reached only for an unknown key, and only if the exit call returns.
        return -1;
    }
    /**
     * Napoleonic gets the invite text, the great war gets both phrases joined by a space, and
     * every other era falls through to the default text.
     */
    public static String getPromotionButtonString() {

        switch (Era.getEra()) {
            case Era.ERA_NAPOLEONIC:
                return Strings.InviteToDrinks();
            case Era.ERA_GREAT_WAR:
                return Strings.GoodShow() + " "
                        + Strings.InviteToDrinks();
        }

        return Strings.ExampleToAll();
    }

}
