/*
 * Runs the single-battle menu screen. `init` selects the single-battle game mode and builds a
 * scenario chooser with previous/next arrows, a player-count toggle and back/forward button
 * tables. It then loads the skirmish save for the current country and, if a mid-level save exists,
 * offers to resume it through a message box. The arrows call `selectScenario`, which wraps the
 * index, refuses locked scenarios and redraws the name and star row through
 * `setActiveScenarioInTable` and `setupScenarioInfo`. The shared state `currScenario` and
 * `playersChosen` is read by `forwardButtonEvent`, which stores the scenario and then either moves
 * to menu state 5 or starts a two-player battle.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSingleBattle;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.highscore.SettingsHighScore;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_SingleBattle extends MenuState_State {

    /**
     * Toggled between 1 and 2 by `playersButtonPressed`. `forwardButtonEvent` treats any value
     * other than 1 as a two-player game.
     */
    private int playersChosen = 1;
    /**
     * Index into the campaign order array from `LevelXmlCollection`. Only
     * `setActiveScenarioInTable` changes it, and only after `selectScenario` has passed the unlock
     * check.
     */
    private int currScenario = 0;

    private Label infoLabel;
    private Table tableInfoStars;
    /**
     * The three star images are the same flag image. These instances are re-added every time
     * `setupScenarioInfo` rebuilds the star row, rather than new ones being created.
     */
    private ImageActorJp star1;
    private ImageActorJp star2;
    private ImageActorJp star3;

    MenuState_State_SingleBattle(MenuState menuState) {
        super(menuState);
    }

    @Override
    public void init() {
        GameMode.getInstance().setGameModeType(new GameModeTypeSingleBattle());
        // The selection is reset each time this state is entered, so the screen always opens on
        // the first scenario with one player.
        this.playersChosen = 1;
        this.currScenario = 0;
        // The stars must exist before `buildTable` runs, because `buildTable` calls
        // `selectScenario`, which places them in `tableInfoStars`.
        this.star1 = new ImageActorJp(AssetsFlags.getFlagForCurrentCampaign(Settings.playerCurrentCountry));
        this.star2 = new ImageActorJp(AssetsFlags.getFlagForCurrentCampaign(Settings.playerCurrentCountry));
        this.star3 = new ImageActorJp(AssetsFlags.getFlagForCurrentCampaign(Settings.playerCurrentCountry));
        getStack().add(buildTable());
        getStack().add(MenuState_GenericTables.getNewBackButtonTable());
        getStack().add(MenuState_GenericTables.getNewForwardButtonTable(this::forwardButtonEvent));
        // `isMidLevelSave` is tested just below, right after this load for the current country.
        SettingsSkirmishSave.loadSkirmish(Settings.playerCurrentCountry);
        menuState.menuState_OptionsChosen_SingleBattle.setPlayerCountry(Settings.playerCurrentCountry);
        if (SettingsSkirmishSave.isMidLevelSave) {
            MsgBox msgBox = new MsgBox(Strings.LoadSaveFile());
            msgBox.setMsgBoxType(1);
            // The OK action resumes using the country stored on the options object just above and
            // the currently active campaign.
            msgBox.setOkButtonEvent(() -> menuState.gameStateLoader.loadExistingSingleBattleGame(menuState.menuState_OptionsChosen_SingleBattle.getPlayerCountry(), CampaignActive.getCampaign()));
            MsgBox.addStaticMessageBox(msgBox);
        }
    }

    @Override
    public void update(double delta) {

    }

    @Override
    public void render() {

    }

    /**
     * Stacks three parchment tables vertically: the title, the scenario chooser row and the
     * player-count toggle.
     */
    public Table buildTable() {

        Label label = new Label(Strings.SingleBattle(), Styles.labelStyles.getLabelStyle());

        Table table = new Table(Assets.skin);
        table.add(label).pad(10);
        table.setBackground(Assets.parchmentPatch);

        // Despite its name, this button starts with the one-player text; `playersButtonPressed`
        // swaps its label on each click.
        final TextButtonJP twoPlayer = new TextButtonJP(Strings.OnePlayerGame(), Styles.textButtonStyles.getTextButtonStyle());
        Table table2 = new Table(Assets.skin);
        table2.add(twoPlayer).width(300).height(100);
        table2.setBackground(Assets.parchmentPatch);

        final TextButtonJP next = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyle());
        final TextButtonJP last = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyle());

        last.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks on a disabled arrow are ignored. Passing `currScenario - 1` may give -1,
                // which `selectScenario` wraps to the last scenario.
                if (!last.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    selectScenario(currScenario - 1);
                }
            }
        });

        next.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!next.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    selectScenario(currScenario + 1);
                }
            }
        });

        twoPlayer.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!twoPlayer.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    playersButtonPressed(twoPlayer);
                }
            }
        });

        tableInfoStars = new Table(Assets.skin);
        infoLabel = new Label("", Styles.labelStyles.getLabelStyle());
        infoLabel.setAlignment(Align.center);
        // Fills `tableInfoStars` with the current scenario's name and stars before the chooser row
        // is laid out. `infoLabel` and `tableInfoStars` must already be created at this point.
        selectScenario(currScenario);


        Table scenarioChooseTable = new Table(Assets.skin);
        // Every cell in the chooser row is 120 high. The row is 120 + 400 + 120 = 640 wide.
        scenarioChooseTable.defaults().height(120);
        scenarioChooseTable.add(last).width(120);
        scenarioChooseTable.add(tableInfoStars).width(400);
        scenarioChooseTable.add(next).width(120);
        scenarioChooseTable.setBackground(Assets.parchmentPatch);

        Table mainTable = new Table(Assets.skin);
        mainTable.add(table);
        mainTable.row();
        mainTable.add(scenarioChooseTable);
        mainTable.row();
        mainTable.add(table2);

        return mainTable;
    }

    private void playersButtonPressed(TextButtonJP button) {

        // Flips between one and two players and keeps the button text matching the new count.
        if (playersChosen == 1) {
            playersChosen = 2;
            button.setText(Strings.TwoPlayerGame());
        } else {
            playersChosen = 1;
            button.setText(Strings.OnePlayerGame());
        }
    }

    /**
     * The chosen scenario is stored first so that both paths read it. The one-player path
     * continues to menu state 5; the two-player path skips that state and loads the battle
     * immediately.
     */
    public void forwardButtonEvent() {
        menuState.menuState_OptionsChosen_SingleBattle.setScenario(currScenario);
        if (playersChosen == 1) {
            menuState.menu_state_machine.changeState(5);
        } else {
            menuState.gameStateLoader.loadNewSingleBattleGame(2, menuState.menuState_OptionsChosen_SingleBattle.getScenario(), 1);
        }
    }

    @Override
    public void backButtonPressed() {
        // Going back returns to menu state 2.
        menuState.menu_state_machine.changeState(2);
    }

    /**
     * Wraps the requested index, then applies the unlock check. With 5 scenario names, 5 becomes 0
     * and -1 becomes 4. If `highestLevelUnlocked` is 2, the wrapped 4 fails the check, so the
     * method returns and the displayed scenario stays as it was.
     */
    private void selectScenario(int scenario) {
        int playerCountry = Settings.playerCurrentCountry;

        String[] scenarioNames = LevelXmlCollection.getCampaignOrder(CampaignActive.getCampaign(), playerCountry);

        // wrap around at both ends of the scenario list
        int newScenario;
        if (scenario >= scenarioNames.length)
            newScenario = 0;
        else if (scenario < 0)
            newScenario = scenarioNames.length - 1;
        else
            newScenario = scenario;

        if (!isUnlocked(newScenario))//just in case, check again after trying to loop around
            return;

        // The level is looked up by its name from the campaign order, as a campaign single-battle
        // level.
        LevelXml levelXml = LevelXmlCollection.getLevelXmlFromLevelString(scenarioNames[newScenario], LevelType.CAMPAIGN_SINGLE_BATTLE);
        setActiveScenarioInTable(newScenario, levelXml.getDisplayName(), levelXml.getLevelId());
    }

    private void setActiveScenarioInTable(int levelStringNum, String displayName, int levelId) {
        currScenario = levelStringNum;
        setupScenarioInfo(displayName, levelId);
    }

    /**
     * The comparison is inclusive: a stored value of 2 unlocks indices 0, 1 and 2.
     */
    private boolean isUnlocked(int chosenCurrScenario) {
        return chosenCurrScenario <= Settings.highestLevelUnlocked[Settings.playerCurrentCountry];
    }

    private void setupScenarioInfo(String levelName, int levelId) {
        // This reads the high score with `currScenario`, which `setActiveScenarioInTable` assigns
        // just before calling here. Reversing that order would show the stars of the previous
        // scenario.
        int numStars = SettingsHighScore.getHighScore(Settings.playerCurrentCountry, currScenario, levelId);
        infoLabel.setText(levelName);
        // Resetting clears the previous label and star rows, so repeated selections replace the
        // content instead of appending to it.
        tableInfoStars.reset();
        tableInfoStars.add(infoLabel).center().padBottom(20).expandX();

        tableInfoStars.row();
        Table imageTable = new Table();
        imageTable.defaults().width(50).height(50).padRight(10).padLeft(10);
        // A star count other than 1, 2 or 3, such as 0, leaves the image table empty.
        if (numStars == 1) {
            imageTable.add(star1);
        } else if (numStars == 2) {
            imageTable.add(star1);
            imageTable.add(star2);
        } else if (numStars == 3) {
            imageTable.add(star1);
            imageTable.add(star2);
            imageTable.add(star3);
        }
        tableInfoStars.add(imageTable);
    }
}
