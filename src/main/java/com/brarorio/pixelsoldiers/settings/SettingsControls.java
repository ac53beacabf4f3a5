/*
 * Holds the full-screen control value, reading it from and writing it to a controls Preferences
 * store fetched once when the class is initialised. `load` resets the default and then reads the
 * stored value if present; `save` clears the store and writes it back, logging any error instead
 * of throwing.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;

public class SettingsControls {
	public static int fullScreen;
	
	private static final Preferences prefs = PrefsCollection.getControlsPrefs();

	static void loadDefaults() {
		fullScreen = 66;
	}
	
	public static void load() {
		loadDefaults();
		Preferences prefs = SettingsControls.prefs;
		// With no stored key, the method returns and the default set just above remains.
		if (prefs.contains(FULL_SCREEN_KEY)) {
			Loggy.Log(8, "SettingsControls Found");
		} else {
			Loggy.Log(8, "SettingsControls NOT FOUND");
			return;
		}
		if (prefs.contains(FULL_SCREEN_KEY)) {
			fullScreen = prefs.getInteger(FULL_SCREEN_KEY);
		}
	}
	
	public static void save() {
		try {
			Preferences prefs = SettingsControls.prefs;
			prefs.clear();
			prefs.putInteger(FULL_SCREEN_KEY, fullScreen);
			prefs.flush();
			Loggy.Log(8, "SettingsControls saved Successfully");
		} catch (Throwable ex) {
			Loggy.Log(8, "SettingsControls save error");
		}
	}
	
	private static final String FULL_SCREEN_KEY = "FullScreen";

}
