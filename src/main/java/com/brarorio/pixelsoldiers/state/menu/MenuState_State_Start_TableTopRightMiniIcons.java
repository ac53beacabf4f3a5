/*
 * Builds the start menu's corner row of small icon buttons: three of them play the click sound and
 * open an external page through the platform network API, and one plays the sound and posts a
 * menu-state change message. The constructor makes a full-screen container table. Unless the debug
 * promo flag hides play buttons, it anchors the row built by buildSocialTable in the container's
 * top-right corner; otherwise the container stays empty. Callers take tableContainer and add it to
 * their own stage or stack.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.PostsMenu;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;

public class MenuState_State_Start_TableTopRightMiniIcons {
    /**
     * Fills its parent, so top().right().expand() on its single cell pins the icon row to the
     * top-right corner of the screen.
     */
    public TableOp tableContainer;
    public static final String DISCORD_LINK = "https://discord.gg/exampleinvite";
    public static final String WEB_LINK = "https://studio.example";
    public static final String TWITTER_LINK = "https://twitter.com/examplestudio";
    public static final String BETA_LINK = "https://studio.example/topic/beta-thread/";

    public MenuState_State_Start_TableTopRightMiniIcons(){
        tableContainer = new TableOp(Assets.skin);
        tableContainer.setFillParent(true);

        // When the promo flag is set nothing is added, but tableContainer is still a valid, empty
        // actor.
        if(!GameJP.getDebugJP().isHidePlayButtonsForPromo()) {
            tableContainer.addOp(buildSocialTable())
                    .top()
                    .right()
                    .expand()
                    .pad(TableOp.getScreenAdaptedBufferBetweenUiElements());
        }
    }

    private Table buildSocialTable(){
        TableOp socialTable = new TableOp(Assets.skin);
        TextButtonJP discordButton = new TextButtonJP("",
                Styles.textButtonStyles.getDiscordButtonStyle());
        TextButtonJP webButton = new TextButtonJP("",
                TextButtonStyles.webButtonStyle);
        TextButtonJP twitterButton = new TextButtonJP("",
                Styles.textButtonStyles.getTwitterButtonStyle());
        TextButtonJP optionsButton = new TextButtonJP("",
                Styles.textButtonStyles.getOptionsButtonStyle());

        // The screen-adapted spacing is set as a cell default before any button is added, because
        // table defaults only apply to cells added afterwards.
        socialTable.defaults().space(TableOp.getScreenAdaptedBufferBetweenUiElements());
        // The buttons are shown in the order web, Discord, Twitter, options, which differs from
        // the order they were created in.
        socialTable.addTinySized(webButton);
        socialTable.addTinySized(discordButton);
        socialTable.addTinySized(twitterButton);
        socialTable.addTinySized(optionsButton);

        discordButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                Gdx.net.openURI(DISCORD_LINK);
            }
        });

        webButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                Gdx.net.openURI(WEB_LINK);
            }
        });

        twitterButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                Gdx.net.openURI(TWITTER_LINK);
            }
        });

        optionsButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                // Changes the menu state by posting through the SortingOffice singleton instead of
                // calling a state machine, so this table needs no MenuState reference.
                SortingOffice.getInstance().sendPost(new PostsMenu.ChangeMenuState(11));
            }
        });
        return socialTable;
    }
}
