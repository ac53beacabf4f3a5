/*
 * Tagged logging with filtering by type: before GameJP is constructed every message goes to
 * standard output unfiltered; afterwards messages go to the engine log under the tag, and only if
 * the debug settings allow their type.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.Gdx;

public class Loggy {

    public final static int LOG_TYPE_VITAL = 0;
    public final static int LOG_TYPE_NORMAL = 1;
    public final static int LOG_TYPE_ATTACK = 2;
    public final static int LOG_TYPE_ATTACK_RESULTS = 3;
    public final static int LOG_TYPE_LEADER = 4;
    public final static int LOG_TYPE_MORALE = 5;

    public final static int LOG_TYPE_ALL = 6; // Allows every log type
    public final static int LOG_TYPE_MELEE_NEW = 7;
    public final static int LOG_TYPE_UNKNOWN_PRIORITY = 8;

    public final static int LOG_TYPE_PATHING = 9;
    public final static int LOG_TYPE_OP = 10;
    public final static int LOG_TYPE_TACTICAL_BATTLE_SELECTION = 11;
    public final static int LOG_TYPE_BRESENHAM = 12;
    public final static int LOG_TYPE_SAVE = 13;

    public final static int LOG_TYPE_FILES = 14;
    public final static int LOG_TYPE_MISSING_ASSETS = 15;
    public final static int LOG_TYPE_OP_AIARMY_CHOSEN_BEHAVIOUR = 16;
    public final static int LOG_TYPE_TILE_SELECTED = 17;
    public final static int LOG_TYPE_DUPLICATE_UNIT = 18;
    public final static int LOG_TYPE_DISPLAY = 19;

    public final static String Tag = "PixSo";

    public static void Log(String text) {
        // Messages without a type count as vital, type 0.
        Log(Loggy.LOG_TYPE_VITAL, text);
    }

    public static void Log(int type, String text){
        if (isGameInitialized()) {
            if (isAllowThisLog(type)) {
                Gdx.app.log(Tag, text);
            }
        } else {
            // Before initialization the type is ignored and nothing is filtered out.
            System.out.println(text);
        }
    }

    private static boolean isAllowThisLog(int type){
        // If the ALL type is enabled every type passes; otherwise only the message's own type is
        // checked.
        if (GameJP.getDebugJP().isLogPriority(LOG_TYPE_ALL)){
            return true;
        }
        return GameJP.getDebugJP().isLogPriority(type);
    }

    private static boolean isGameInitialized(){
        return GameJP.isGameInitialized();
    }

}
