/*
 * Shows a centred message box when a unit or level belongs to a DLC campaign. Each public method
 * finds the campaign through its paywall checker. It does nothing for null input or when the SKU
 * maps to no DlcCampaign. A campaign that is not accessible unless purchased gets box type 0 with
 * the coming-soon text. Any other campaign gets type 1, whose OK button posts a request to open
 * that campaign's screen.
 */
package com.brarorio.pixelsoldiers.dlc

import com.badlogic.gdx.utils.Align
import com.brarorio.game.campaigns.Campaign
import com.brarorio.game.campaigns.DlcCampaign
import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml
import com.brarorio.pixelsoldiers.xml.strings.Strings
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

class DlcLockedContentMsgBox {
    private val unitXmlPaywallChecker = UnitXmlPaywallChecker()
    private val levelXmlPaywallChecker = LevelXmlPaywallChecker()

    fun showUnitDlcLockedMsgBox(unitXml: UnitXml?) {
        if (unitXml != null) {
            val campaign = unitXmlPaywallChecker.getCampaignThisUnitXmlIsLockedBehind(unitXml)
            if (campaign != null) {
                showMsgBox(getMsgText(campaign), campaign)
            }
        }
    }

    fun showLevelDlcLockedMsgBox(levelXml: LevelXml?) {
        if (levelXml != null) {
            val campaign = levelXmlPaywallChecker.getCampaignThisLevelXmlIsLockedBehind(levelXml)
            if (campaign != null) {
                showMsgBox(getMsgText(campaign), campaign)
            }
        }
    }

    private fun showMsgBox(msg: String, dlcCampaign: DlcCampaign) {
        val msgBox = MsgBox(msg)
        msgBox.horizontalAlignment = Align.center

        // Coming-soon boxes get no OK event, so they cannot lead to the campaign screen.
        if (isCampaignComingSoon(dlcCampaign)) {
            msgBox.setMsgBoxType(0)
        }
        else {
            msgBox.setMsgBoxType(1)

            msgBox.setOkButtonEvent {
                SortingOffice.getInstance().sendPost(PostsMenu.ModeCampaignScreen(dlcCampaign as Campaign))
            }
        }
        MsgBox.addStaticMessageBox(msgBox)
    }

    private fun getMsgText(dlcCampaign: DlcCampaign): String {
        val strDlcLockedContent = Strings.DLCLockedContent()
        // Produces the heading, a blank line, then the campaign name; trimIndent strips the shared
        // leading indent.
        return """
            ${if (isCampaignComingSoon(dlcCampaign)) Strings.DLCLockedContentComingSoon() else strDlcLockedContent}
            
            ${dlcCampaign.campaignName}
            """.trimIndent()
    }

    private fun isCampaignComingSoon(dlcCampaign: DlcCampaign): Boolean {
        return !dlcCampaign.campaignProductionStatus.ifNotPurchasedIsCampaignAccessible()
    }
}
