/*
 * Starts the name-asking dialogue only when the stored player name is empty and the game
 * configuration asks for a name; otherwise greetPlayer does nothing.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.brarorio.pixelsoldiers.settings.Settings;

public class PlayerGreeter {

    public void greetPlayer(){
        if(this.isPlayerUnnamed()){
            if(this.isGreetPlayerThisGame()){
                PlayerNameGrabber playerNameGrabber = new PlayerNameGrabber();
                playerNameGrabber.createGreetPlayerMsgBoxAndGetNameInputBox();
            }
        }
    }

    private boolean isPlayerUnnamed(){
        return Settings.getPlayerName().contentEquals("");
    }

    private boolean isGreetPlayerThisGame(){
        return PlayerNameGrabber.isNameChangeOptionAvailableForGame();
    }


}
