/*
 * Builds the difficulty picker: a title over one row of four buttons for difficulty values -1, 0,
 * 1 and 2, layered with a shared back-button table. A click passes its value to
 * difficultyButtonPressed, which reads the global game mode and starts either a new single battle
 * with the options already chosen in MenuState or a new campaign for the player's current country.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.reference.Difficulty;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_Difficulty_Table {

    /**
     * Evaluated once, when the class is first initialised, so every table built later shows the
     * same text.
     */
    public static final String DIFFICULTY_TITLE_STRING = Strings.difficultySelect();

    MenuState menuState;

    public StackJp tableStack;

    public MenuState_State_Difficulty_Table(MenuState menuState) {
        this.menuState = menuState;

        Table table = new Table(Assets.skin);
        table.setFillParent(true);
        // The built table is centred in a full-size table and lifted by 40 units of bottom
        // padding.
        table.add(buildTable()).padBottom(40);

        tableStack = new StackJp();
        tableStack.add(table);
        // The back-button table is added after the content, so in the stack it is drawn above it.
        tableStack.add(MenuState_GenericTables.getNewBackButtonTable());

    }

    public Table buildTable() {

        // BUILD COMPONENTS
        Label label = new Label(DIFFICULTY_TITLE_STRING, Styles.labelStyles.getLabelStyle());
        label.setAlignment(Align.center);

        // Each button's caption comes from the same value its listener passes on, so caption and
        // chosen difficulty stay matched.
        TextButtonJP easyBtn = new TextButtonJP(Difficulty.getDifficultyString(-1), Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP normalBtn = new TextButtonJP(Difficulty.getDifficultyString(0), Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP hardBtn = new TextButtonJP(Difficulty.getDifficultyString(1), Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP veryHardBtn = new TextButtonJP(Difficulty.getDifficultyString(2), Styles.textButtonStyles.getTextButtonStyle());

        easyBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                difficultyButtonPressed(-1);
            }
        });
        normalBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                difficultyButtonPressed(0);
            }
        });
        hardBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                difficultyButtonPressed(1);
            }
        });
        veryHardBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                difficultyButtonPressed(2);
            }
        });

        Table buttonTable = new Table(Assets.skin);
        // No row() call follows, so the four 300 by 100 buttons sit side by side in one row.
        buttonTable.defaults().height(100).width(300);
        buttonTable.add(easyBtn);
        buttonTable.add(normalBtn);
        buttonTable.add(hardBtn);
        buttonTable.add(veryHardBtn);
        buttonTable.setBackground(Assets.parchmentButtonPatch);

        Table labelTable = new Table(Assets.skin);
        labelTable.add(label).expand().fill().pad(10f);
        labelTable.setBackground(Assets.parchmentPatch);

        Table parentTable = new Table(Assets.skin);
        parentTable.add(labelTable).colspan(4).height(50);
        parentTable.row();
        parentTable.add(buttonTable);

        return parentTable;
    }

    /**
     * If the game mode is neither single battle nor campaign, the click only plays the sound.
     */
    public void difficultyButtonPressed(int difficulty) {
        Assets.playSound(Assets.clickSound);

        MenuState_GameStateLoader gameStateLoader = menuState.gameStateLoader;

        if (GameMode.getInstance().isSingleBattle()) {
            gameStateLoader.loadNewSingleBattleGame(menuState.menuState_OptionsChosen_SingleBattle.getHumanPlayers(),
                    menuState.menuState_OptionsChosen_SingleBattle.getScenario(),
                    difficulty);
        } else if (GameMode.getInstance().isCampaign()) {
            // The campaign starts from the country stored in Settings and the active campaign,
            // with 0 as the final argument.
            gameStateLoader.loadNewCampaignGame(difficulty, Settings.playerCurrentCountry, CampaignActive.getCampaign(), 0);
        }
    }
}
