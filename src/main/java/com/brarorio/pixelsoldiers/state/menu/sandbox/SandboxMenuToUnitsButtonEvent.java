/*
 * Handles the sandbox menu's forward button, stepping curMode from the map chooser to team 1
 * units, then team 2 units, then the next stage. Leaving the map chooser first checks whether the
 * chosen level is unlocked. A locked level only shows a message box and stays on the chooser;
 * otherwise both teams' unit lists are reset before switching to mode 1. Any other mode, such as
 * 3, does nothing.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox;

import com.brarorio.pixelsoldiers.dlc.DlcLockedContentMsgBox;
import com.brarorio.pixelsoldiers.dlc.LevelXmlPaywallChecker;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelType;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

class SandboxMenuToUnitsButtonEvent implements EventJp {

    private final LevelXmlPaywallChecker levelXmlPaywallChecker = new LevelXmlPaywallChecker();
    MenuState_State_Sandbox menuStateStateSandbox;

    public SandboxMenuToUnitsButtonEvent(MenuState_State_Sandbox menuStateStateSandbox) {
        this.menuStateStateSandbox = menuStateStateSandbox;
    }

    @Override
    public void triggered() {
        // modes: 0 = map chooser, 1 and 2 = unit selection of each team, 3 = next stage
        if ( menuStateStateSandbox.curMode == 0 ) {
            forwardButtonPressOnSandboxMapChooserMenu();
        }
        else if ( menuStateStateSandbox.curMode == 1 ) {
            menuStateStateSandbox.changeSandboxState( 2 );
        }
        else if ( menuStateStateSandbox.curMode == 2 ) {
            menuStateStateSandbox.changeSandboxState( 3 );
        }
    }

    private void forwardButtonPressOnSandboxMapChooserMenu() {
        if ( isLevelDlcLocked() ) {
            showLevelDlcLockedMsg();
        }
        else {
            goToUnitsFromSandboxMapChooserMenu();
        }
    }

    private void showLevelDlcLockedMsg() {
        // Looks up the level by name among sandbox levels so the message box can describe it.
        new DlcLockedContentMsgBox().showLevelDlcLockedMsgBox(LevelXmlCollection.getLevelXmlFromLevelString(getLevelString(), LevelType.SANDBOX ));
    }

    private boolean isLevelDlcLocked() {
        return !levelXmlPaywallChecker.isLevelUnlocked(getLevelString());
    }

    private String getLevelString() {
        return menuStateStateSandbox.getLevelName();
    }

    public void goToUnitsFromSandboxMapChooserMenu() {
        // Both teams are reset before unit selection starts for the chosen map.
        menuStateStateSandbox.resetSandboxUnitsAll(1);
        menuStateStateSandbox.resetSandboxUnitsAll(2);
        menuStateStateSandbox.changeSandboxState( 1 );
    }
}
