/*
 * Builds the start screen's play panel: a welcome label above a parchment table of mode buttons.
 * Continue is always included; Operational, Campaign and Sandbox appear only when the matching
 * `PsGame` flags are set. Campaign and Operational set the game mode, then go to menu state 1
 * (after resetting to the first campaign) when fewer than two campaigns exist, or to state 10
 * otherwise. Sandbox goes to state 6. Continue is disabled at build time when `ContinueLastGame`
 * finds no recent save; on click it checks for a missing sandbox map before loading. The panel is
 * only built when the promo flag is off.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.buttons.OpButton;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeCampaign;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeOperational;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.state.menu.continuegame.CheckIfSavedSandboxMapIsAvailable;
import com.brarorio.pixelsoldiers.state.menu.continuegame.ContinueLastGame;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_Start_TablePlay {

    MenuState menuState;
    public Table tableContainer;
    private OpButton opButton;

    private OpButton sandboxButton;
    /**
     * One instance serves both the build-time disable check and the Continue click handler, so
     * both consult the same object.
     */
    private final ContinueLastGame continueLastGame;
    private OpButton continueMostRecentGameButton;

    public MenuState_State_Start_TablePlay(MenuState menuState) {
        this.menuState = menuState;
        continueLastGame = new ContinueLastGame();

        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
        if (!GameJP.getDebugJP().isHidePlayButtonsForPromo()) {
            tableContainer.add(buildTable());
        }
    }

    public Table buildTable() {

        TableOp op = new TableOp(Assets.skin);

        final OpButton campaign = new OpButton(Strings.campaign());
        sandboxButton = new OpButton(Strings.sandboxButton());
        continueMostRecentGameButton = new OpButton(Strings.continueButton());
        // This label is a fixed string rather than one taken from `Strings`.
        opButton = new OpButton("Operational");

        campaign.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                GameMode.getInstance().setGameModeType(new GameModeTypeCampaign());
                // With a single campaign, the active campaign is reset to the first and the
                // campaign choice screen (state 10) is skipped.
                if (GameJP.getPsGame().getNumCampaigns() < 2) {
                    CampaignActive.resetToFirstCampaign();
                    menuState.menu_state_machine.changeState(1);
                } else {
                    menuState.menu_state_machine.changeState(10);
                }
            }
        });
        sandboxButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks are ignored while the button is disabled.
                if (!sandboxButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    menuState.menu_state_machine.changeState(6);
                }
            }
        });
        continueMostRecentGameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!continueMostRecentGameButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    CheckIfSavedSandboxMapIsAvailable checkIfSavedSandboxMapIsAvailable = new CheckIfSavedSandboxMapIsAvailable();
                    // The missing-map message appears only when the most recent save is a sandbox
                    // map and its map file is missing. Every other case goes straight to loading
                    // the most recent save.
                    if (continueLastGame.isSandboxMapMostRecent() && checkIfSavedSandboxMapIsAvailable.isMapFileMissing()) { // we cant continue last game as the file is missing.
                        checkIfSavedSandboxMapIsAvailable.showCouldNotFindMapMsg();
                    } else {
                        continueLastGame.loadMostRecentSaveAndGoToGameState(menuState.gameStateLoader);
                    }
                }
            }
        });
        opButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                GameMode.getInstance().setGameModeType(new GameModeTypeOperational());

                if (GameJP.getPsGame().getNumCampaigns() < 2) {
                    CampaignActive.resetToFirstCampaign();
                    menuState.menu_state_machine.changeState(1);
                } else {
                    menuState.menu_state_machine.changeState(10);
                }
            }
        });

        // Must run after `continueMostRecentGameButton` has been created above, because it sets
        // that button's disabled state.
        setupContinueMostRecentGame();

        Label newCampaignJem = new Label("New Campaign!", Styles.labelStyles.getLabelStyle());
        newCampaignJem.setAlignment(Align.center);

        TableOp tableWelcomeLabel = new TableOp(Assets.skin);
        Label welcomeLabel = new Label(Strings.WelcomeLabel(), Styles.labelStyles.getLabelStyleOp());
        tableWelcomeLabel.addOp(welcomeLabel).padLeft(10).padRight(10);
        tableWelcomeLabel.setBackground(Assets.parchmentPatch);
        // Clicks on the welcome label are handled by the battle-unlock listener from
        // `CheatEventListeners`.
        welcomeLabel.addListener(CheatEventListeners.getNewBattleUnlockListener());

        TableOp tableButtons = new TableOp(Assets.skin);
        tableButtons.setBackground(Assets.parchmentButtonPatch);
        // Buttons are added in a fixed order: Continue, then whichever of Operational, Campaign
        // and Sandbox the game's flags enable.
        tableButtons.addWiderSized(continueMostRecentGameButton);
        if (GameJP.getPsGame().isOpCampaign()) {
            tableButtons.addWiderSized(opButton);
        }
        if (GameJP.getPsGame().isHasNormalCampaign()) {
            tableButtons.addWiderSized(campaign);
        }
        if (GameJP.getPsGame().isHasSandbox()) {
            tableButtons.addWiderSized(sandboxButton);
        }

        // The welcome label spans three columns in the row above the button table.
        op.add(tableWelcomeLabel).colspan(3);
        op.row();
        op.add(tableButtons);

        return op;
    }

    private void setupContinueMostRecentGame() {
        // The active campaign is reset to the first before the recent-save check runs.
        CampaignActive.resetToFirstCampaign();
        continueMostRecentGameButton.setDisabled(isShouldContinueButtonBeDisabled());
    }

    private boolean isShouldContinueButtonBeDisabled() {
        return continueLastGame.isNoRecentSaveFound();
    }
}
