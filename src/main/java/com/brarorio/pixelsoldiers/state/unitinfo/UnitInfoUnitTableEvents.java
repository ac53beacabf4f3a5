/*
 * Supplies the title label's click listener, which opens a rename input box only when the unit has
 * a name component. The box is prefilled with the current name and capped at 30 characters. On OK
 * a non-empty entry is stored on the component, and the title is refreshed through getTitleText,
 * which prefers that name.
 */
package com.brarorio.pixelsoldiers.state.unitinfo;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.UnitNameComponent;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class UnitInfoUnitTableEvents  {

    private final UnitInfoTableUnit unitInfoUnitTable;

    UnitInfoUnitTableEvents(UnitInfoTableUnit unitInfoTableUnit) {
        this.unitInfoUnitTable = unitInfoTableUnit;
    }

    EventListener getUnitDisplayNameChangeEvent() {
        return new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Units shown only from XML have no name component, so clicks on their title do
                // nothing.
                if (unitInfoUnitTable.unitNameComponentWhichMightBeNull != null) {
                    openInputBox();
                }
            }
        };
    }

    private void openInputBox() {
        Assets.playSound(Assets.clickSound);
        MsgBox.closeAnyRunningMsgBoxes();

        MsgBox inputBoxUnitDisplayName = new MsgBox();
        // type 3: input box
        inputBoxUnitDisplayName.setMsgBoxType(3);
        inputBoxUnitDisplayName.setMessage(Strings.EditName());
        // Held in a local so the OK lambda can capture it as effectively final.
        UnitNameComponent unitNameComponentWhichMightBeNull = unitInfoUnitTable.unitNameComponentWhichMightBeNull;
        inputBoxUnitDisplayName.setInputBoxTextFieldText(unitNameComponentWhichMightBeNull.getDisplayName());
        inputBoxUnitDisplayName.setMaxInputBoxStringLength(30);

        inputBoxUnitDisplayName.setOkButtonEvent(() -> {
            String text = inputBoxUnitDisplayName.getInputBoxText();
            // An empty entry leaves the old name in place, so clearing the field and pressing OK
            // renames nothing.
            if (!text.contentEquals("")) {
                unitNameComponentWhichMightBeNull.setDisplayName(text);
                unitInfoUnitTable.labelStatsTitle.setText(unitInfoUnitTable.getTitleText());
            }
        });
        MsgBox.addStaticMessageBox(inputBoxUnitDisplayName);
    }
}
