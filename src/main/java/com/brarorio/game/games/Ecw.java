/*
 * Game variant that registers one plain Campaign and inherits every other setting from PsGame.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.Campaign;

public class Ecw extends PsGame {

    public Ecw() {
        super();
        addCampaign(new Campaign());
    }
}
