/*
 * Builds the battle screen's top-right button panel inside a fill-parent container anchored
 * top-right with 10 pixels of padding. In op-tile checkout mode the panel holds only an Exit
 * button, which calls GameMode's after-battle-end transition. Otherwise it holds an airplane
 * button when the level has air units, plus next-unit and menu buttons. In levels with night
 * turns, a label row under the buttons gives the day or night text and a turn count, and the
 * background switches to match. update lets callers turn the menu button red and disable the
 * next-unit button or change its icon.
 */
package com.brarorio.pixelsoldiers.state.game.tabletopright;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_TopRightTable {
    private GameState gameState;

    private TextButtonJP airplaneButton;
    private TextButtonJP nextUnitButton;
    private TextButtonJP menuButton;
    private TextButtonJP leaveOpTiledViewerButton;
    private Table table;
    private final Table tableContainer;

    /**
     * Both icon images are made once and reused by update, so swapping icons creates no new
     * actors.
     */
    private final ImageActorJp nextUnitIconImage;
    private final ImageActorJp nextRoutedUnitImage;

    public GameState_State_TopRightTable(final GameState gameState) {
        this.gameState = gameState;

        nextUnitIconImage = new ImageActorJp(Assets.nextUnitIcon);
        nextRoutedUnitImage = new ImageActorJp(Assets.nextRoutedUnitIcon);

        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
        // buildTable must run before setDayNightTurnImageAndLabel, which reads the table field and
        // its column count.
        tableContainer.add(buildTable()).expand().top().right().pad(10);
        setDayNightTurnImageAndLabel();
    }

    private Table buildTable() {
        table = new Table(Assets.skin);

        // The three icon buttons have empty text; the image set below is their only content.
        menuButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        nextUnitButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        airplaneButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        leaveOpTiledViewerButton = new TextButtonJP("Exit", Styles.textButtonStyles.getTextButtonStyle());

        nextUnitButton.setImage(Assets.nextUnitIcon);
        airplaneButton.setImage(Assets.airIcon);
        menuButton.setImage(Assets.menuIcon);

        leaveOpTiledViewerButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                GameMode.getInstance().gotoNextStateAfterBattleEnd(gameState);
            }
        });

        menuButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                gameState.changeMode(0);
            }
        });

        nextUnitButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // This listener runs even on a disabled button, so clicks are dropped here while
                // it is disabled.
                if (!nextUnitButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    gameState.gameWorld.unitSelectionLogic.selectNextUnitButtonMethod();
                }
            }
        });

        airplaneButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!airplaneButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    // The airplane button acts only by posting a request message through the
                    // SortingOffice singleton.
                    SortingOffice.getInstance().sendPost(new PostsBattle.PlayerRequestedPlaneSelectionView());
                }
            }
        });


        // Each button cell is 145 by 100 pixels.
        table.defaults().width(145).height(100);
        if (GameMode.getInstance().isOpTileCheckOutMode()) {
            table.add(leaveOpTiledViewerButton);
        } else {
            // The airplane button is always created but only added when air units exist, so
            // setAirplaneButtonDisabled works either way.
            if (gameState.gameWorld.level.getAirUnits().size() > 0) {
                table.add(airplaneButton);
            }
            table.add(nextUnitButton);
            table.add(menuButton);
        }
        // In night-turn levels, setDayNightTurnImageAndLabel replaces this background.
        table.setBackground(Assets.parchmentButtonPatch);
        return table;
    }

    public Table getTable() {
        return tableContainer;
    }

    private void setDayNightTurnImageAndLabel() {
        // Only the constructor calls this, so the label reflects the turn at construction and
        // update never refreshes it.
        if (gameState.gameWorld.level.isContainsNightTurns()) {

            Label label = new Label("", Styles.labelStyles.getLabelTinyStyle());
            // In libGDX Align, 1 is centre.
            label.setAlignment(1);
            // The label row is a third of the button height, 100/3 ≈ 33.3 pixels.
            table.row().height(100 / 3f);
            // Spanning getColumns covers every button; with air, next-unit and menu present that
            // is 3 columns.
            table.add(label).colspan(table.getColumns());

            if (gameState.gameWorld.getTurnManager().isNightTurn()) {
                table.setBackground(Assets.parchmentNightPatch);
                label.setStyle(Styles.labelStyles.getLabelTinyNightStyle());
                label.setText(getText(false));
            } else {
                table.setBackground(Assets.parchmentPatch);
                label.setStyle(Styles.labelStyles.getLabelTinyStyle());
                label.setText(getText(true));
            }
        }
    }

    private String getDayOrNightText(boolean isDay) {
        if (isDay) {
            return Strings.Daylight();
        } else {
            return Strings.Night();
        }
    }

    private String getText(boolean isDay) {
        // Joins the day or night word, " for ", the count and the lower-cased singular or plural
        // word; a count of 1 gives "... for 1 turn".
        return getDayOrNightText(isDay) + " for " + getNumTurnsTillLightChanges(isDay) + " " + getTurnOrTurnsPluralText(isDay);
    }

    private String getTurnOrTurnsPluralText(boolean isDay) {
        // Only counts above 1 are plural, so 0 or a negative count also reads as singular.
        if (getNumTurnsTillLightChanges(isDay) > 1) {
            return Strings.Turns().toLowerCase();
        } else {
            return Strings.Turn().toLowerCase();
        }
    }

    /**
     * The level's nextNightTurn or nextDayTurn result for the current turn is shown directly as
     * the count.
     */
    private int getNumTurnsTillLightChanges(boolean isDay) {
        if (isDay) {
            return gameState.gameWorld.level.nextNightTurn(gameState.gameWorld.getTurnManager().getCurrTurn());
        } else {
            return gameState.gameWorld.level.nextDayTurn(gameState.gameWorld.getTurnManager().getCurrTurn());
        }
    }

    public void update(boolean flash, boolean nextUnitButtonDisabled, boolean showingRoutedUnit) {
        if (flash) {
            // Styles are compared by reference and set only on change, so calling this every frame
            // does not re-style the button.
            if (menuButton.getStyle() != Styles.textButtonStyles.getTextButtonStyleRed()) {
                menuButton.setStyle(Styles.textButtonStyles.getTextButtonStyleRed());
            }
        } else {
            if (menuButton.getStyle() != Styles.textButtonStyles.getTextButtonStyle()) {
                menuButton.setStyle(Styles.textButtonStyles.getTextButtonStyle());
            }
        }

        // While disabled, the icon keeps whatever it last showed.
        if (nextUnitButtonDisabled) {
            nextUnitButton.setDisabled(true);
        } else {
            nextUnitButton.setDisabled(false);
            if (showingRoutedUnit) {
                nextUnitButton.setImage(nextRoutedUnitImage);
            } else {
                nextUnitButton.setImage(nextUnitIconImage);
            }
        }
    }

    public void setAirplaneButtonDisabled(boolean b) {
        airplaneButton.setDisabled(b);
    }
}
