/*
 * Queues one message box listing all leader names on the first update, guarded by the done flag.
 * After that, updates do nothing and isFinished stays false. The private builders show other ways
 * to set up a MsgBox: an input box whose OK sets the player name, a plain text box, and a typed
 * box whose OK centres the camera. Every builder finishes by handing the box to
 * MsgBox.addStaticMessageBox.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.leader.LeaderNameXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class TestOpenMsgBox implements GameStateTestInterface {
    boolean done = false;

    @Override
    public void init(GameState gameState) {
        //Leave empty
    }

    @Override
    public void update(GameState gameState) {
        // The flag flips after the first call, so only one box is queued even though updates keep
        // arriving.
        if (!done) {
            testAllLeaderNamesMsgBox(gameState);
            done = true;
        }
    }

    /**
     * Type 3 box whose OK event reads the typed text, stores it as the player name and logs it.
     * msgBox is final so the anonymous event can read its input when OK fires.
     */
    private void testInputBoxSimple(final Unit selectedUnit, final GameState gameState) {
        String messageBoxText = "simple";
        final MsgBox msgBox = new MsgBox(messageBoxText);
        msgBox.setMsgBoxType(3);
        msgBox.setOkButtonEvent(new EventJp() {
            @Override
            public void triggered() {
                String alphaText = msgBox.getInputBoxText();
                Settings.setPlayerName(alphaText);
                Loggy.Log(1, alphaText);
            }
        });
        MsgBox.addStaticMessageBox(msgBox);
    }

    /**
     * Minimal case: a box built from text alone, with no type, buttons or events set.
     */
    private void testmsgSimple(final Unit selectedUnit, final GameState gameState) {
        String messageBoxText = "simple";
        MsgBox newMessageBox = new MsgBox(messageBoxText);
        MsgBox.addStaticMessageBox(newMessageBox);
    }

    /**
     * Builds a type 1 box that greets the given unit by name and sets custom OK and no labels.
     * Pressing OK centres the camera on whatever unit is selected at that moment, not necessarily
     * selectedUnit.
     */
    private void testmsg(final Unit selectedUnit, final GameState gameState) {
        MsgBox msgBox = new MsgBox();

        msgBox.setOkButtonEvent(new EventJp() {
            @Override
            public void triggered() {
                gameState.gameStateRender.centreCamHelper.centreCamOnSelectedUnit();
            }
        });

        msgBox.setMessage("hello " + selectedUnit.getName());
        msgBox.setOkButtonText(Strings.JollyGood());
        msgBox.setNoButtonText("wood!");
        msgBox.setMsgBoxType(1);

        MsgBox.addStaticMessageBox(msgBox);
    }


    /**
     * The full leader-name list from LeaderNameXml becomes the body of a single box.
     */
    private void testAllLeaderNamesMsgBox(GameState gameState) {
        MsgBox msgBox = new MsgBox();
        msgBox.setMessage(LeaderNameXml.getAllLeaderNames());
        MsgBox.addStaticMessageBox(msgBox);
    }


    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
