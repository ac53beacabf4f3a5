/*
 * Static factories for the menu's back and forward navigation buttons, each in its own Table
 * anchored to a bottom corner. A click plays the click sound and runs the supplied EventJp only
 * while the button is enabled. The no-argument back variant posts BackButtonPressed through the
 * SortingOffice instead of taking a callback.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.PostsMenu;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.message.EventJp;

public class MenuState_GenericTables {

    public static Table getNewBackButtonTable(final EventJp eventJp){
        Table backButtonTable = new Table(Assets.skin);
        final TextButtonJP backButton = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyle());
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener sits directly on the button, so it still hears clicks while
                // disabled; this check keeps a disabled button silent and inert.
                if (!backButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    eventJp.triggered();
                }
            }
        });
        // expand lets the cell take all spare table space, while bottom().left() keeps the 150x100
        // button in the lower-left corner, padded 10 units on each side.
        backButtonTable.add(backButton).bottom().left().expand().fill().height(100).width(150).pad(10);

        return backButtonTable;
    }

    public static Table getNewBackButtonTable(){
        // The lambda is the EventJp. Posting through the SortingOffice singleton leaves the back
        // action to whichever receiver handles BackButtonPressed.
        return getNewBackButtonTable(() -> {
            SortingOffice.getInstance().sendPost(new PostsMenu.BackButtonPressed());
        });
    }

    public static Table getNewForwardButtonTable(TextButton.TextButtonStyle textButtonStyle, String text, final EventJp buttonEvent){
        final TextButtonJP forwardButton = new TextButtonJP(text, textButtonStyle);
        forwardButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!forwardButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    buttonEvent.triggered();
                }
            }
        });

        Table forwardButtonTable = new Table(Assets.skin);
        // Mirrors the back button's cell settings but aligns to the bottom-right corner.
        forwardButtonTable.add(forwardButton).bottom().right().expand().fill().height(100).width(150).pad(10);

        return forwardButtonTable;
    }

    public static Table getNewForwardButtonTable(final EventJp buttonEvent){
        // Uses the default text button style with a ">" label.
        return getNewForwardButtonTable(Styles.textButtonStyles.getTextButtonStyle(), ">", buttonEvent);
    }
}
