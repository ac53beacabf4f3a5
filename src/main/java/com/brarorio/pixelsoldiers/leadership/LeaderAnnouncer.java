/*
 * Queues pop-up messages for a leader's promotion, death or arrival at a unit. Each message is
 * built only when the leader's country is human-controlled in the current level. The text is put
 * together from localised strings, the country's people name and the leader's name, and then added
 * to the static message box queue.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.reference.traits.LeaderTraitsText;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class LeaderAnnouncer {
    private final GameState gameState;

    LeaderAnnouncer(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * The level is read through the game world each time, so it follows whichever level the game
     * state currently holds.
     */
    private boolean isShouldMakeAnnounceMsgForThisLeader(Leader leader) {
        return Settings.isHumanCountry(leader.getCountry(), gameState.gameWorld.level);
    }

    public void announcePromotion(Leader leader, int traitWon) {
        if (isShouldMakeAnnounceMsgForThisLeader(leader)) {
            String message = Strings.Sir() + "! "
                    + CountryXml.getCountryPeopleName(leader.getCountry())
                    + " " + Strings.officer() + " "
                    + leader.getName() + " " + Strings.hasBeenPromotedTo() + " "
                    + leader.getRankString() + "!";
            // The new trait's title and description go on their own lines after a blank line.
            message += "\n\n" + Strings.NewTrait() + ":\n" +
                       LeaderTraitsText.getTraitTitleAndDescription(traitWon);
            MsgBox alertMsgBox = new MsgBox(message);
            alertMsgBox.setOkButtonText(Era.getPromotionButtonString());
            MsgBox.addStaticMessageBox(alertMsgBox);
        }
    }

    void announceDeath(final Leader leader) {
        if (isShouldMakeAnnounceMsgForThisLeader(leader)) {
            String message = Strings.Sir() + "! "
                    + CountryXml.getCountryPeopleName(leader.getCountry())
                    + " " + Strings.officer() + " "
                    + leader.getName() + " " + Strings.hasBeenKilled();
            MsgBox alertMsgBox = new MsgBox(message);
            alertMsgBox.setOkButtonText(Strings.LeaderKilledResponse());
            MsgBox.addStaticMessageBox(alertMsgBox);
        }
    }

    void announceNewLeaderAtUnit(final Leader leader) {
        if (isShouldMakeAnnounceMsgForThisLeader(leader)) {
            String message = Strings.NewLeader();
            message = message + "\n\n" + leader.getName();
            MsgBox alertMsgBox = new MsgBox(message);
            alertMsgBox.horizontalAlignment = 1;
            alertMsgBox.setOkButtonEvent(new EventJp() {
                public void triggered() {
                    // The attached unit is looked up when OK is pressed, not when the box is
                    // built, so the camera goes to wherever the leader is attached at that moment.
                    gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(leader.getUnitAttached());
                }
            });
            if (Settings.isHumanCountry(leader.getCountry(), gameState.gameWorld.level)) {
                alertMsgBox.setOkButtonText(Strings.NewFriendlyLeaderResponse());
            } else {
                alertMsgBox.setOkButtonText(Strings.NewEnemyLeaderResponse());
            }
            MsgBox.addStaticMessageBox(alertMsgBox);
        }
    }

}
