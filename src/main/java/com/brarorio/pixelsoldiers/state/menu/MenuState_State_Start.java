/*
 * Builds the main start screen. `init` places the logo table on this state's stack, creates the
 * play panel, language icons, top-right icons, bottom bar and debug tables, and passes their
 * containers to `menuState.addToNewStage` according to two debug flags. The logo is added first so
 * it draws underneath; the other containers are added afterwards, so they draw over it. Back,
 * update and render do nothing in this state.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.state.menu.tabledebug.MenuState_State_Start_TableDebug;

public class MenuState_State_Start extends MenuState_State {
    Table tableContainer;
    MenuState_State_Start_TableDebug menuStateStateStartTableDebug;

    public MenuState_State_Start(MenuState menuState) {
        super(menuState);
    }

    @Override
    public void init() {
        tableContainer = new Table(Assets.skin);

        MenuState_State_Start_TableTopRightMiniIcons menuStateStartTableTopRightMiniIcons = new MenuState_State_Start_TableTopRightMiniIcons();
        MenuState_State_Start_TableTopLeftMiniIcons tableTopLeftMiniIcons = new MenuState_State_Start_TableTopLeftMiniIcons(menuState);
        // The debug table is always constructed and kept in a field, but it is only put on screen
        // when `isShowDebugButtons` is set.
        menuStateStateStartTableDebug = new MenuState_State_Start_TableDebug(menuState);
        MenuState_State_Start_TablePlay tablePlay = new MenuState_State_Start_TablePlay(menuState);
        MenuState_State_Start_TableBottom menuStateStartTableBottom = new MenuState_State_Start_TableBottom();

        getStack().add(buildLogoTable());//draw first
        // The promo flag hides the play panel, both icon bars and the bottom bar together.
        if (!GameJP.getDebugJP().isHidePlayButtonsForPromo()) {//draw last
            menuState.addToNewStage(tablePlay.tableContainer);
            menuState.addToNewStage(tableTopLeftMiniIcons.tableContainer);
            menuState.addToNewStage(menuStateStartTableTopRightMiniIcons.tableContainer);
            menuState.addToNewStage(menuStateStartTableBottom.tableContainer);
        }
        if (GameJP.getDebugJP().isShowDebugButtons()) {
            menuState.addToNewStage(menuStateStateStartTableDebug.tableDebugContainer);//draw last
        }
    }

    public Table buildLogoTable() {

        ImageActorJp logoImage = new ImageActorJp();
        logoImage.setSprite(Assets.logo);
        float padBottom;
        // The bottom padding pushes the logo up from the centre: 450 normally, and 100 when it is
        // positioned for promo.
        if (GameJP.getDebugJP().isPositionLogoForPromo()) {
            padBottom = 100;
        } else {
            padBottom = 450;
        }
        Table table = new Table(Assets.skin);
        table.setFillParent(true);
        // The logo is drawn at a third of its region size. Integer division truncates, so a region
        // 1000 pixels wide gets a cell 333 wide.
        table.add(logoImage).width(logoImage.getSprite().getRegionWidth() / 3).height(logoImage.getSprite().getRegionHeight() / 3).padBottom(padBottom);
        return table;
    }

    @Override
    public void backButtonPressed() {

    }

    @Override
    public void update(double delta) {

    }

    @Override
    public void render() {

    }
}
