/*
 * Declares the settings each campaign status supplies: button override text, single-battle
 * unlocking, access when unpurchased, beta message and save wiping on update.
 */
package com.brarorio.game.campaigns.status

interface CampaignProductionStatus {
    fun campaignButtonOverrideText(): String
    fun isUnlockLevelsForSingleBattle(): Boolean
    fun ifNotPurchasedIsCampaignAccessible(): Boolean
    fun isShowBetaMsg(): Boolean
    fun isDestroySavesInBetaCampaignsWhenGameUpdated(): Boolean

}
