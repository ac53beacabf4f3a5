/*
 * Builds chains of message boxes for setting the player's name, capped at 12 characters. The edit
 * path shows one input box prefilled with the current name and saves any non-empty entry. The
 * greeting path shows a welcome box whose OK opens an input box prefilled with "Player". OK with
 * text there opens a yes/no confirmation, and confirming saves the name and queues three greeting
 * boxes. An empty entry, the input box's No, or the confirmation's No each reopen a fresh input
 * box.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.game.GameXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class PlayerNameGrabber {

    /**
     * Passed to every player-name input box as its maximum text length.
     */
    private static final int MAX_PLAYER_NAME_LENGTH = 12;
    public static final int MAX_LEADER_NAME_LENGTH = 30;

    public static boolean isNameChangeOptionAvailableForGame(){
        return GameXml.isAskPlayerName();
    }

    public void createEditPlayerNameInputBox(){
        MsgBox editNameInputBox = new MsgBox();
        editNameInputBox.setMsgBoxType(3); // input box
        editNameInputBox.setMessage(Strings.EditNameAsk());
        editNameInputBox.setInputBoxTextFieldText(Settings.getPlayerName());
        editNameInputBox.setMaxInputBoxStringLength(MAX_PLAYER_NAME_LENGTH);
        editNameInputBox.setOkButtonEvent(() -> {
            String proposedPlayerName = editNameInputBox.getInputBoxText();
            // An empty entry leaves the stored name unchanged rather than clearing it.
            if(!proposedPlayerName.contentEquals("")){
                Settings.setPlayerName(proposedPlayerName);
            }
        });
        MsgBox.addStaticMessageBox(editNameInputBox);
    }

    void createGreetPlayerMsgBoxAndGetNameInputBox(){
        String welcomeText = Strings.WelcomeAskForName();
        MsgBox promptForWelcomeBox = new MsgBox(welcomeText);
        promptForWelcomeBox.setOkButtonEvent(this::askForNameTextBoxFromGreet);
        promptForWelcomeBox.setOkButtonText(Strings.Next());
        MsgBox.addStaticMessageBox(promptForWelcomeBox);
    }

    private void askForNameTextBoxFromGreet(){
        MsgBox askName = new MsgBox();
        askName.setMsgBoxType(3); // input box
        askName.setMessage(Strings.EditNameAsk());
        askName.setOkButtonEvent(this.okEventGreet(askName));
        // Declining reopens a fresh input box instead of closing the prompt.
        askName.setNoButtonEvent(this.noEventGreet());
        String DEFAULT_PLAYER_NAME = "Player";
        askName.setInputBoxTextFieldText(DEFAULT_PLAYER_NAME);
        askName.setMaxInputBoxStringLength(MAX_PLAYER_NAME_LENGTH);
        MsgBox.addStaticMessageBox(askName);
    }

    private EventJp noEventGreet(){
        return this::askForNameTextBoxFromGreet;
    }

    private EventJp okEventGreet(MsgBox msgBox){
        EventJp JP = () -> {
            String proposedPlayerName = msgBox.getInputBoxText();
            if(proposedPlayerName.contentEquals("")) {
                askForNameTextBoxFromGreet();
            } else {
                String msg = Strings.YourNameIs() + " " + Strings.RankGeneral() + " " + proposedPlayerName + "?";
                MsgBox yesNoBox = new MsgBox(msg);
                yesNoBox.setMsgBoxType(1); // yes/no box
                yesNoBox.setOkButtonEvent(() -> {
                    Settings.setPlayerName(proposedPlayerName);

                    // The three boxes are added in order 0, 1, 2, and each one rereads the name
                    // just saved in Settings.
                    MsgBox greetingMsg = new MsgBox(GREETING_POST_NAME_STRING(0, Settings.getPlayerName()));
                    MsgBox.addStaticMessageBox(greetingMsg);
                    greetingMsg = new MsgBox(GREETING_POST_NAME_STRING(1, Settings.getPlayerName()));
                    MsgBox.addStaticMessageBox(greetingMsg);
                    greetingMsg = new MsgBox(GREETING_POST_NAME_STRING(2, Settings.getPlayerName()));
                    MsgBox.addStaticMessageBox(greetingMsg);
                });
                yesNoBox.setNoButtonEvent(this::askForNameTextBoxFromGreet);
                MsgBox.addStaticMessageBox(yesNoBox);
            }
        };
        return JP;
    }

    /**
     * Index 0 builds the rank-and-name greeting. Indexes 1 and 2 return configured texts, turned
     * into an empty string when the text reads "null". Any other index gives an empty string.
     */
    private String GREETING_POST_NAME_STRING(int index, String name){
        switch(index) {
            case 0:
                String greet0 = Strings.OfCourse() + " " + Strings.RankGeneral() + " " + name + "! " + Strings.RisingStarOfArmy();
                return greet0;
            case 1:
                String greet1 = Strings.GreetingText0();
                greet1 = greet1.contentEquals("null") ? "": greet1;
                return greet1;
            case 2:
                String greet2 = Strings.GreetingText1();
                greet2 = greet2.contentEquals("null") ? "": greet2;
                return greet2;
            default:
                return "";
        }
    }
}
