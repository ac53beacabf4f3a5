/*
 * Builds a full-screen table for the start screen. On desktop, and when the promo flag is off, it
 * holds a quit button in the bottom-left corner; otherwise the container stays empty. The start
 * state reads the public `tableContainer` and adds it to the stage.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.menu.buttons.MainMenuQuitButton;

public class MenuState_State_Start_TableBottom {
    public Table tableContainer;

    public MenuState_State_Start_TableBottom() {
        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
        if (!GameJP.getDebugJP().isHidePlayButtonsForPromo()) {
            if (isShouldQuitDesktopButtonBeAddedForThisGame()) {
                // `expand` lets the single cell fill the whole parent, so `bottom().left()` pins
                // the button table to that corner with 10 units of padding.
                tableContainer.add(buildQuitDesktopButtonTable()).bottom().left().expand().pad(10);
            }
        }
    }

    private Table buildQuitDesktopButtonTable() {

        Table table = new Table(Assets.skin);
        table.setBackground(Assets.parchmentButtonPatch);
        // The quit button gets a fixed 150 by 50 cell inside its parchment background.
        table.defaults().width(150).height(50);
        table.add(new MainMenuQuitButton());

        return table;
    }

    /**
     * Returns true only when libGDX reports the running application type as Desktop.
     */
    boolean isShouldQuitDesktopButtonBeAddedForThisGame() {
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            return true;
        } else {
            return false;
        }
    }
}
