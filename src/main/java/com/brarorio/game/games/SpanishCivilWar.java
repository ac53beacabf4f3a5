/*
 * Game variant that adds a plain Campaign plus an OpSpanishCivilWarCampaign, with flags and unit
 * facing left at PsGame's defaults.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.OpSpanishCivilWarCampaign;

public class SpanishCivilWar extends PsGame {

    public SpanishCivilWar() {
        super();
        addCampaign(new Campaign());
        addCampaignOp(new OpSpanishCivilWarCampaign());
    }
}
