/*
 * Builds the bottom row of the options menu: a single OK button that fills its row. Clicking it
 * plays the click sound and posts a CloseOptions message through the SortingOffice singleton, so
 * closing is left to whichever post box handles that message. Each getNewTable call creates a new
 * table and button with its own listener.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.PostsMenu;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.buttons.OpButton;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class DoneTable {
    Table getNewTable(){
        TableOp table = new TableOp(Assets.skin);


        TextButtonJP ttb = new OpButton(
                Strings.Ok()
        );

        ttb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                SortingOffice.getInstance().sendPost(new PostsMenu.CloseOptions());
            }
        });

        // grow makes the button take all the space the row gives it.
        table.addNormalHeight(ttb).grow();

        return table;
    }
}
