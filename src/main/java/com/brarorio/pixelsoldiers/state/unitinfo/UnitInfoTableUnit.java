/*
 * Builds the unit panel of the info window, with a title, stats and description taken from
 * UnitInfoText, returned inside a scroll pane. buildTable stores its inputs in fields first
 * because the text getters read them. A click on the title opens a rename box through
 * UnitInfoUnitTableEvents, which reads the name component, the title label and getTitleText, so
 * those stay package-visible.
 */
package com.brarorio.pixelsoldiers.state.unitinfo;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.reference.unitinfotext.UnitInfoText;
import com.brarorio.pixelsoldiers.unit.UnitNameComponent;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class UnitInfoTableUnit extends UnitInfoTableInner {

    private UnitXml unitXml;
    UnitNameComponent unitNameComponentWhichMightBeNull;
    private int currentHP;
    private UnitInfoText unitInfo;
    Label labelStatsTitle;

    public WidgetGroup buildTable(UnitXml unitXml, int currentHP, UnitNameComponent unitNameComponentWhichMightBeNull) {
        this.unitXml = unitXml;
        this.unitNameComponentWhichMightBeNull = unitNameComponentWhichMightBeNull;
        this.currentHP = currentHP;

        // Must exist before the stats and description getters below call into it.
        unitInfo = new UnitInfoText();

        labelStatsTitle = new Label(getTitleText(), labelStyle());
        labelStatsTitle.setWrap(true);
        labelStatsTitle.setAlignment(Align.center);
        Table titleLabel = new TableOp();
        titleLabel.add(labelStatsTitle).growX();
        titleLabel.setBackground(Assets.parchmentPatchFullScreen);
        titleLabel.setName("Title");

        Label labelStats = new Label(getStatsText(), labelStyle());

        Label labelUnitInfo = new Label(getDescriptionText(), labelStyle());
        labelUnitInfo.setWrap(true);

        TableOp output = new TableOp();
        addToTable(titleLabel, labelStats, labelUnitInfo, output);

        // Attached only after labelStatsTitle exists, since the listener is added to that label.
        setupNameChangeEventForTitle();

        return new ScrollPaneJp(output);
    }

    private Label.LabelStyle labelStyle() {
        return Styles.labelStyles.getLabelStyleOp();
    }


    /**
     * A null unitXml yields empty stats and description text instead of an exception.
     */
    private String getDescriptionText() {
        String output = "";

        if (unitXml != null) {
            output = unitInfo.getDescription(unitXml);
        }

        return output;
    }

    private String getStatsText() {
        String output = "";

        if (unitXml != null) {
            output = unitInfo.getStatsString(unitXml, currentHP);
        }

        return output;
    }

    /**
     * The name component's display name comes before the XML display name, so a renamed unit shows
     * its own name; with neither, the title is empty.
     */
    String getTitleText() {
        String output = "";

        if (unitNameComponentWhichMightBeNull != null) {
            output = unitNameComponentWhichMightBeNull.getDisplayName();
        } else if (unitXml != null) {
            output = unitXml.getDisplayName();
        }

        return output;
    }

    private void setupNameChangeEventForTitle() {
        labelStatsTitle.addListener(new UnitInfoUnitTableEvents(this).getUnitDisplayNameChangeEvent());
    }

}
