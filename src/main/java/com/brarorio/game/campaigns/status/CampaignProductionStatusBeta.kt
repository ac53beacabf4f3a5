/*
 * Beta status returns no override text and true for every flag, so levels unlock, unpurchased
 * campaigns stay open, the beta message shows and saves are wiped on update.
 */
package com.brarorio.game.campaigns.status

class CampaignProductionStatusBeta : CampaignProductionStatus {

    override fun campaignButtonOverrideText(): String {
        return ""
    }

    override fun isUnlockLevelsForSingleBattle(): Boolean {
        return true
    }

    override fun ifNotPurchasedIsCampaignAccessible(): Boolean {
        return true
    }

    override fun isShowBetaMsg(): Boolean {
        return true
    }

    override fun isDestroySavesInBetaCampaignsWhenGameUpdated(): Boolean {
        return true
    }
}
