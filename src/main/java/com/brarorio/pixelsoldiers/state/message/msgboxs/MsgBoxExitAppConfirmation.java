/*
 * Shows a type-2 quit confirmation whose text is the confirm string, a blank line and one of three
 * sub-texts picked at random; its OK action exits the application through Gdx.app.exit.
 */
package com.brarorio.pixelsoldiers.state.message.msgboxs;

import com.badlogic.gdx.Gdx;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.Random;

public class MsgBoxExitAppConfirmation implements MsgBoxes {

    @Override
    public void show() {
        String randomMessage = getRandomMessage();
        MsgBox msgBox = new MsgBox(Strings.quitGameConfirm() + "\n\n" + randomMessage);
        msgBox.setMsgBoxType(2);
        msgBox.setOkButtonEvent(()-> {
            Gdx.app.exit();
        });
        MsgBox.addStaticMessageBox(msgBox);
    }

    private String getRandomMessage() {
        Random random = new Random();
        String subText = "";
        // nextInt(3) returns 0 to 2, so one of the three cases always sets the sub-text.
        switch (random.nextInt(3)){
            case 0: subText = Strings.quitGameConfirmSubText0();
                break;
            case 1: subText = Strings.quitGameConfirmSubText1();
                break;
            case 2: subText = Strings.quitGameConfirmSubText2();
                break;
        }

        return subText;
    }
}
