/*
 * Supplies a click listener that counts clicks on whatever it is attached to and, once more than
 * ten have landed, opens a yes/no box offering to unlock all battles. Accepting sets every
 * country's highest unlocked level to 99. Either answer ends with a short confirmation box.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class CheatEventListeners {

    public static EventListener getNewBattleUnlockListener(){
        return new ClickListener() {
            // The count lives in this one listener instance, so each call to
            // getNewBattleUnlockListener starts again from zero. Nothing resets it, so every click
            // after the eleventh reopens the prompt.
            int cheatClicks=0;
            public void clicked(InputEvent event, float x, float y) {
                cheatClicks++;
                // Example: clicks one to ten only raise the count; the eleventh makes it 11 and
                // shows the box.
                if (cheatClicks>10){
                    Assets.playSound(Assets.clickSound);
                    MsgBox msgBox = new MsgBox("You found a cheat!\n\nUnlock all battles?");
                    msgBox.setMsgBoxType(1);
                    msgBox.setOkButtonText("Yes! I'm very naughty!");
                    msgBox.setNoButtonText("No! I shall persevere and complete the game properly!");
                    msgBox.increaseButtonHeightBy(10);

                    msgBox.setOkButtonEvent(new EventJp() {
                        @Override
                        public void triggered() {
                            // The loop bound comes from CountryXml.getNumCountries, so
                            // Settings.highestLevelUnlocked needs at least that many entries or
                            // the write throws ArrayIndexOutOfBoundsException.
                            for (int i=0; i<CountryXml.getNumCountries(); i++){
                                Settings.highestLevelUnlocked[i]=99;
                            }
                            MsgBox msgBox = new MsgBox("It is done, you rascal!");
                            msgBox.setOkButtonText("Thanks!");
                            MsgBox.addStaticMessageBox(msgBox);
                        }
                    });
                    msgBox.setNoButtonEvent(new EventJp() {
                        @Override
                        public void triggered() {
                            MsgBox msgBox = new MsgBox("Jolly good!");
                            msgBox.setOkButtonText("Thanks!");
                            MsgBox.addStaticMessageBox(msgBox);
                        }
                    });

                    MsgBox.addStaticMessageBox(msgBox);
                }
            }
        };
    }


}
