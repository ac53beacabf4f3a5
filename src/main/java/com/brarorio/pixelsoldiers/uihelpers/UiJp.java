/*
 * Holds fixed layout sizes for UI tables, buttons, checkboxes and icons, plus one width that
 * scales with the screen resolution.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.brarorio.pixelsoldiers.assets.resolution.ResKt;

public class UiJp {

    public static final int SIDEBAR_RIGHT_TABLE_WIDTH = 300;
    /**
     * The inner width is 300 - 10 = 290, which leaves room for the table buffer inside the
     * sidebar.
     */
    public static final int SIDEBAR_RIGHT_TABLE_WIDTH_INNER = SIDEBAR_RIGHT_TABLE_WIDTH - 10;
    public static final int SIDEBAR_RIGHT_TABLE_BUFFER = 10;
    public static final float TABLE_ABILITIES_LABEL_HEIGHT = 50;

    // buttons
    public static final float BUTTONS_H = 100;
    public static final float BUTTONS_W = 300;

    public static final float UNIT_AND_TERRAIN_PARCHMENT_PREF_H = 100;
    public static final float UNIT_AND_TERRAIN_PARCHMENT_PREF_W = 280;

    //checkbox
    public static final float CHECKBOX_H = 100;
    public static final float CHECKBOX_W = 100;

    // main menu
    public static final float MAIN_MENU_BOTTOM_BUTTONS_PAD = 10;

    // social
    public static final int SOCIAL_ICON_BUFFER = 15;
    public static final int SOCIAL_ICON_SIZE = 64;

    /**
     * Scales 250 through the resolution helper and truncates the result to an int.
     */
    public static int getMaxStringWidthUnitInfoBig() {
        return (int) ResKt.getSizeAdaptable(250);
    }
}
