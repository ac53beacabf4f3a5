/*
 * Loads, holds and saves the game's global options and per-country campaign progress as static
 * fields backed by one libGDX Preferences store. `load` first resets everything through
 * `loadDefaults`, which also sizes the progress arrays by the number of countries and campaigns,
 * and only then reads stored keys over those defaults. `save` wipes the store and writes every
 * value back, so the two methods must agree on key names. Video settings, high scores and the
 * mini-settings collection are loaded and saved alongside through their own classes.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.settings.highscore.SettingsHighScore;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.settings.minisetting.MiniSettingCollection;
import com.brarorio.pixelsoldiers.settings.minisetting.minisettings.FastForwardAi;
import com.brarorio.pixelsoldiers.settings.minisetting.minisettings.MusicSetting;
import com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.camspeed.MiniSettingCam;
import com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.speed.MiniSettingGameSpeed;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

public class Settings {
	public static String lastVersionUsed;
	public static boolean ambienceEnabled;
	public static boolean soundEffectsEnabled;
	public static boolean simpleFlags;
	private static String playerName;
	public static int playerCurrentCountry;
	public static boolean vibrateEnabled;
	
	// campaign
	public static boolean[][] campaignCompleteNormal, campaignCompleteHard, campaignCompleteEasy;
	/**
	 * One entry per country; `loadDefaults` sets each to -1 and it stays -1 unless a stored value
	 * is found.
	 */
	public static int[] highestLevelUnlocked;
	
	public static final String playerNamePlayer2 = "Player 2";

	public static MiniSettingGameSpeed gameSpeed = new MiniSettingGameSpeed();
	public static FastForwardAi fastForwardAi = new FastForwardAi();
	public static MusicSetting musicSetting = new MusicSetting();
	public static MiniSettingCam cam = new MiniSettingCam();
	/**
	 * Groups the four mini-settings so that defaults, load and save can each be done with one call
	 * on the collection.
	 */
	private static MiniSettingCollection miniSettings = new MiniSettingCollection(gameSpeed, fastForwardAi, musicSetting,
			cam);

	/**
	 * Resets every field and rebuilds the progress arrays with their sizes taken from the current
	 * country and campaign counts, so any earlier in-memory progress is dropped.
	 */
	private static void loadDefaults () {
		SettingsVideo.INSTANCE.loadDefaults();
		CampaignActive.setCampaign(GameJP.getDebugJP().getDefaultCampaign());
		lastVersionUsed = "";
		ambienceEnabled = true;
		soundEffectsEnabled = true;
		simpleFlags = false;
		vibrateEnabled = true;
		// Goes through the setter, so resetting defaults also sends a player-name-changed post.
		setPlayerName("");

		int numCampaigns = GameJP.getPsGame().getNumCampaigns();
		campaignCompleteNormal = new boolean[CountryXml.getNumCountries()][numCampaigns];
		campaignCompleteHard = new boolean[CountryXml.getNumCountries()][numCampaigns];
		campaignCompleteEasy = new boolean[CountryXml.getNumCountries()][numCampaigns];

		// New Java boolean arrays already start false; the loop sets the same values explicitly.
		for (int c = 0; c < numCampaigns; c++) {
			for (int j = 0; j < CountryXml.getNumCountries(); j++) {
				campaignCompleteNormal[j][c] = false;
				campaignCompleteHard[j][c] = false;
				campaignCompleteEasy[j][c] = false;
			}
		}

		highestLevelUnlocked = new int[CountryXml.getNumCountries()];
		for (int j = 0; j < CountryXml.getNumCountries(); j++) {
			highestLevelUnlocked[j] = -1;
		}

		SettingsHighScore.loadDefaults();

		miniSettings.setDefaults();
	}

	public static int getDifficulty() {
		return GameMode.getInstance().getDifficulty();
	}

	/**
	 * Defaults are applied before any read, so any key missing from the store leaves its default
	 * in place.
	 */
	public static void load () {
		Preferences prefs = PrefsCollection.getSettingsPrefs();

		loadDefaults();
		SettingsVideo.INSTANCE.load();

		// Mini-settings are read before the presence check, so they load even when the main
		// settings were never saved.
		miniSettings.load(prefs);

		// The ambience key serves as the marker that settings were ever saved; without it the
		// method returns and the defaults stay.
		if (prefs.contains("ambienceSound")) {
			Loggy.Log(8, "...Settings Found");
		} else {
			Loggy.Log(8, "...SETTINGS NOT FOUND");
			return;
		}

		if (prefs.contains("ambienceSound"))
			ambienceEnabled = prefs.getBoolean("ambienceSound");
		if (prefs.contains(SOUND_EFFECTS_KEY))
			soundEffectsEnabled = prefs.getBoolean(SOUND_EFFECTS_KEY);
		if (prefs.contains(SIMPLE_FLAGS_KEY))
			simpleFlags = prefs.getBoolean(SIMPLE_FLAGS_KEY);
		// Forces the option off for games that do not offer it, even when the stored value is
		// true; the next save then writes false.
		if (!GameXml.isSimpleFlagsOptionAvailableForGame()) simpleFlags=false;
		if (prefs.contains(LAST_VERSION_USED_KEY))
			lastVersionUsed = prefs.getString(LAST_VERSION_USED_KEY);
		if (prefs.contains(LANGUAGE_ID_KEY))
			Language.setLanguage(prefs.getInteger(LANGUAGE_ID_KEY));
		if (prefs.contains(PLAYER_NAME_KEY))
			setPlayerName(prefs.getString(PLAYER_NAME_KEY));

		// campaign stuff
		for (int j = 0; j < CountryXml.getNumCountries(); j++) {
			if (prefs.contains(CountryXml.getCountryPeopleName(j) + CAMPAIGN_COMPLETE_KEY)) {
				campaignCompleteNormal[j][0] = prefs.getBoolean(CountryXml.getCountryPeopleName(j) + CAMPAIGN_COMPLETE_KEY);
			}
		}

		for (int j = 0; j < CountryXml.getNumCountries(); j++) {
			if (prefs.contains(CountryXml.getCountryPeopleName(j) + CAMPAIGN_COMPLETE_HARD_KEY)) {
				campaignCompleteHard[j][0] = prefs.getBoolean(CountryXml.getCountryPeopleName(j) + CAMPAIGN_COMPLETE_HARD_KEY);
			}
		}

		for (int j = 0; j < CountryXml.getNumCountries(); j++) {
			if (prefs.contains(CountryXml.getCountryPeopleName(j) + CAMPAIGN_COMPLETE_EASY_KEY)) {
				campaignCompleteEasy[j][0] = prefs.getBoolean(CountryXml.getCountryPeopleName(j) + CAMPAIGN_COMPLETE_EASY_KEY);
			}
		}

		int numCampaigns = GameJP.getPsGame().getNumCampaigns();

		for (int c = 0; c < numCampaigns; c++) {
			for (int j = 0; j < CountryXml.getNumCountries(); j++) {
				// The key is the country's people name, then the campaign index, then the suffix;
				// for campaign 2 the key is that name followed by "2CampaignComplete".
				if (prefs.contains(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_KEY)) {
					campaignCompleteNormal[j][c] = prefs.getBoolean(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_KEY);
				}
			}
		}

		for (int c = 0; c < numCampaigns; c++) {
			for (int j = 0; j < CountryXml.getNumCountries(); j++) {
				if (prefs.contains(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_EASY_KEY)) {
					campaignCompleteEasy[j][c] = prefs
							.getBoolean(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_EASY_KEY);
				}
			}
		}

		for (int c = 0; c < numCampaigns; c++) {
			for (int j = 0; j < CountryXml.getNumCountries(); j++) {
				if (prefs.contains(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_HARD_KEY)) {
					campaignCompleteHard[j][c] = prefs
							.getBoolean(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_HARD_KEY);
				}
			}
		}

		for (int j = 0; j < CountryXml.getNumCountries(); j++) {
			if (prefs.contains(CountryXml.getCountryPeopleName(j) + HIGHEST_LEVEL_UNLOCKED_KEY)) {
				highestLevelUnlocked[j] = prefs.getInteger(CountryXml.getCountryPeopleName(j) + HIGHEST_LEVEL_UNLOCKED_KEY);
			}
		}

		SettingsHighScore.load(prefs);
	}

	/**
	 * Clears the whole store before writing, so any key not written again here, including the
	 * campaign keys without an index, is removed. Any error is caught and only logged, and the
	 * flush is then skipped.
	 */
	public static void save () {
		try {
			Preferences prefs = PrefsCollection.getSettingsPrefs();
			prefs.clear();
			miniSettings.save(prefs);

			// Video settings write to their own store, not to `prefs`.
			SettingsVideo.INSTANCE.save();
			prefs.putString(PLAYER_NAME_KEY, getPlayerName());
			prefs.putInteger(LANGUAGE_ID_KEY, Language.getLanguage());
			prefs.putBoolean("ambienceSound", ambienceEnabled);
			prefs.putBoolean(SOUND_EFFECTS_KEY, soundEffectsEnabled);
			prefs.putBoolean(SIMPLE_FLAGS_KEY, simpleFlags);
			prefs.putString(LAST_VERSION_USED_KEY, lastVersionUsed);

			// campaign stuff
			int numCampaigns = GameJP.getPsGame().getNumCampaigns();

			// Only the indexed key form is written; for N countries and M campaigns this loop
			// writes 3 × N × M booleans.
			for (int c = 0; c < numCampaigns; c++) {
				for (int j = 0; j < CountryXml.getNumCountries(); j++) {
					prefs.putBoolean(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_KEY,
							campaignCompleteNormal[j][c]);
					prefs.putBoolean(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_EASY_KEY,
							campaignCompleteEasy[j][c]);
					prefs.putBoolean(CountryXml.getCountryPeopleName(j) + c + CAMPAIGN_COMPLETE_HARD_KEY,
							campaignCompleteHard[j][c]);
				}
			}

			for (int j = 0; j < CountryXml.getNumCountries(); j++) {
				prefs.putInteger(CountryXml.getCountryPeopleName(j) + HIGHEST_LEVEL_UNLOCKED_KEY,
						highestLevelUnlocked[j]);
			}

			SettingsHighScore.save(prefs);

			prefs.flush();

			Loggy.Log(8, "Settings saved Successfully");
		} catch (Throwable ex) {
			Loggy.Log(8, "Settings save error");
		}
	}

	public static boolean isHumanCountry(int country, Level level) {
		return Players.isHumanCountry(country, level);
	}

	/**
	 * Because `save` clears the store first, stored progress and high scores are replaced by the
	 * fresh defaults.
	 */
	public static void restoreDefaultsAndSave() {
		loadDefaults();
		Settings.save();
	}

	public static String getPlayerName() {
		return playerName;
	}

	/**
	 * Every call sends a PlayerNameChanged post, even when the name is unchanged, so `load` can
	 * send it twice: once from defaults and once from the stored name.
	 */
	public static void setPlayerName(String playerName) {
		Settings.playerName = playerName;

		Posts.PlayerNameChanged postPlayerNameChanged = new Posts.PlayerNameChanged();
		SortingOffice.getInstance().sendPost(postPlayerNameChanged);
	}

	// Settings
	private static final String LAST_VERSION_USED_KEY = "lastVersionUsed";
	private static final String AMBIENCE_SOUND_KEY = "ambienceSound";
	private static final String SOUND_EFFECTS_KEY = "soundEffects";
	private static final String SIMPLE_FLAGS_KEY = "simpleFlags";
	private static final String PLAYER_NAME_KEY = "PLAYER_NAME";
	private static final String LANGUAGE_ID_KEY = "languageId";

	// Settings saved level progress
	private static final String CAMPAIGN_COMPLETE_KEY = "CampaignComplete";
	private static final String CAMPAIGN_COMPLETE_HARD_KEY = "CampaignHardComplete";
	private static final String CAMPAIGN_COMPLETE_EASY_KEY = "CampaignEasyComplete";
	private static final String HIGHEST_LEVEL_UNLOCKED_KEY = "highestLevelUnlocked";
}
