/*
 * Coming-soon status shows the localized coming-soon text on the campaign button and blocks the
 * campaign when unpurchased. It hides the beta message but still unlocks levels for single battle
 * and wipes saves on update.
 */
package com.brarorio.game.campaigns.status

import com.brarorio.pixelsoldiers.xml.strings.Strings

class CampaignProductionStatusComingSoon : CampaignProductionStatus {

    override fun campaignButtonOverrideText(): String {
        return Strings.ComingSoon()
    }

    override fun isUnlockLevelsForSingleBattle(): Boolean {
        return true
    }

    override fun ifNotPurchasedIsCampaignAccessible(): Boolean {
        return false
    }

    override fun isShowBetaMsg(): Boolean {
        return false
    }

    override fun isDestroySavesInBetaCampaignsWhenGameUpdated(): Boolean {
        return true
    }
}
