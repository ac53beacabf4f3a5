/*
 * Turns taps on a sandbox unit box into selection changes on the shared unit screen. The listener
 * plays the click sound, then reads the box ID from the tapped image's name, which must parse as
 * an integer. A DLC-locked unit opens a message box instead. A second tap on the already selected
 * box adds one unit to the army, and a tap on any other box moves the selection. The unit text
 * panel is then refreshed from the screen's selected unit, or cleared.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.box;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.dlc.DlcLockedContentMsgBox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen.MenuState_State_Sandbox_Units;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

/**
 * Keeps no state of its own; the unit screen owns the selected box ID, selected unit XML ID,
 * country and text panel that each tap reads and updates.
 */
public class BoxEvent {
    private final MenuState_State_Sandbox_Units sandboxUnits;

    public BoxEvent(MenuState_State_Sandbox_Units sandboxUnits){
        this.sandboxUnits = sandboxUnits;
    }

    /**
     * The image is captured by the returned listener, so its name decides which box every click on
     * this listener refers to.
     */
    public ClickListener getNewBoxListener(final Image upperBoxForeImage) {
        ClickListener boxListener = new ClickListener() { //When one of the unit boxes is clicked
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                boxTappedEvent(upperBoxForeImage);
            }
        };
        return boxListener;
    }

    private void boxTappedEvent(Image upperBoxForeImage) {
        if (isThisBoxDlcLocked(upperBoxForeImage) == true) {
            new DlcLockedContentMsgBox().showUnitDlcLockedMsgBox(getUnitXmlFromBoxImage(upperBoxForeImage));
        } else {
            // Box IDs compare by the image name, e.g. name "3" with selectedBoxID 3 counts as a
            // repeat tap and adds one unit instead of reselecting.
            if (sandboxUnits.selectedBoxID == Integer.parseInt(upperBoxForeImage.getName())) { //If already selected add unit and tap again
                sandboxUnits.changeNumberOfSelectedUnitInArmy(1);
            } else {
                sandboxUnits.setSelectedBox(upperBoxForeImage.getName());
            }
            // A selectedBoxID of -1 after the step above takes the no-argument setUnitText path
            // instead of looking up a unit.
            if (sandboxUnits.selectedBoxID != -1) {
                sandboxUnits.tableUi.setUnitText(UnitXml.getUnitXmlFromXmlId(sandboxUnits.selectedUnitXmlID));
            } else {
                sandboxUnits.tableUi.setUnitText();
            }
        }
    }

    private boolean isThisBoxDlcLocked(Image upperBoxForeImage) { //Returns true if is paywalled and false if you bought it
        return getUnitXmlFromBoxImage(upperBoxForeImage).isUnitDlcPayWallLocked();
    }

    private UnitXml getUnitXmlFromBoxImage(Image upperBoxForeImage) { //This gets the unit of the box clicked for the current country
        // The box ID maps to a unit XML ID through the screen's current country, so the same box
        // position can give a different unit per country.
        return UnitXml.getUnitXmlFromXmlId(UnitXml.getUnitXmlIdFromBoxId(getBoxId(upperBoxForeImage), sandboxUnits.country_));
    }

    int getBoxId(Image upperBoxForeImage) {
        return Integer.parseInt(upperBoxForeImage.getName());
    }

}
