/*
 * Answers whether a level is unlocked by its DLC SKU and which DlcCampaign, if any, that SKU
 * names. Levels given as strings are looked up as sandbox levels.
 */
package com.brarorio.pixelsoldiers.dlc

import com.brarorio.game.campaigns.DlcCampaign
import com.brarorio.pixelsoldiers.GameJP
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType

class LevelXmlPaywallChecker {
    /**
     * A null level counts as unlocked, and so does a string that matches no sandbox level.
     */
    fun isLevelUnlocked(levelXml: LevelXml?): Boolean = levelXml == null || CampaignsPurchased.isCampaignActivated(levelXml.dlcPaywallSku)

    fun isLevelUnlocked(levelString: String): Boolean {
        return isLevelUnlocked(getLevelXml(levelString))
    }

    private fun getLevelXml(levelString: String): LevelXml? {
        return LevelXmlCollection.getLevelXmlFromLevelString(levelString, LevelType.SANDBOX)
    }

    fun getCampaignThisLevelXmlIsLockedBehind(levelXml: LevelXml?): DlcCampaign? {
        levelXml?.run {
            val campaign = GameJP.getPsGame().getCampaign(dlcPaywallSku)
            if (campaign is DlcCampaign) {
                return campaign
            }
        }
        return null
    }

    fun getDlcCampaignNameToUnlockLevel(levelXml: LevelXml?): String {
        getCampaignThisLevelXmlIsLockedBehind(levelXml)?.let { return it.campaignName }
        return ""
    }

    fun getDlcNameRequiredToUnlockIfNotUnlocked(levelString: String): String {
        val levelXml = getLevelXml(levelString)
        // Returns empty when the level is unlocked, and also when it is locked but its SKU maps to
        // no DlcCampaign.
        return if (!isLevelUnlocked(levelXml)) getDlcCampaignNameToUnlockLevel(levelXml) else ""
    }
}
