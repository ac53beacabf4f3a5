/*
 * Returns a new default BitmapFont at scale 1 on each call.
 */
package com.brarorio.pixelsoldiers.assets.style;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MockFont {

    public static BitmapFont getMockFont(){
        BitmapFont bmF = new BitmapFont();
        bmF.getData().setScale(1f);
        return bmF;
    }
}
