/*
 * Keeps the state of one country's campaign save in static fields and moves it to and from that
 * country's own Preferences store. `loadCampaign` resets the fields for the active campaign and
 * then reads any stored keys. The public `saveCampaign` writes only in campaign mode and uses
 * `Settings.playerCurrentCountry` to choose the store. `killSavedCampaign` empties a country's
 * store, so the next load for that country finds no save.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

public class SettingsCampaignSave {
	
	public static String levelName;
	public static boolean isMidLevelSave;
	public static boolean campaignCompleted;
	public static boolean isSave;
	/**
	 * The "Previously" fields are set to the loaded values, so later code can compare them with
	 * points earned since the load.
	 */
	public static int points, difficulty, pointsPreviously, pointsVicLocation, pointsVicLocationPreviously;
	public static long timeLastPlayed;
	
	static void loadDefaults(int country, int campaign) {
		levelName = LevelXmlCollection.getFirstLevel(country, campaign);
		// The -999 default is kept when nothing is stored; `newGameResetForCampaign` sets 0
		// instead.
		timeLastPlayed = -999;
		isMidLevelSave = false;
		campaignCompleted = false;
		isSave = false;
		points = 0;
		difficulty = 1;
		pointsPreviously = 0;
		pointsVicLocation = 0;
		pointsVicLocationPreviously = 0;
	}
	
	public static void newGameResetForCampaign (int country, int campaignNumber) {
		loadDefaults(country, campaignNumber);
		timeLastPlayed = 0;
		
	}
	
	/** Load this country's campaign. */
	public static boolean loadCampaign(int countryForCampaign) {
		Preferences prefs = PrefsCollection.getCampaignPrefs(countryForCampaign);
		// The first level comes from the currently active campaign, so the active campaign must be
		// set before this call.
		loadDefaults(countryForCampaign, CampaignActive.getCampaign());
		
		// Without the level key the method returns false and the defaults from `loadDefaults` stay
		// in place.
		if (prefs.contains("level")) {
			Loggy.Log(8, "Campaign Save Found");
		} else {
			Loggy.Log(8, "CAMPAIGN SETTINGS NOT FOUND");
			return false;
		}
		
		if (prefs.contains("isMidLevelSave")) {
			isMidLevelSave = prefs.getBoolean("isMidLevelSave");
		}
		
		if (prefs.contains(CAMPAIGN_COMPLETED_KEY)) {
			campaignCompleted = prefs.getBoolean(CAMPAIGN_COMPLETED_KEY);
		}
		
		if (prefs.contains(TIME_LAST_PLAYED_KEY)) {
			timeLastPlayed = prefs.getLong(TIME_LAST_PLAYED_KEY);
		}
		
		if (prefs.contains(IS_SAVE_KEY)) {
			isSave = prefs.getBoolean(IS_SAVE_KEY);
		}
		
		if (prefs.contains(LEVEL_KEY)) {
			levelName = prefs.getString(LEVEL_KEY);
		}
		
		if (prefs.contains(POINTS_KEY)) {
			points = prefs.getInteger(POINTS_KEY);
			pointsPreviously = prefs.getInteger(POINTS_KEY);
		}
		
		if (prefs.contains(DIFFICULTY_KEY)) {
			difficulty = prefs.getInteger(DIFFICULTY_KEY);
		}
		
		if (prefs.contains(POINTS_VIC_KEY)) {
			pointsVicLocation = prefs.getInteger(POINTS_VIC_KEY);
			pointsVicLocationPreviously = prefs.getInteger(POINTS_VIC_KEY);
		}
		
		return true;
	}
	
	/**
	 * Does nothing outside campaign mode.
	 */
	public static void saveCampaign (boolean isMidLevelSave) {
		if (GameMode.getInstance().isCampaign())
			saveCampaign(isMidLevelSave, Settings.playerCurrentCountry);
	}
	
	public static void killSavedCampaign(int country) {
		Preferences prefs = PrefsCollection.getCampaignPrefs(country);
		// Flushing at once keeps the cleared store on disk, so `loadCampaign` for this country
		// then returns false.
		prefs.clear();
		prefs.flush();
	}
	
	private static void saveCampaign (boolean isMidLevelSave, int playerCurrentCountry) {
		// Set before writing, so a stored save always records true, and the in-memory flag is true
		// even when the write fails.
		isSave = true;
		try {
			Preferences prefs = PrefsCollection.getCampaignPrefs(playerCurrentCountry);
			// Clearing first means keys not written below, such as the "Previously" values, are
			// never kept in the store.
			prefs.clear();
			
			prefs.putLong(TIME_LAST_PLAYED_KEY, timeLastPlayed);
			prefs.putBoolean(CAMPAIGN_COMPLETED_KEY, campaignCompleted);
			prefs.putString(LEVEL_KEY, levelName);
			prefs.putBoolean(IS_MID_LEVEL_SAVE_KEY, isMidLevelSave);
			prefs.putBoolean(IS_SAVE_KEY, isSave);
			prefs.putInteger(POINTS_KEY, points);
			prefs.putInteger(DIFFICULTY_KEY, difficulty);
			prefs.putInteger(POINTS_VIC_KEY, pointsVicLocation);
			
			// The in-memory flag is updated only once all keys are written and before the flush;
			// an error in the puts leaves it unchanged.
			SettingsCampaignSave.isMidLevelSave = isMidLevelSave;
			
			prefs.flush();
			Loggy.Log(8, "Campaign Settings saved Successfully");
			
		} catch (Throwable ex) {
			Loggy.Log(8, "Campaign Settings save ERROR");
		}
	}
	
	private static final String TIME_LAST_PLAYED_KEY = "timeLastPlayed";

	private static final String CAMPAIGN_COMPLETED_KEY= "campaignCompleted";
	private static final String IS_MID_LEVEL_SAVE_KEY = "isMidLevelSave";
	private static final String LEVEL_KEY = "level";
	private static final String IS_SAVE_KEY = "isSave";
	private static final String POINTS_KEY = "points";
	private static final String DIFFICULTY_KEY = "difficulty";
	private static final String POINTS_VIC_KEY = "pointsVic";
	

}
