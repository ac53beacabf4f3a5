/*
 * Builds the sandbox setup screen as one scene2d table. The table holds option buttons for
 * handicap, army points, turn count and one or two players, a scenario picker with previous and
 * next arrows and a player-swap button, and a parchment panel describing the chosen scenario. Each
 * option button steps an index through a static array, wrapping at the end, and stores the value
 * in fields that later steps read. The forward button rebuilds both players' unit-selection stages
 * with handicapped point budgets and changes the menu mode. loadSandboxGame later copies the
 * choices into SettingsSkirmishSave, fills empty armies at random and fades into the game state.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.SandboxUnitList;
import com.brarorio.pixelsoldiers.Level;
import com.brarorio.pixelsoldiers.SandboxLevel;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.uihelpers.TextButtonJP;

/**
 * Keeps the sandbox choices in plain fields that outlive a single screen visit; reset only rewinds
 * the scenario index, so the other options keep their last values.
 */
public class MenuStateStageSandbox {

    /**
     * Back-reference used to reach menuStateStage (the unit-select stages, the stage itself, mode
     * changes) and stateManager when leaving the menu.
     */
    MenuState menuState;

    /**
     * Every widget is added with addActor at an absolute position rather than into table cells, so
     * the setPosition calls are the whole layout.
     */
    public Table tableSandbox;


    Image infoParchment;
    Image infoImageShadow;
    Label infoLabel;

    /**
     * Options parchment is 320 wide and 390 high at (20,150), reaching y 540; the handicap, points
     * and turns buttons are stacked inside it.
     */
    float OPTIONS_PARCH_BUFFER = 10;
    float OPTIONS_PARCH_H = 150+200+40;
    float OPTIONS_PARCH_W = 300+(OPTIONS_PARCH_BUFFER *2);
    float OPTIONS_PARCH_X = 20;
    float OPTIONS_PARCH_Y = 150;

    /**
     * The width reuses OPTIONS_PARCH_BUFFER (also 10), giving 320; X works out to 1280-320-20 =
     * 940, so the panel spans x 940 to 1260 and y 240 to 420.
     */
    float PLAYERS_PARCH_BUFFER = 10;
    float PLAYERS_PARCH_H = 180;
    float PLAYERS_PARCH_W = 300+(OPTIONS_PARCH_BUFFER *2);
    float PLAYERS_PARCH_X = 1280-PLAYERS_PARCH_W-20;
    float PLAYERS_PARCH_Y = 150+90;




    public static final float DESCRIPTION_LABEL_X = 440;
    public static final float DESCRIPTION_LABEL_Y = 160;
    public static final float DESCRIPTION_LABEL_W = 400;
    public static final float DESCRIPTION_LABEL_H = 400;

    /**
     * Info panel is 550 by 330 at (365,165); the label inside is inset by INFO_TEXT_BUFFER on
     * every side, giving 540 by 320 at (370,170).
     */
    static final int INFO_BOX_WIDTH = 550;
    static final int INFO_BOX_HEIGHT = 330;

    static final float INFO_BOX_x = 365;
    static final float INFO_BOX_y = 165;

    static final int INFO_TEXT_BUFFER = 5;

    /**
     * Country ids for the two players; setPlayerCountry mirrors every change into
     * SettingsSkirmishSave.
     */
    int country_1 = 0;
    int country_2 = 1;
    String countryInfoString = "";

    /**
     * Index into level.getSandboxLevelOrder(); selectScenario wraps it at both ends, so it stays a
     * valid index.
     */
    public int currScenario = 0;

    /**
     * Either 1 or 2, toggled by twoPlayerButton and copied to SettingsSkirmishSave.twoPlayers when
     * a new game starts.
     */
    int players = 1;
    int numTurnsChosen = -1;

    /**
     * Sentinel stored as the first TURNS entry; the turns button shows "Recommended Turns" for it
     * instead of a number.
     */
    public static final int RECOMMENDED_TURNS = -1;

    /**
     * Each code equals its own index in HANDICAPING, so comparing with HANDICAPING[i] is comparing
     * with code i. Codes 1 and 2 cut player 1's points in resetSandboxUnits, and codes 3 and 4 cut
     * player 2's.
     */
    public static final int HANDICAP_NONE = 0;
    public static final int HANDICAP_PLAYER1_10PC = 1;
    public static final int HANDICAP_PLAYER1_20PC = 2;
    public static final int HANDICAP_PLAYER2_10PC = 3;
    public static final int HANDICAP_PLAYER2_20PC = 4;

    public static final int[] HANDICAPING = {HANDICAP_NONE, HANDICAP_PLAYER1_10PC, HANDICAP_PLAYER1_20PC, HANDICAP_PLAYER2_10PC, HANDICAP_PLAYER2_20PC};
    TextButtonJP handicapButton;
    int handicapPlaceInArray = 0;
    /**
     * Field initializers run top to bottom, so handicapPlaceInArray is already 0 here; the click
     * handler keeps the two fields in step afterwards.
     */
    int handicapWho = HANDICAPING[handicapPlaceInArray];

    public static final int[] POINTS = {2000, 3500, 5000, 7500, 10000, 15000};
    TextButtonJP pointsButton;
    public int currPlaceInPointsArray = 0;
    /**
     * Starts at the first option, 2000 points, matching the initial button text.
     */
    public int currPointsChosen = POINTS[currPlaceInPointsArray];

    public static final int[] TURNS = {RECOMMENDED_TURNS, 5, 10, 15, 20, 25, 30, 100};
    TextButtonJP turnsButton;
    TextButtonJP twoPlayerButton;
    public int currPlaceInTurnsArray = 0;
    /**
     * Starts at RECOMMENDED_TURNS (-1); read through getNumTurnsChosen.
     */
    public int currTurnsChosen = TURNS[currPlaceInTurnsArray];

    TextButtonJP switchTeamsButton;
    TextButtonJP nextButton;
    TextButtonJP lastButton;

    /**
     * Holds either (0,1) or, after the swap button, (1,0); isCountriesSwitched reports true for
     * anything other than (0,1).
     */
    int player1Team = 0;
    int player2Team = 1;

    TextButtonJP goToUnitSelectButton;

    /**
     * Order matters: setup creates the buttons and, through reset, adds the scenario panel.
     * setupSideParchmentsAndLabels then adds the side parchments and the option buttons, which
     * must already exist.
     */
    public MenuStateStageSandbox(MenuState menuState) {
        this.menuState = menuState;

        setup();
        setupSideParchmentsAndLabels();
    }

    void setup() {
        tableSandbox = new Table(Assets.skin);

        // Pushes the default countries into the skirmish save settings before any button exists.
        setPlayerCountry(1, country_1);
        setPlayerCountry(2, country_2);

        handicapButton = new TextButtonJP("No\nHandicap", Assets.textButtonStyle);
        handicapButton.setSize(300, 100);
        handicapButton.setPosition(OPTIONS_PARCH_X+OPTIONS_PARCH_BUFFER, OPTIONS_PARCH_Y+100+OPTIONS_PARCH_BUFFER+OPTIONS_PARCH_BUFFER);
        handicapButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // The listener still fires on disabled buttons, so each handler checks isDisabled
                // itself and ignores the click.
                if (!handicapButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    // Cycles 0→1→2→3→4→0; after the last code the index wraps back to no handicap.
                    handicapPlaceInArray++;
                    if (handicapPlaceInArray >= HANDICAPING.length) {
                        handicapPlaceInArray = 0;
                    }
                    handicapWho = HANDICAPING[handicapPlaceInArray];

                    if (handicapWho == HANDICAPING[0]) {
                        handicapButton.setText("No\nHandicap");
                    } else if (handicapWho == HANDICAPING[1]) {
                        handicapButton.setText("Handicap Player 1\nBy 10%");
                    } else if (handicapWho == HANDICAPING[2]) {
                        handicapButton.setText("Handicap Player 1\nBy 20%");
                    } else if (handicapWho == HANDICAPING[3]) {
                        handicapButton.setText("Handicap Player 2\nBy 10%");
                    } else if (handicapWho == HANDICAPING[4]) {
                        handicapButton.setText("Handicap Player 2\nBy 20%");
                    }
                }
            }
        });

        pointsButton = new TextButtonJP(currPointsChosen + " Army Points", Assets.textButtonStyle);
        pointsButton.setSize(300, 100);
        // Places the points button one button height plus 10 above the handicap button: y
        // 270+100+10 = 380.
        pointsButton.setPosition(handicapButton.getX(), handicapButton.getY()+handicapButton.getHeight()+PLAYERS_PARCH_BUFFER);
        pointsButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!pointsButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    currPlaceInPointsArray++;
                    if (currPlaceInPointsArray >= POINTS.length) {
                        currPlaceInPointsArray = 0;
                    }
                    currPointsChosen = POINTS[currPlaceInPointsArray];
                    pointsButton.setText(currPointsChosen + " Army Points");
                }
            }
        });

        turnsButton = new TextButtonJP("Recommended\nTurns", Assets.textButtonStyle);
        turnsButton.setSize(300, 100);
        // Places the turns button below the handicap button: y 270-100-10 = 160, the bottom edge
        // of the options parchment plus 10.
        turnsButton.setPosition(handicapButton.getX(), handicapButton.getY()-handicapButton.getHeight()-PLAYERS_PARCH_BUFFER);
        turnsButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!turnsButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    currPlaceInTurnsArray++;
                    // Example: from index 7 (100 turns) the next click wraps to index 0, so the
                    // value becomes -1 and the label switches back to "Recommended Turns".
                    if (currPlaceInTurnsArray >= TURNS.length) {
                        currPlaceInTurnsArray = 0;
                    }
                    currTurnsChosen = TURNS[currPlaceInTurnsArray];

                    if (currTurnsChosen == RECOMMENDED_TURNS) {
                        turnsButton.setText("Recommended\nTurns");
                    } else {
                        turnsButton.setText(currTurnsChosen + "\nTurns");
                    }
                }
            }
        });

        switchTeamsButton = new TextButtonJP("Switch Players", Assets.textButtonStyle);
        switchTeamsButton.setSize(280, 100);
        switchTeamsButton.setPosition(500, 175);
        switchTeamsButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!switchTeamsButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    // Any state other than exactly (0,1) resets to (0,1), so a pair restored by
                    // loadSandboxGame also returns to the default on the next click.
                    if (player1Team == 0 && player2Team == 1) {
                        player1Team = 1;
                        player2Team = 0;
                    } else {
                        player1Team = 0;
                        player2Team = 1;
                    }

                    // The scenario description depends on isCountriesSwitched, so the info panel
                    // is rebuilt for the current scenario after every swap.
                    Level level = GameJP.getLevelsThisGame(Settings.campaign);
                    setupScenarioInfo(level.getSandboxLevelOrder()[currScenario], SandboxLevel.SANDBOX_LEVEL_DESCRIPTION(level.getSandboxLevelOrder()[currScenario], isCountriesSwitched()));
                }
            }
        });

        goToUnitSelectButton = new TextButtonJP(">", Assets.textButtonStyle);
        goToUnitSelectButton.setSize(150, 100);
        goToUnitSelectButton.setPosition(1120, 10);
        // This button is added to the table here, while the other buttons are added in
        // setupScenarioInfo or setupSideParchmentsAndLabels.
        tableSandbox.addActor(goToUnitSelectButton);

        goToUnitSelectButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!goToUnitSelectButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    startButtonPressed();
                }
            }
        });

        twoPlayerButton = new TextButtonJP("1 Player Game", Assets.textButtonStyle);
        twoPlayerButton.setSize(300, 100);
        // x = 980-20-10 = 950 and y = 250, which sits 10 inside the players parchment's lower-left
        // corner at (940,240).
        twoPlayerButton.setPosition(980-(PLAYERS_PARCH_BUFFER*2)-10, PLAYERS_PARCH_Y+10);
        twoPlayerButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!twoPlayerButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    // The else-if changes nothing when players holds any value other than 1 or 2.
                    if(players == 1) {
                        players = 2;
                        twoPlayerButton.setText("2 Player Game");
                    } else if(players == 2) {
                        players = 1;
                        twoPlayerButton.setText("1 Player Game");
                    }
                }
            }
        });

        // The arrows flank the swap button (x 500 to 780, y 175): next spans x 800 to 900 and
        // previous spans x 380 to 480, all inside the info panel.
        float NEXT_PREV_BUTTON_w = 100;
        float NEXT_PREV_BUTTON_BUFFER = 20;
        nextButton = new TextButtonJP(">", Assets.textButtonStyle);
        nextButton.setSize(NEXT_PREV_BUTTON_w, switchTeamsButton.getHeight());
        nextButton.setPosition(switchTeamsButton.getX()+switchTeamsButton.getWidth()+NEXT_PREV_BUTTON_BUFFER, switchTeamsButton.getY());
        nextButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!nextButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    // selectScenario handles going past either end of the scenario list.
                    selectScenario(currScenario+1);
                }
            }
        });

        lastButton = new TextButtonJP("<", Assets.textButtonStyle);
        lastButton.setSize(NEXT_PREV_BUTTON_w, switchTeamsButton.getHeight());
        lastButton.setPosition(switchTeamsButton.getX()-NEXT_PREV_BUTTON_w-NEXT_PREV_BUTTON_BUFFER, switchTeamsButton.getY());
        lastButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!lastButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    selectScenario(currScenario-1);
                }
            }
        });

        reset();
    }

    /**
     * Rebuilds one player's unit-selection screen from the current country, points and handicap.
     * It detaches that player's three tables, calls setupSandboxUnitStage, then reads the
     * menuStateStageSandboxUnits field again to re-add the tables. Any player value other than 1
     * takes the player 2 branch.
     */
    public void resetSandboxUnits(int player) {
        MenuStateStage menuStateStage = menuState.menuStateStage;

        //Setup sandbox unit select
        if (player == 1) {
            menuStateStage.menuStateStageSandboxUnits_1.tableSandboxUnitsUi.remove();
            menuStateStage.menuStateStageSandboxUnits_1.tableSandboxUnitsLowerRow.remove();
            menuStateStage.menuStateStageSandboxUnits_1.tableSandboxUnitsUpperRow.remove();

            menuStateStage.setupSandboxUnitStage(menuState, 1, menuStateStage.menuStateStageSandbox.getPlayerCountry(1));
            // The lower row, upper row and UI are added in that order, so the UI table draws on
            // top; tableBack is then raised above all of them.
            menuStateStage.stage.addActor(menuStateStage.menuStateStageSandboxUnits_1.tableSandboxUnitsLowerRow);
            menuStateStage.stage.addActor(menuStateStage.menuStateStageSandboxUnits_1.tableSandboxUnitsUpperRow);
            menuStateStage.stage.addActor(menuStateStage.menuStateStageSandboxUnits_1.tableSandboxUnitsUi);
            menuStateStage.changeMode(menuStateStage.getMode());
            menuStateStage.tableBack.toFront();

            //Set limits and start points, reduced by the handicap
            menuState.menuStateStage.menuStateStageSandboxUnits_1.setForceLimits();

            int playerPoints;

            // Example: 5000 points with a 20% handicap gives 5000 - (int)(1000.0f) = 4000; codes 3
            // and 4 fall to the else branch here, leaving player 1 at full points.
            if (handicapWho == HANDICAPING[1]) {
                playerPoints = currPointsChosen - (int) (currPointsChosen * 0.1f);
            } else if(handicapWho == HANDICAPING[2]) {
                playerPoints = currPointsChosen - (int) (currPointsChosen * 0.2f);
            } else {
                playerPoints = currPointsChosen;
            }

            menuState.menuStateStage.menuStateStageSandboxUnits_1.setStartPoints(playerPoints);

            menuState.menuStateStage.menuStateStageSandboxUnits_1.updatePointsAndForceLimitsLabel();
        } else {
            menuStateStage.menuStateStageSandboxUnits_2.tableSandboxUnitsUi.remove();
            menuStateStage.menuStateStageSandboxUnits_2.tableSandboxUnitsLowerRow.remove();
            menuStateStage.menuStateStageSandboxUnits_2.tableSandboxUnitsUpperRow.remove();

            menuStateStage.setupSandboxUnitStage(menuState, 2, menuStateStage.menuStateStageSandbox.getPlayerCountry(2));
            menuStateStage.stage.addActor(menuStateStage.menuStateStageSandboxUnits_2.tableSandboxUnitsLowerRow);
            menuStateStage.stage.addActor(menuStateStage.menuStateStageSandboxUnits_2.tableSandboxUnitsUpperRow);
            menuStateStage.stage.addActor(menuStateStage.menuStateStageSandboxUnits_2.tableSandboxUnitsUi);
            menuStateStage.changeMode(menuStateStage.getMode());
            menuStateStage.tableBack.toFront();

            //Set limits and start points, reduced by the handicap
            menuState.menuStateStage.menuStateStageSandboxUnits_2.setForceLimits();

            int playerPoints;
            // Mirror of player 1's branch, but only codes 3 and 4 reduce the points, so a player-1
            // handicap leaves player 2 at full points.
            if (handicapWho == HANDICAPING[3]) {
                playerPoints = currPointsChosen - (int) (currPointsChosen * 0.1f);
            } else if(handicapWho == HANDICAPING[4]) {
                playerPoints = currPointsChosen - (int) (currPointsChosen * 0.2f);
            } else {
                playerPoints = currPointsChosen;
            }

            menuState.menuStateStage.menuStateStageSandboxUnits_2.setStartPoints(playerPoints);

            menuState.menuStateStage.menuStateStageSandboxUnits_2.updatePointsAndForceLimitsLabel();
        }

    }

    /**
     * Records the swap state, rebuilds both unit stages so the options chosen here take effect,
     * then switches the menu stage to mode 7.
     */
    void startButtonPressed() {
        SettingsSkirmishSave.playersSwitched = isCountriesSwitched();

        resetSandboxUnits(1);
        resetSandboxUnits(2);

        menuState.menuStateStage.changeMode(7);
    }

    /**
     * With newGame true it resets the skirmish save and writes the countries, scenario name and
     * player count, strips empty slots and randomizes any army left empty. With false it only
     * restores team order from the save. Either way it may store the unit lists and then fades
     * into the game state.
     */
    public void loadSandboxGame(boolean newGame) {
        Level level = GameJP.getLevelsThisGame(Settings.campaign);

        menuState.menuStateStage.menuState.userChoseToloadInGameSave = false;

        if (newGame) {
            // The fields are assigned after newGameReset, so the values written below are the ones
            // in place when it returns.
            SettingsSkirmishSave.newGameReset(Settings.playerCurrentCountry, true);
            SettingsSkirmishSave.playerCountry = country_1;
            SettingsSkirmishSave.playerCountry_2 = country_2;
            Settings.playerCurrentCountry = SettingsSkirmishSave.playerCountry;
            SettingsSkirmishSave.levelName = level.getSandboxLevelOrder()[currScenario];

            if (players == 2) {
                SettingsSkirmishSave.twoPlayers = true;
            } else {
                SettingsSkirmishSave.twoPlayers = false;
            }

            // Drop empty slots (-1) from the chosen unit lists
            for (int i = 0; i < menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList().size(); i++) {
                if (menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList().get(i) == -1) {
                    menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList().remove(i);
                    // Setting i to -1 lets the loop's i++ restart the scan at 0 after each
                    // removal. Example: [5,-1,-1,7] loses index 1 twice and ends as [5,7].
                    i = -1;
                }
            }

            for (int i = 0; i < menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList().size(); i++) {
                if (menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList().get(i) == -1) {
                    menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList().remove(i);
                    i = -1;
                }
            }

            // A player who chose no units gets a random army built from that player's country,
            // starting points, the current scenario and the basic and ship unit limits.
            if (menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList().size() < 1) {
                SandboxUnitList sandboxUnitList = GameJP.getSandboxUnitListThisGame();

                sandboxUnitList.randomizeArmy(menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList(),
                        country_1, menuState.menuStateStage.menuStateStageSandboxUnits_1.getPointsStart(),
                        level.getSandboxLevelOrder()[currScenario],
                        menuState.menuStateStage.menuStateStageSandboxUnits_1.basicUnitsLimit,
                        menuState.menuStateStage.menuStateStageSandboxUnits_1.shipUnitsLimit);
            }

            if (menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList().size() < 1) {
                SandboxUnitList sandboxUnitList = GameJP.getSandboxUnitListThisGame();

                sandboxUnitList.randomizeArmy(menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList(),
                        country_2, menuState.menuStateStage.menuStateStageSandboxUnits_2.getPointsStart(),
                        level.getSandboxLevelOrder()[currScenario],
                        menuState.menuStateStage.menuStateStageSandboxUnits_2.basicUnitsLimit,
                        menuState.menuStateStage.menuStateStageSandboxUnits_2.shipUnitsLimit);
            }

        } else {
            // When loading a switched save, the saved country ids are copied into the team fields
            // crosswise; isCountriesSwitched then reports true unless they come out as exactly
            // (0,1).
            if(SettingsSkirmishSave.playersSwitched) {
                player1Team = SettingsSkirmishSave.playerCountry_2;
                player2Team = SettingsSkirmishSave.playerCountry;
            }
        }

        // The lists are saved only when player 1 has at least one unit; player 2's list is saved
        // alongside it, whatever its size.
        if(menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList().size() > 0) {
            SettingsSkirmishSave.saveSandboxUnitLists(menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList(), menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList());
        }

        
        // Leaves the menu by fading to the game state held by the state manager.
        menuState.stateManager.fadeOut(0, menuState.stateManager.gameState);
    }

    /**
     * Wraps out-of-range indices: with 4 scenarios, 4 becomes 0 and -1 becomes 3. The info panel
     * is then rebuilt with that scenario's name and its description for the current swap state.
     */
    void selectScenario(int newScenario) {
        Level level = GameJP.getLevelsThisGame(Settings.campaign);
        String[] levelStrings = level.getSandboxLevelOrder();

        if (newScenario >= levelStrings.length) {
            newScenario = 0;
        } else if (newScenario < 0) {
            newScenario = levelStrings.length-1;
        }

        currScenario = newScenario;

        setupScenarioInfo(levelStrings[currScenario], SandboxLevel.SANDBOX_LEVEL_DESCRIPTION(levelStrings[currScenario], isCountriesSwitched()));
    }

    public void reset() {
        currScenario = 0;

        selectScenario(currScenario);
    }

    /**
     * Any player number other than 1 returns player 2's country.
     */
    public int getPlayerCountry(int player) {
        if (player == 1) {
            return country_1;
        } else {
            return country_2;
        }
    }

    /**
     * True whenever the team pair is not exactly (0,1), whether from the swap button or from a
     * loaded save.
     */
    public boolean isCountriesSwitched() {
        if(player1Team != 0 || player2Team != 1) {
            return true;
        }
        return false;
    }

    /**
     * May return RECOMMENDED_TURNS (-1) instead of a count.
     */
    public int getNumTurnsChosen() {
        return currTurnsChosen;
    }

    /**
     * After either player's change, it writes both countries to the save and sets the current
     * country to player 1's.
     */
    public void setPlayerCountry(int player, int country) {
        if (player == 1) {
            country_1 = country;
        } else {
            country_2 = country;
        }
        SettingsSkirmishSave.playerCountry = country_1;
        SettingsSkirmishSave.playerCountry_2 = country_2;
        Settings.playerCurrentCountry = SettingsSkirmishSave.playerCountry;
    }


    void setupSideParchmentsAndLabels() {
        Label parchmentOptionsLabel = new Label("Options", Assets.labelStyle);
        parchmentOptionsLabel.setSize(OPTIONS_PARCH_W, OPTIONS_PARCH_H);
        parchmentOptionsLabel.setPosition(OPTIONS_PARCH_X, OPTIONS_PARCH_Y);
        parchmentOptionsLabel.setAlignment(Align.top, Align.center);
        parchmentOptionsLabel.setWrap(true);

        float x = OPTIONS_PARCH_X;
        float y = OPTIONS_PARCH_Y;

        Image parchmentOptions = new Image(Assets.parchment);
        parchmentOptions.setPosition(x, y);
        parchmentOptions.setSize(OPTIONS_PARCH_W, OPTIONS_PARCH_H);

        Image parchmentOptionsShadow = new Image(Assets.whitePixelShadow);
        // Half-transparent black copy of the parchment, offset 12 right and 12 down, drawn first
        // so it shows as a drop shadow.
        parchmentOptionsShadow.setColor(0, 0, 0, 0.5f);
        parchmentOptionsShadow.setPosition(x + 12, y - 12);
        parchmentOptionsShadow.setSize(parchmentOptions.getWidth(), parchmentOptions.getHeight());



        Label parchmentPlayersLabel = new Label("Players", Assets.labelStyle);
        parchmentPlayersLabel.setSize(PLAYERS_PARCH_W, PLAYERS_PARCH_H);
        parchmentPlayersLabel.setPosition(PLAYERS_PARCH_X, PLAYERS_PARCH_Y);
        parchmentPlayersLabel.setAlignment(Align.top, Align.center);
        parchmentPlayersLabel.setWrap(true);

        x = PLAYERS_PARCH_X;
        y = PLAYERS_PARCH_Y;

        Image parchmentPlayers = new Image(Assets.parchment);
        parchmentPlayers.setPosition(x, y);
        parchmentPlayers.setSize(PLAYERS_PARCH_W, PLAYERS_PARCH_H);

        Image parchmentPlayersShadow = new Image(Assets.whitePixelShadow);
        parchmentPlayersShadow.setColor(0, 0, 0, 0.5f);
        parchmentPlayersShadow.setPosition(x + 12, y - 12);
        parchmentPlayersShadow.setSize(parchmentPlayers.getWidth(), parchmentPlayers.getHeight());


        // Actors draw in the order they are added: shadow, parchment, label, and the option
        // buttons last so they sit on top.
        tableSandbox.addActor(parchmentOptionsShadow);
        tableSandbox.addActor(parchmentOptions);
        tableSandbox.addActor(parchmentOptionsLabel);

        tableSandbox.addActor(parchmentPlayersShadow);
        tableSandbox.addActor(parchmentPlayers);
        tableSandbox.addActor(parchmentPlayersLabel);

        tableSandbox.addActor(handicapButton);
        tableSandbox.addActor(pointsButton);
        tableSandbox.addActor(turnsButton);
        tableSandbox.addActor(twoPlayerButton);
    }

    /**
     * Rebuilds the scenario panel on every call: it removes the old panel actors and the three
     * scenario buttons, creates a new label, parchment and shadow, then re-adds the buttons after
     * the new parchment so they stay above it.
     */
    void setupScenarioInfo(String levelName, String info) {
        tableSandbox.removeActor(infoImageShadow);
        tableSandbox.removeActor(infoParchment);
        tableSandbox.removeActor(infoLabel);
        tableSandbox.removeActor(switchTeamsButton);
        tableSandbox.removeActor(nextButton);
        tableSandbox.removeActor(lastButton);

        // The label text is the scenario name, a blank line, then the description; it wraps inside
        // the inset box and aligns to the top.
        infoLabel = new Label(levelName + "\n\n" + info, Assets.labelStyle);
        float x = INFO_BOX_x;
        float y = INFO_BOX_y;
        float w = INFO_BOX_WIDTH;
        float h = INFO_BOX_HEIGHT;

        infoLabel.setPosition(x + INFO_TEXT_BUFFER, y + INFO_TEXT_BUFFER);
        infoLabel.setSize(w - (INFO_TEXT_BUFFER * 2), h - (INFO_TEXT_BUFFER * 2));
        infoLabel.setWrap(true);
        infoLabel.setAlignment(Align.top, Align.center);
        infoParchment = new Image(Assets.parchment);
        infoParchment.setPosition(x, y);
        infoParchment.setSize(w, h);
        infoImageShadow = new Image(Assets.whitePixelShadow);
        infoImageShadow.setColor(0, 0, 0, 0.5f);
        infoImageShadow.setPosition(x + 12, y - 12);
        infoImageShadow.setSize(infoParchment.getWidth(), infoParchment.getHeight());

        tableSandbox.addActor(infoImageShadow);
        tableSandbox.addActor(infoParchment);
        tableSandbox.addActor(infoLabel);
        tableSandbox.addActor(switchTeamsButton);
        tableSandbox.addActor(nextButton);
        tableSandbox.addActor(lastButton);
    }
}
