/*
 * Lays out the air screen inside the shared stack: a dark full-screen backdrop, the airfield panel
 * on the left, and the sky panel above a battlefield strip on the right. Each panel is a
 * parchment-backed image with a title label. The images are named "airfieldImage", "skyImage" and
 * "battlefieldImage", and the overlay logic finds them by those names, so build must run before
 * the overlays are created. Clicking the backdrop sets logic state 0, and clicking a panel
 * deselects units. The class also wraps the bottom-left unit info panel and the attack forecast
 * table.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState_State_PlayerControl_TableAttackForecast;
import com.brarorio.pixelsoldiers.state.game.tablebottomleft.TableBottomLeft;
import com.brarorio.pixelsoldiers.state.menu.StackJp;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_Air_Table {

    /* TABLE */
    static final float TABLE_AIRFIELD_W = 550;
    private static final float TABLE_AIRFIELD_H = 520;
    static final float TABLE_SKY_W = 550;
    private static final float TABLE_SKY_H = 430;
    private static final float TABLE_BATTLEFIELD_W = 550;
    private static final float TABLE_BATTLEFIELD_H = 80;
    /**
     * Bottom padding of the overall menu table, which lifts the panels above the bottom of the
     * stack.
     */
    float PAD_BOTTOM = 110;


    Stack stack;
    private final TableBottomLeft tableBottomLeft;
    TextButtonJP attackButton;
    GameState_State_PlayerControl_TableAttackForecast attackTable;
    private final GameState_State_Air gameState_state_air;

    GameState_State_Air_Table(final GameState_State_Air gameState_state_air){
        this.gameState_state_air = gameState_state_air;
        stack = gameState_state_air.getStack();
        attackTable = new GameState_State_PlayerControl_TableAttackForecast(gameState_state_air.gameState);
        tableBottomLeft = new TableBottomLeft(gameState_state_air.gameState, stack);
    }

    public void build() {
        // Clearing first means a rebuild replaces the earlier layout instead of stacking a second
        // copy on top.
        stack.clear();
        /* BACKGROUND */
        Table background_table = new Table(Assets.skin);
        background_table.setFillParent(true);
        Image darkBackgroundImage = new Image(Assets.darkBackGround);
        // Clicks on the darkened area outside the panels set the logic state to 0.
        darkBackgroundImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                gameState_state_air.logic.setState(0);
            }
        });
        background_table.add(darkBackgroundImage).fill().expand();

        // AIRFIELD
        StackJp airfieldSubTable = buildSubTable(Strings.Airfield(), "airfieldTable", "airfieldImage", Assets.airfield, TABLE_AIRFIELD_W, TABLE_AIRFIELD_H);

        // ATTACK BUTTON
        attackButton = new TextButtonJP(Strings.FIRE()+"\n\n\n"+Strings.Attack(), Styles.textButtonStyles.getTextButtonStyleRed());
        attackButton.setImage(Assets.fireIcon);
        attackButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                // A disabled button stays silent and keeps the current state; otherwise the click
                // sets the state to 5.
                if (!attackButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    gameState_state_air.logic.setState(5);
                }
            }
        });
        // SKY
        StackJp skySubTable = buildSubTable(Strings.Sky(), "skyTable", "skyImage", Assets.sky, TABLE_SKY_W, TABLE_SKY_H);

        // BATTLEFIELD
        StackJp battlefieldTable = buildSubTable(Strings.ToBattlefield(), "battlefieldTable", "battlefieldImage", Assets.battlefieldFromAir, TABLE_BATTLEFIELD_W, TABLE_BATTLEFIELD_H);

        Table skyAndBattlefieldTable = new Table(Assets.skin);
        skyAndBattlefieldTable.add(skySubTable);
        skyAndBattlefieldTable.row();
        skyAndBattlefieldTable.add(battlefieldTable);

        //OVERALL AIR MENU TABLE

        Table overallAirMenuTable = new Table(Assets.skin);
        // The backdrop is added before the menu table. A scene2d group draws children in the order
        // they were added and tests clicks from the last child back, so the panels are drawn over
        // the backdrop and get clicks first.
        stack.addActor(background_table);
        overallAirMenuTable.add(airfieldSubTable);
        overallAirMenuTable.add(skyAndBattlefieldTable);
        overallAirMenuTable.padBottom(PAD_BOTTOM);
        stack.addActor(overallAirMenuTable);
        // Validating now computes the layout at once, so child actors have real positions before
        // the overlays read their stage coordinates.
        stack.validate();
    }

    public void showUnitInfo(Unit unit) {
        tableBottomLeft.addLowerLeftInfoToStack(unit);
    }

    public void hideUnitInfo() {
        tableBottomLeft.hide();
    }

    private StackJp buildSubTable(String labelName, String tableName, String imageName, Sprite sprite, float tableW, float tableH) {
        StackJp subTables = new StackJp();

        Table internalTable = new Table(Assets.skin);
        internalTable.setName(tableName);
        // One listener instance serves both the image and the label holder, so clicking either one
        // deselects units.
        ClickListener clickToClose = new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                gameState_state_air.logic.deSelectedUnits();
            }
        };
        ImageActorJp internalTableImage = new ImageActorJp(sprite);
        internalTableImage.setName(imageName);
        internalTableImage.addListener(clickToClose);
        // Defaults apply only to cells added afterwards, so this must come before the image cell
        // is added.
        internalTable.defaults().height(tableH);
        internalTable.add(internalTableImage).expand().fill().colspan(1).width(tableW);
        internalTable.setBackground(Assets.parchmentPatch);
        subTables.addActor(internalTable);

        Label sky = new Label(labelName, Styles.labelStyles.getLabelStyle());
        Table labelTableHolder = new Table(Assets.skin);
        Table labelSkyTable = new Table(Assets.skin);
        labelSkyTable.add(sky).pad(10);
        labelSkyTable.setBackground(Assets.parchmentPatch);

        labelTableHolder.add(labelSkyTable);
        // Aligns the label to the top of the panel, padded in by 10, so it sits over the image.
        labelTableHolder.top().pad(10);
        labelTableHolder.addListener(clickToClose);

        subTables.addActor(labelTableHolder);
        return subTables;
    }

    /**
     * Detaches the forecast table from its parent; the object itself is kept in the field.
     */
    public void removeAttackTable(){
        attackTable.getTable().remove();
    }

}
