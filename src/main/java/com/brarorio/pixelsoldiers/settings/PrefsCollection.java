/*
 * Supplies the libGDX Preferences stores for settings, controls, tutorial progress, and per-mode
 * level, leader, unit-list and save data. Each getter builds a name from a dot, the game's
 * settings key, a fixed word and often a country name, sometimes with the active campaign suffix.
 * The name then goes through adaptPreferencesStringForApp before the store is opened. On desktop,
 * stores go into a folder named after the settings key as XML files; on other platforms the dotted
 * name is used as is.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

public class PrefsCollection {
    private static final String SKIRMISH_SAVE_STRING = "SkirmishSave";
    private static final String SANDBOX_SAVE_STRING = "SandboxSave";
    private static final String LEVEL_SAVE_STRING = "LevelSave";
    private static final String LEVEL_SAVE_SANDBOX_STRING = "LevelSaveSandbox";
    private static final String LEVEL_SAVE_SKIRMISH_STRING = "LevelSaveSkirmish";
    private static final String LEVEL_SAVE_OPERATIONAL_STRING = "LevelSaveOperational";
    private static final String CAMPAIGN_SAVE_STRING = "CampaignSave";
    private static final String SANDBOX_UNIT_ID_SAVE_STRING = "SandboxUnitIDSave";
    private static final String OPERATIONAL_UNIT_ID_SAVE_STRING = "OperationalUnitIDSave";
    private static final String OPERATIONAL_SAVE_STRING = "OperationalSave";

    private static final String TUTORIAL_PREFS_FILE_NAME = "TutorialKeysRead";
    private static final String OPERATIONAL_SKIRMISH_SAVE_STRING = "OperationalSkirmishSave";



    /**
     * On desktop, replaceFirst treats "." as a regex that matches any character, so it drops the
     * first character, which in every caller is the leading dot: ".KSandboxSave" becomes
     * "K/KSandboxSave.xml" for settings key K.
     */
    private static String adaptPreferencesStringForApp(String preferencesName) {
        String returnStr = preferencesName;
        if ((Gdx.app.getType() == Application.ApplicationType.Desktop)) { //On desktop save into a folder named after the settings key
            String adapted = preferencesName.replaceFirst(".", "");

            returnStr = getSettingsKey() + "/" + adapted + ".xml";
        }
        return returnStr;
    }

    private static String getSettingsKey() {
        return GameXml.getSettingsKey();
    }


    /**
     * The main settings store is named by the dot and settings key alone.
     */
    static Preferences getSettingsPrefs() {
        String fileName = "." + getSettingsKey();
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    /**
     * The store here is chosen by the current GameMode, not built from a name in this class.
     */
    static Preferences getLevelPrefs(int country) {
        return GameMode.getInstance().getLevelPrefs(country);
    }

    public static Preferences getLevelPrefsSandbox() {
        String fileName = "." + getSettingsKey() + LEVEL_SAVE_SANDBOX_STRING;
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    public static Preferences getLevelPrefsSkirmish(int country) {
        String fileName = "." + getSettingsKey() + LEVEL_SAVE_SKIRMISH_STRING + CountryXml.getCountryName(country);
        // Skirmish and campaign level stores are kept apart per active campaign by the campaign
        // suffix.
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName) + getCampaignNumberSuffixString());
    }
    public static Preferences getLevelPrefsCampaign(int country) {
        String fileName = "." + getSettingsKey() + LEVEL_SAVE_STRING + CountryXml.getCountryName(country);
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName) + getCampaignNumberSuffixString());
    }

    public static Preferences getLevelPrefsOperational(int country) {
        String fileName = "." + getSettingsKey() + LEVEL_SAVE_OPERATIONAL_STRING + CountryXml.getCountryName(country);
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    /**
     * LeaderPrefsFileName already supplies the dot prefix, mode word, country and campaign suffix,
     * so only the platform adaptation is added here.
     */
    public static Preferences getLeaderPrefs(int countryI, boolean isBattle) {
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(LeaderPrefsFileName.getLeaderPrefs(countryI, isBattle)));
    }

    static Preferences getCampaignPrefs(int country) {
        // Campaign saves are kept per country and, past the first campaign, per campaign index.
        String fileName = "." + getSettingsKey() + CAMPAIGN_SAVE_STRING + CountryXml.getCountryName(country) + getCampaignNumberSuffixString();
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    private static String getCampaignNumberSuffixString() {
        String suffix = "";
        int campaign = CampaignActive.getCampaign();
        // Campaign 0 adds nothing, so the first campaign uses unsuffixed names; campaign 3 gives
        // "_cmp_3", the same form LeaderPrefsFileName uses.
        if(campaign > 0) {
            suffix += "_cmp_" + campaign;
        }
        return suffix;
    }

    static Preferences getControlsPrefs() {
        String fileName =  "." + getSettingsKey() + "Controls";
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    /**
     * The sandbox unit list is a single store, while the operational one below is kept per
     * country.
     */
    public static Preferences getSandboxUnitListSandbox() {
        String fileName = "." + getSettingsKey() + SANDBOX_UNIT_ID_SAVE_STRING;
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    public static Preferences getSandboxUnitListOperational(int country) {
        String fileName = "." + getSettingsKey() + OPERATIONAL_UNIT_ID_SAVE_STRING + CountryXml.getCountryName(country);
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    static Preferences getSandboxPrefs() {
        String fileName = "." + getSettingsKey() + SANDBOX_SAVE_STRING;
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    /**
     * Skirmish saves inside a campaign are kept per country and per active campaign.
     */
    static Preferences getCampaignSkirmishPrefs(int country) {
        String fileName = "." + getSettingsKey() + SKIRMISH_SAVE_STRING + CountryXml.getCountryName(country) + getCampaignNumberSuffixString();
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    /**
     * Operational skirmish saves are per country with no campaign suffix.
     */
    static Preferences getOperationalSkirmishPrefs(int country) {
        String fileName = "." + getSettingsKey() + OPERATIONAL_SKIRMISH_SAVE_STRING + CountryXml.getCountryName(country);
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }
    static Preferences getTutorialPrefs() {
        String fileName = "." + getSettingsKey() + TUTORIAL_PREFS_FILE_NAME;
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }

    /**
     * Operational saves are per country with no campaign suffix.
     */
    public static Preferences getOperationalPref(int country) {
        String fileName = "." + getSettingsKey() + OPERATIONAL_SAVE_STRING + CountryXml.getCountryName(country);
        return Gdx.app.getPreferences(adaptPreferencesStringForApp(fileName));
    }
}
