/*
 * Builds the preferences name for leader data based on the current game mode: campaign,
 * operational (split into tactical battle and operational state), sandbox, or skirmish as the
 * fallback. Each name is a dot, the settings key, a mode word and, except for sandbox, the country
 * name. Campaign and skirmish names also get "_cmp_N" when the active campaign index N is above 0.
 */
package com.brarorio.pixelsoldiers.settings;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

class LeaderPrefsFileName {

    private static final String LEADER_SAVE_SANDBOX_STRING = "LeaderSaveSandbox";
    private static final String LEADER_SAVE_OPERATIONAL_BATTLE_STRING = "LeaderSaveOperationalBattle";
    private static final String LEADER_SAVE_OPERATIONAL_STRING = "LeaderSaveOperational";
    private static final String LEADER_SAVE_SKIRMISH_STRING = "LeaderSaveSkirmish";
    private static final String LEADER_SAVE_CAMPAIGN_STRING = "LeaderSave";

    /**
     * isBattle matters only in operational mode; in campaign mode with campaign 2, settings key K
     * and country name C, this returns ".KLeaderSaveC_cmp_2".
     */
    static String getLeaderPrefs(int country, boolean isBattle) {
        if (GameMode.getInstance().isCampaign()) {
            return getLeaderPrefsCampaign(country);
        } else if (GameMode.getInstance().isOperational()) {
            if (isBattle) {
                return getLeaderPrefsOperationalTacticalBattle(country);
            } else {
                return getLeaderPrefsOperationalOpState(country);
            }
        } else if (GameMode.getInstance().isSandbox()) {
            return getLeaderPrefsSandbox();
        } else { //Skirmish
            return getLeaderPrefsSkirmish(country);
        }

    }

    private static String getLeaderPrefsOperationalTacticalBattle(int country) {
        return getPrefsPrefix() + LEADER_SAVE_OPERATIONAL_BATTLE_STRING + countryString(country);
    }

    private static String getLeaderPrefsOperationalOpState(int country) {
        return getPrefsPrefix() + LEADER_SAVE_OPERATIONAL_STRING + countryString(country);
    }

    private static String getPrefsPrefix() {
        return "." + GameXml.getSettingsKey();
    }

    /**
     * A single name shared by all countries in sandbox mode.
     */
    private static String getLeaderPrefsSandbox() {
        return getPrefsPrefix() + LEADER_SAVE_SANDBOX_STRING;
    }

    private static String getLeaderPrefsSkirmish(int country) {
        String returnStr;
        returnStr = getPrefsPrefix() + LEADER_SAVE_SKIRMISH_STRING + countryString(country);
        // Campaign 0 keeps the unsuffixed name.
        if (CampaignActive.getCampaign() > 0) {
            returnStr += campaignExtra();
        }
        return returnStr;
    }

    private static String getLeaderPrefsCampaign(int country) {
        String returnStr;
        returnStr = getPrefsPrefix() + LEADER_SAVE_CAMPAIGN_STRING + countryString(country);
        if (CampaignActive.getCampaign() > 0) {
            returnStr += campaignExtra();
        }
        return returnStr;
    }

    private static String campaignExtra() {
        return "_cmp_" + CampaignActive.getCampaign();
    }

    private static String countryString(int countryI) {
        return CountryXml.getCountryName(countryI);
    }
}
