/*
 * Shows a one-time warning message box listing campaigns flagged for it. The seen flag is static
 * and is set only when the box is actually queued. If no campaign needs the warning, a later call
 * can still show it once one does.
 */
package com.brarorio.pixelsoldiers.reference;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class BetaCampaignMsgBox {

    private static boolean isMsgBeenSeenYet = false;

    private static boolean isAnyCampaignsShouldShowBetaMsgBoxFor() {
        return GameJP.getPsGame().campaignManager.isCampaignsAnyShouldShowBetaMsgBoxFor();
    }

    private static String getBetaCampaignNames() {
        return GameJP.getPsGame().campaignManager.getCampaignNamesToShowInBetaMsgBox();
    }

    public static void showIfAnyBetaCampaignsAndNotYetSeen() {
        // The flag lasts for the life of the process, so the warning appears at most once per run.
        if (isAnyCampaignsShouldShowBetaMsgBoxFor() && !isMsgBeenSeenYet) {
            String string = Strings.BetaCampaignWarning() + "\n\n" + getBetaCampaignNames();

            MsgBox msgBoxToInform = new MsgBox(string);
            msgBoxToInform.horizontalAlignment = 1;
            msgBoxToInform.setOkButtonText(Strings.JollyGood());
            MsgBox.addStaticMessageBox(msgBoxToInform);

            isMsgBeenSeenYet = true;
        }
    }

}
