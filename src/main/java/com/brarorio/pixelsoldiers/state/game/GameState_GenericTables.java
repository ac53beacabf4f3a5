/*
 * Builds a full-screen table that stretches the dark background image over its whole parent, for
 * use as a dimming layer behind other tables.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;

public class GameState_GenericTables {

    public static Table createAndAddDarkGround(){
        Table table = new Table(Assets.skin);
        table.setFillParent(true);
        Image imageDarkBackGround = new Image(Assets.darkBackGround);
        table.add(imageDarkBackGround).fill().expand();
        return table;
    }
}
