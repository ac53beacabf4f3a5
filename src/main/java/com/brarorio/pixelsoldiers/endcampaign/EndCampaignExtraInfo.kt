/*
 * Holds the winner, defaulting to the player's country read at construction.
 */
package com.brarorio.pixelsoldiers.endcampaign

import com.brarorio.pixelsoldiers.settings.Settings

class EndCampaignExtraInfo {
    var countryWinner = Settings.playerCurrentCountry
}
