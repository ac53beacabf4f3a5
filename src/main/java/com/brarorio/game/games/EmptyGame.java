/*
 * Game variant that pairs a plain Campaign with an OpEmptyCampaign. The unit facing and all flags
 * stay at PsGame's defaults.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.OpEmptyCampaign;

public class EmptyGame extends PsGame {
    public EmptyGame() {
        super();
        addCampaign(new Campaign());
        addCampaignOp(new OpEmptyCampaign());

    }
}
