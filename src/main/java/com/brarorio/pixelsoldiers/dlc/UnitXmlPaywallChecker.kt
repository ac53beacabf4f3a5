/*
 * Checks a unit's DLC SKU: isUnitUnlocked asks whether that campaign is activated, and the other
 * method returns the DlcCampaign the SKU names, or null for any other campaign type.
 */
package com.brarorio.pixelsoldiers.dlc

import com.brarorio.game.campaigns.DlcCampaign
import com.brarorio.pixelsoldiers.GameJP
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

class UnitXmlPaywallChecker {
    fun isUnitUnlocked(unitXml: UnitXml): Boolean {
        if (CampaignsPurchased.isCampaignActivated(unitXml.dlcPaywallSku))
        {
            return true
        } else {
            return false
        }
    }

    fun getCampaignThisUnitXmlIsLockedBehind(unitXml: UnitXml): DlcCampaign?
    {
        val campaign = GameJP.getPsGame().getCampaign(unitXml.dlcPaywallSku)
        if (campaign is DlcCampaign) {
            return campaign
        }
        return null
    }
}
