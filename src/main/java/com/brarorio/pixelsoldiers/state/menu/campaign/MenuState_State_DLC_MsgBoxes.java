/*
 * Static helpers that show DLC campaign dialogs through the static message-box call. Both entry
 * points build the same box from the DLC helper's info text and the campaign's newspaper
 * screenshot. The info-only variant just labels its buttons, while the purchase variant wires OK
 * to an in-app purchase request and No to a refusal message.
 */
package com.brarorio.pixelsoldiers.state.menu.campaign;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class MenuState_State_DLC_MsgBoxes {
    static void showDlcInfoWithoutPurchase(int campaignNum) {
        MsgBox msgBox = buildNewDlcMessageBox(campaignNum);
        msgBox.setOkButtonText(Strings.Ok());
        msgBox.setNoButtonText(Strings.Ok());

        MsgBox.addStaticMessageBox(msgBox);
    }

    static void showDlcInfoAndPurchaseMsgBoxs(int campaignNum){
        MsgBox dlcMsgBox = buildNewDlcMessageBox(campaignNum);
        dlcMsgBox.setOkButtonText(Strings.BuyNow());
        dlcMsgBox.setNoButtonText(Strings.NoThanks());
        dlcMsgBox.setOkButtonEvent(getEventPurchasedRequested(campaignNum));
        dlcMsgBox.setNoButtonEvent(getEventLeaveRequested());

        MsgBox.addStaticMessageBox(dlcMsgBox);
    }

    private static MsgBox buildNewDlcMessageBox(int campaignNum) {
        MsgBox msgBox = new MsgBox(GameJP.getDlcHelper().getInfoMessage(campaignNum));
        msgBox.setMsgBoxType(4);
        // Indexed by campaign number, like the screenshots on the campaign cards.
        Sprite sprite = Assets.campaignShotSpriteNewspaper[campaignNum];
        msgBox.setDLCImage(new Image(sprite));
        return msgBox;
    }

    private static EventJp getEventPurchasedRequested(int campaignNum) {
        // The lambda captures campaignNum, so the purchase request is made only when OK is
        // pressed, and for the campaign this dialog was built for.
        return () -> GameJP.getDlcHelper().buyInAppPurchaseRequest(campaignNum);
    }

    private static EventJp getEventLeaveRequested() {
        // Refusing opens a further plain message box through the same static call.
        return () -> MsgBox.addStaticMessageBox(new MsgBox(Strings.DLC_Refused()));
    }
}
