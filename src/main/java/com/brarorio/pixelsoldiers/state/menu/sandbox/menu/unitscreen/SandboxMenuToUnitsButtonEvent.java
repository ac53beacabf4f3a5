/*
 * Handles the forward button across the sandbox menus by choosing the next sandbox state from the
 * current mode. On mode 0 it first checks whether the level is locked behind DLC, then goes to the
 * country chooser (state 4) or straight to units. Mode 4 goes to units, mode 1 to state 2, and
 * mode 2 to state 3; any other mode does nothing. Going to units resets both players' unit lists
 * before switching to state 1.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen;

import com.brarorio.pixelsoldiers.dlc.DlcLockedContentMsgBox;
import com.brarorio.pixelsoldiers.dlc.LevelXmlPaywallChecker;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.xml.game.GameXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class SandboxMenuToUnitsButtonEvent implements EventJp {

    private final MenuState_State_Sandbox menuStateStateSandbox;
    private final LevelXmlPaywallChecker levelXmlPaywallChecker = new LevelXmlPaywallChecker();

    public SandboxMenuToUnitsButtonEvent(MenuState_State_Sandbox menuStateStateSandbox) {
        this.menuStateStateSandbox = menuStateStateSandbox;
    }

    @Override
    public void triggered() {
        if (menuStateStateSandbox.getCurMode() == 0) {
            forwardButtonPressOnSandboxMapChooserMenu();
        } else if (menuStateStateSandbox.getCurMode() == 4) {
            goToUnitsFromSandboxMapChooserMenu();
        } else if (menuStateStateSandbox.getCurMode() == 1) {
            menuStateStateSandbox.changeSandboxState(2);
        } else if (menuStateStateSandbox.getCurMode() == 2) {
            menuStateStateSandbox.changeSandboxState(3);
        }
    }

    private void forwardButtonPressOnSandboxMapChooserMenu() {
        // The lock check runs first, so a locked level only shows the message and the menu stays
        // where it is.
        if (isLevelDlcLocked()) {
            showLevelDlcLockedMsg();
        } else if (GameXml.isSpecialShowSandboxCountrySelectScreen()) {
            goToCountryChooserMenu();
        } else {
            goToUnitsFromSandboxMapChooserMenu();
        }
    }

    private void showLevelDlcLockedMsg() {
        DlcLockedContentMsgBox dlcLockedContentMsgBox = new DlcLockedContentMsgBox();
        // The locked-content box receives the level looked up by the same name as a sandbox level.
        dlcLockedContentMsgBox.showLevelDlcLockedMsgBox(LevelXmlCollection.getLevelXmlFromLevelString(getLevelString(), LevelType.SANDBOX));
    }

    private boolean isLevelDlcLocked() {
        // Locked means the paywall checker does not report the current level name as unlocked.
        return !levelXmlPaywallChecker.isLevelUnlocked(getLevelString());
    }

    private String getLevelString() {
        return menuStateStateSandbox.getLevelName();
    }

    public void goToUnitsFromSandboxMapChooserMenu() {
        // Both sides are reset before the state changes, so the units screen opens with empty
        // lists for players 1 and 2.
        menuStateStateSandbox.resetSandboxUnitsAll(1);
        menuStateStateSandbox.resetSandboxUnitsAll(2);
        menuStateStateSandbox.changeSandboxState(1);
    }

    private void goToCountryChooserMenu() {
        menuStateStateSandbox.changeSandboxState(4);
    }

}
