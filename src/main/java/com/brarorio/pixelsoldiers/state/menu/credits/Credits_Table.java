/*
 * Shows the whole credits text in a scrolling message box, which is registered as a static message
 * box as soon as the table is constructed.
 */
package com.brarorio.pixelsoldiers.state.menu.credits;

import com.brarorio.pixelsoldiers.state.message.MsgBox;

public class Credits_Table {

    public Credits_Table() {
        CreditText creditText = new CreditText();

        String stringsOfCourseballs = creditText.getText();

        MsgBox msgBox = new MsgBox(stringsOfCourseballs);
        msgBox.setScroll(true);
        MsgBox.addStaticMessageBox(msgBox);
    }

}
