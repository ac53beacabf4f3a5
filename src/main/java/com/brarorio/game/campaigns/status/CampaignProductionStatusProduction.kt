/*
 * Released status gives no button override and does not unlock levels for single battle.
 * Unpurchased campaigns stay accessible, no beta message shows, and saves are kept across game
 * updates.
 */
package com.brarorio.game.campaigns.status

class CampaignProductionStatusProduction() : CampaignProductionStatus {

    override fun campaignButtonOverrideText(): String {
        return ""
    }

    override fun isUnlockLevelsForSingleBattle(): Boolean {
        return false
    }

    override fun ifNotPurchasedIsCampaignAccessible(): Boolean {
        return true
    }

    override fun isShowBetaMsg(): Boolean {
        return false
    }

    override fun isDestroySavesInBetaCampaignsWhenGameUpdated(): Boolean {
        return false
    }
}
