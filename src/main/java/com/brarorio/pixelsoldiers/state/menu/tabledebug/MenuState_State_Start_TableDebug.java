/*
 * Builds the debug start-menu overlay, a full-screen table with two parts. One part has a column
 * of level-launch buttons for each playable country in the active campaign. The other is a grid of
 * buttons that toggle debug flags, sound and borderless window, unlock content, or mark tutorials
 * read. resetButtons clears the container and rebuilds both parts; the constructor calls it, and
 * so does ButtonCampaignSwitch after changing the campaign. Each level button stores its country
 * index and full level name in its actor name, and gotoLevel splits that name to start a campaign
 * game at the chosen debug difficulty.
 */
package com.brarorio.pixelsoldiers.state.menu.tabledebug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.ui.buttons.OpButton;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.debug.DesktopDistributionMode;
import com.brarorio.pixelsoldiers.level.order.CampaignOrder;
import com.brarorio.pixelsoldiers.logic.endgame.LevelUnlocker;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsTutorialsRead;
import com.brarorio.pixelsoldiers.settings.SettingsVideo;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.xml.TutorialXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class MenuState_State_Start_TableDebug {

	public static final float BUTTONS_W = 200;
	public static final float BUTTONS_H = 65;

	/**
	 * Only the visible label is cut to this length; the actor name keeps the full level name.
	 */
	public static final int BUTTONS_STRING_LENGTH = 7;

	/**
	 * Read once in the constructor, so each rebuild loops over the same count of countries.
	 */
	int numCountriesPlayable;
	public Table tableDebugContainer;

	MenuState menuState;

	CampaignOrder campaignOrder;
	/**
	 * Copied from CampaignActive on every rebuild, and written back by gotoLevel before a level
	 * loads.
	 */
	int campaignNum = 0;

	OpButton debugLevelButtonsDifficultyButton;
	OpButton levelCheckerButton;
	OpButton markAllTutorialPopupsReadButton;
	OpButton soundButton;
	private OpButton oneTurnBattlesButton;
	private OpButton playerAlwaysWinButton;
	/**
	 * Passed to loadNewCampaignGame; the difficulty button cycles it through -1, 0, 1 and 2.
	 */
	int debugLevelButtonsDifficulty = 1;

	public MenuState_State_Start_TableDebug(MenuState M) {

		this.menuState = M;

		campaignOrder = new CampaignOrder();

		tableDebugContainer = new Table(Assets.skin);
		tableDebugContainer.setFillParent(true);

		numCountriesPlayable = CountryXml.getNumCountries();
		// numCountriesPlayable must be set before this call, because setupLevelButtons loops over
		// it.
		resetButtons();

	}

	public void resetButtons() {
		// Clearing first makes repeated rebuilds replace the buttons instead of adding more.
		tableDebugContainer.clear();
		setupLevelButtons();
		setupOtherButtons();

	}

	void setupLevelButtons() {
		campaignNum = CampaignActive.getCampaign();
		for (int i = 0; i < numCountriesPlayable; i++) {
			Table tableLevelButtons = new Table(Assets.skin);
			tableLevelButtons.defaults().width(BUTTONS_W).height(BUTTONS_H);

			String[] levels = campaignOrder.getOrder(campaignNum, i);
			String country = CountryXml.getCountryName(i);
			// The country prefix is cut to three characters, for example "France" becomes "Fra".
			if (country.length() > 3)
				country = country.substring(0, 3);
			for (int j = 0; j < levels.length; j++) {
				String buttonText = country + ":";
				String level = levels[j];
				// For example, "Waterloo" (8 characters) is shown as "Waterlo", giving the label
				// "Fra:Waterlo".
				if (level.length() > BUTTONS_STRING_LENGTH)
					level = levels[j].substring(0, BUTTONS_STRING_LENGTH);

				buttonText += level;
				OpButton levelButton = new OpButton(buttonText);
				// For example, country 0 and level "Waterloo" give the name "0XXXWaterloo".
				levelButton.setName(i + "XXX" + levels[j]);
				tableLevelButtons.add(levelButton);
				tableLevelButtons.row();

				levelButton.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {

						Assets.playSound(Assets.clickSound);
						// The name is read from the clicked actor, so one listener shape serves
						// every level button.
						gotoLevel(event.getTarget().getName());
					}
				});
			}
			// When the play buttons are hidden, they are still built but not added to the
			// container.
			if (!GameJP.getDebugJP().isHidePlayButtonsForPromo()) {
				tableDebugContainer.add(tableLevelButtons).expandY().left();
			}

		}

	}

	private void gotoLevel(String name) {

		CampaignActive.setCampaign(campaignNum);

		// Splitting "0XXXWaterloo" on "XXX" gives ["0", "Waterloo"], so country 0 and level
		// "Waterloo".
		int countryNum = Integer.parseInt(name.split("XXX")[0]);
		String levelName = name.split("XXX")[1];

		// The mission number is looked up from the level name within this campaign and country.
		int missionNum = campaignOrder.getLevelOrderNumber(CampaignActive.getCampaign(), countryNum, levelName);

		menuState.gameStateLoader.loadNewCampaignGame(debugLevelButtonsDifficulty, countryNum, CampaignActive.getCampaign(), missionNum);

	}

	void setupOtherButtons() {

		soundButton = new OpButton("sound");
		soundButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);

				// One toggle switches music, ambience and sound effects together; the label reads
				// "sound" until the first click.
				if (Settings.musicSetting.getEnabled()) {
					// music going to be turned off, stop all music
					AssetsMusic.stopAllMusic();
					Settings.musicSetting.setEnabled(false);

					Settings.ambienceEnabled = false;
					Settings.soundEffectsEnabled = false;
					soundButton.setText("all sounds\noff");

				}
				else {
					// music going to be turned on:
					AssetsMusic.playMenuMusic();
					Settings.musicSetting.setEnabled(true);

					Settings.ambienceEnabled = true;
					Settings.soundEffectsEnabled = true;
					soundButton.setText("all sounds\non");
				}

			}
		});

		OpButton unlockHardButton = new OpButton("unlock hard");
		unlockHardButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);

				// unlock hard for all countries

				for (int i = 0; i < CountryXml.getNumCountries(); i++) {

					// For every country and campaign index, both the normal and the hard
					// completion flags are set.
					for (int j = 0; j < GameJP.getPsGame().getNumCampaigns(); j++) {

						Settings.campaignCompleteHard[i][j] = true;
						Settings.campaignCompleteNormal[i][j] = true;
					}

				}

			}
		});

		OpButton debugOffButton = new OpButton("debugOff");
		debugOffButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);
				// Only hides the container; its buttons stay in place.
				tableDebugContainer.setVisible(false);
			}
		});

		OpButton quitButton = new OpButton("Quit");
		quitButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				Gdx.app.exit();

			}

		});

		OpButton unlockAllButton = new OpButton("Unlock All\nHis-Battles");
		unlockAllButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				new LevelUnlocker().unlockAllForFreePlay();

			}

		});

		// Each debug toggle flips its flag through getDebugJP and then re-reads the flag to set
		// its label.
		oneTurnBattlesButton = new OpButton("1TurnBattles " + GameJP.getDebugJP().isOneTurnLevels());
		oneTurnBattlesButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				GameJP.getDebugJP().setOneTurnLevels(!GameJP.getDebugJP().isOneTurnLevels());
				oneTurnBattlesButton.setText("1TurnBattles " + GameJP.getDebugJP().isOneTurnLevels());

			}

		});

		final OpButton aiPlaysAllButton = new OpButton("AiPlaysAll\n" + GameJP.getDebugJP().isAiPlaysAll());
		aiPlaysAllButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				GameJP.getDebugJP().setAiPlaysAll(!GameJP.getDebugJP().isAiPlaysAll());
				aiPlaysAllButton.setText("AiPlaysAll\n" + GameJP.getDebugJP().isAiPlaysAll());

			}

		});

		markAllTutorialPopupsReadButton = new OpButton("Tut'sRead");
		markAllTutorialPopupsReadButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);
				int numTutorials = TutorialXml.getNumTutorials();

				for (int i = 0; i < numTutorials; i++) {
					TutorialXml tutorialXml = TutorialXml.getTutorialFromIndex(i);
					if (tutorialXml != null) {
						SettingsTutorialsRead.setRead(tutorialXml.getKey());
						// The read state is saved after each tutorial is marked; null entries are
						// skipped.
						SettingsTutorialsRead.save();
					}
				}

			}

		});

		playerAlwaysWinButton = new OpButton("PlrAlwaysWin\n" + GameJP.getDebugJP().isPlayerAlwaysWin());
		playerAlwaysWinButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);

				GameJP.getDebugJP().setPlayerAlwaysWin(!GameJP.getDebugJP().isPlayerAlwaysWin());
				playerAlwaysWinButton.setText("PlrAlwaysWin\n" + GameJP.getDebugJP().isPlayerAlwaysWin());

			}

		});

		final OpButton borderlessWindowButton = new OpButton("B'lessWindow\n" + SettingsVideo.INSTANCE.getBorderlessWindow());
		borderlessWindowButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);

				SettingsVideo.INSTANCE.setBorderlessWindow(!SettingsVideo.INSTANCE.getBorderlessWindow());
				borderlessWindowButton.setText("B'lessWindow\n" + SettingsVideo.INSTANCE.getBorderlessWindow());
				// The desktop video is refreshed at once with an empty callback, so the window
				// change takes effect.
				GameJP.getPlatformHandler().refreshDesktopVideo(true, ()->{});

			}

		});

		// Reset on each rebuild so the value matches the NORMAL label.
		debugLevelButtonsDifficulty = 1;
		debugLevelButtonsDifficultyButton = new OpButton("debug diff\nNORMAL");
		debugLevelButtonsDifficultyButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);

				// cycles EASIER -> EASY -> NORMAL -> HARD -> EASIER
				switch (debugLevelButtonsDifficulty) {

				case 0:
					debugLevelButtonsDifficulty = 1;
					debugLevelButtonsDifficultyButton.setText("debug diff\nNORMAL");
					break;
				case 1:
					debugLevelButtonsDifficulty = 2;
					debugLevelButtonsDifficultyButton.setText("debug diff\nHARD");
					break;
				case 2:
					debugLevelButtonsDifficulty = -1;
					debugLevelButtonsDifficultyButton.setText("debug diff\nEASIER");
					break;
				case -1:
					debugLevelButtonsDifficulty = 0;
					debugLevelButtonsDifficultyButton.setText("debug diff\nEASY");
					break;
				default:
					break;
				}

			}

		});

		// Two buttons are added for each row, so the grid has two columns.
		Table tableOtherButtons = new Table(Assets.skin);
		tableOtherButtons.defaults().width(BUTTONS_W).height(BUTTONS_H);

		tableOtherButtons.add(debugOffButton);
		tableOtherButtons.add(markAllTutorialPopupsReadButton);
		tableOtherButtons.row();

		tableOtherButtons.add(unlockHardButton);
		tableOtherButtons.add(debugLevelButtonsDifficultyButton);
		tableOtherButtons.row();

		tableOtherButtons.add(playerAlwaysWinButton);
		tableOtherButtons.add(borderlessWindowButton);
		tableOtherButtons.row();

		
		tableOtherButtons.add(quitButton);
		tableOtherButtons.add(unlockAllButton);
		tableOtherButtons.row();

		tableOtherButtons.add(oneTurnBattlesButton);
		tableOtherButtons.add(soundButton);
		tableOtherButtons.row();

		tableOtherButtons.add(aiPlaysAllButton);
		
		// These buttons are only added in builds that are not for distribution.
		if (DesktopDistributionMode.isNotForDistribution()) {
			
			addPersonalDebugButtons(tableOtherButtons);
		}
		tableDebugContainer.add(tableOtherButtons).expand().bottom().right();

	}

	private void addPersonalDebugButtons(Table tableOtherButtons) {
		tableOtherButtons.row();
		
		tableOtherButtons.add(new Label("Personal Debugs", Styles.labelStyles.getLabelStyle())).colspan(2);
		tableOtherButtons.row();
		


		tableOtherButtons.add(levelCheckerButton);
		// This button rebuilds this whole table through resetButtons.
		tableOtherButtons.add(new ButtonCampaignSwitch(this));
		tableOtherButtons.row();
		
		tableOtherButtons.row();
		// Each button loads the existing operational game for country 0 or country 1.
		tableOtherButtons.add(new OpLoadButton(0));
		tableOtherButtons.add(new OpLoadButton(1));
	}

	
/**
 * Inner class, so the listener uses the enclosing table's menuState to load the most recent mode
 * for the country.
 */
private class OpLoadButton extends OpButton {
		OpLoadButton(final int country) {
	super("Op Load " + country);
	
	addListener(new ClickListener() {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			Assets.playSound(Assets.clickSound);
			
			menuState.gameStateLoader.loadExistingOperationalGameIntoWhicheverModeIsMostRecent(country);
		}
	});
	}
}
}
