/*
 * Game variant that adds a plain Campaign and an OpCrimeaCampaign through PsGame's manager. It
 * overrides the flags to hide the normal campaign, keep the sandbox and show the version-number
 * overlay.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.OpCrimeaCampaign;

public class Crimea extends PsGame {

    public Crimea() {
        super();
        addCampaign(new Campaign());
        addCampaignOp(new OpCrimeaCampaign());
    }

    @Override
    public boolean isHasNormalCampaign() {
        return false;
    }

    @Override
    public boolean isHasSandbox() {
        return true;
    }
    @Override
    public boolean showVersionNumberOverlay() {
        return true;
    }

}
