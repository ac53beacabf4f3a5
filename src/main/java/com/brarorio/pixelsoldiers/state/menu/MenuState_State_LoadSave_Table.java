/*
 * Builds the campaign hub for the current country: a title, the country's flag, its info text and
 * three buttons for a new campaign, a single battle and continuing a save. Constructing it sets
 * the game mode to campaign, which the difficulty screen later reads to choose its campaign
 * branch. New asks for confirmation through a message box before moving to mode 5, single battle
 * moves to mode 4 only when the country has an unlocked level, and continue hands straight to the
 * game state loader without an intro.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeCampaign;
import com.brarorio.pixelsoldiers.reference.Difficulty;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.state.menu.gameloader.StateLoaderGameState;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosenForGameState;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.country.CountryString;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_LoadSave_Table {

    MenuState menuState;

    public Stack tableStack;

    MenuState_State_LoadSave_Table(MenuState menuState) {
        // Set before anything else so that the New path, which leads to the difficulty screen,
        // starts a campaign rather than a single battle.
        GameMode.getInstance().setGameModeType(new GameModeTypeCampaign());
        this.menuState = menuState;

        Table table = new Table(Assets.skin);
        table.setFillParent(true);
        table.add(buildTable()).padBottom(40);

        tableStack = new StackJp();
        tableStack.add(table);
        tableStack.add(MenuState_GenericTables.getNewBackButtonTable());

    }

    public Table buildTable() {
        // BUILD COMPONENTS
        Label label = new Label(getCountryName() + " " + Strings.campaign(), Styles.labelStyles.getLabelStyle());
        label.setAlignment(Align.center);
        ImageActorJp flag = new ImageActorJp(AssetsFlags.getFlagForCurrentCampaign(Settings.playerCurrentCountry));
        Label countryInfoLabel = new Label(getCountryInfo(), Styles.labelStyles.getLabelStyle());
        countryInfoLabel.setWrap(true);

        TextButtonJP newButton = new TextButtonJP(Strings.NewGame(), Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP singleBattleButton = new TextButtonJP(Strings.SingleBattle(), Styles.textButtonStyles.getTextButtonStyle());
        // The caption set here is replaced two lines below by getLoadButtonText, which picks
        // between the no-save text and the saved difficulty.
        TextButtonJP loadButton = new TextButtonJP(Strings.continueButton() + "\n(" + Strings.NoSave() + ")", Styles.textButtonStyles.getTextButtonStyle());
        loadButton.setDisabled(isShouldDisableLoadButton());
        loadButton.setText(getLoadButtonText());

        newButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);

                MsgBox msgBox = new MsgBox(Strings.NewCampaignPrompt());
                msgBox.setMsgBoxType(2);
                msgBox.setOkButtonEvent(new EventJp() {
                    @Override
                    public void triggered() {

                        // Only the OK event is set, and it moves to the difficulty screen (mode
                        // 5).
                        menuState.menu_state_machine.changeState(5);


                    }
                });
                MsgBox.addStaticMessageBox(msgBox);
            }
        });

        loadButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                // Campaign mode is set again just before loading, whatever it was when the table
                // was built.
                GameMode.getInstance().setGameModeType(new GameModeTypeCampaign());

                gotoGameState(false);

            }
        });
        singleBattleButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);

                // A value of 0 or more for the current country lets the player pick a single
                // battle; a negative value shows a message that battles are unlocked in campaign
                // mode.
                if (Settings.highestLevelUnlocked[Settings.playerCurrentCountry] >= 0) {
                    menuState.menu_state_machine.changeState(4);
                } else {
                    MsgBox.addStaticMessageBox(Strings.UnlockBattlesInCampaignMode());
                }
            }
        });

        Table buttonsTable = new Table(Assets.skin);
        buttonsTable.defaults().height(100).width(300);
        buttonsTable.add(newButton);
        buttonsTable.row();
        buttonsTable.add(singleBattleButton);
        buttonsTable.row();
        buttonsTable.add(loadButton);
        buttonsTable.setBackground(Assets.parchmentButtonPatch);

        Table flagTable = new Table(Assets.skin);
        flagTable.add(flag).expand().fill();
        flagTable.setBackground(Assets.parchmentButtonPatch);

        Table countryInfoTable = new Table(Assets.skin);
        countryInfoTable.add(countryInfoLabel).expand().fill().pad(10f);
        countryInfoTable.setBackground(Assets.parchmentPatch);

        Table labelTable = new Table(Assets.skin);
        labelTable.add(label).expand().fill().pad(10f);
        labelTable.setBackground(Assets.parchmentPatch);

        Table parentTable = new Table(Assets.skin);
        // The title spans the three columns of the row below: flag, buttons and country info.
        parentTable.add(labelTable).colspan(3).height(50);
        parentTable.row();
        // The flag cell takes the button table's preferred size, about 300 by 300 for three
        // 100-high rows, so flag and buttons line up.
        parentTable.add(flagTable).width(buttonsTable.getPrefWidth()).height(buttonsTable.getPrefHeight());
        parentTable.add(buttonsTable);
        // Only the info column expands, taking any extra width.
        parentTable.add(countryInfoTable).width(buttonsTable.getPrefWidth()).expand().fill();

        return parentTable;
    }

    private String getCountryName() {
        return CountryString.getCountryNameForActiveCampaign(Settings.playerCurrentCountry);
    }

    private String getCountryInfo() {
        return CountryString.getCountryInfoForActiveCampaign(Settings.playerCurrentCountry);
    }

    /**
     * Builds the options with showIntro set as given and passes them to a new loader; the continue
     * button passes false.
     */
    private void gotoGameState(boolean showIntro) {
        StateLoaderGameState stateLoaderGameState = new StateLoaderGameState();
        stateLoaderGameState.gotoGameState(new OptionsChosenForGameState(showIntro));
    }

    private String getLoadButtonText() {
        if (isShouldDisableLoadButton())
            return Strings.continueButton() + "\n(" + Strings.NoSave() + ")";
        else {
            return Strings.continueButton() + "\n(" + Difficulty.getDifficultyString(SettingsCampaignSave.difficulty) + ")";
        }
    }

    /**
     * True when no save exists or the saved campaign was completed; this both disables the
     * continue button and switches its caption to the no-save text.
     */
    private boolean isShouldDisableLoadButton() {
        return !SettingsCampaignSave.isSave || SettingsCampaignSave.campaignCompleted;
    }
}
