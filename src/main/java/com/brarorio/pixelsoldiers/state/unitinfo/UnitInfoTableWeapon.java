/*
 * Builds the weapon panel of the unit info window and returns it in a scroll pane. The title is
 * the weapon name mapped from the unit type number and run through attemptTranslate. Stats and
 * description come from UnitInfoText. isStatsLengthOverZero lets the window decide whether to show
 * this panel; it recomputes the stats from the stored unitXml, so it is false before buildTable
 * runs or when unitXml is null.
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
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class UnitInfoTableWeapon extends UnitInfoTableInner {

    private UnitXml unitXml;
    private UnitInfoText unitInfo;

    public WidgetGroup buildTable(UnitXml unitXml) {
        unitInfo = new UnitInfoText();
        this.unitXml = unitXml;
        Label labelWeaponTitle = new Label(getWeaponTitleText(), getLabelStyle());
        labelWeaponTitle.setWrap(true);
        labelWeaponTitle.setAlignment(Align.top);
        Table titleLabel = new TableOp();
        titleLabel.add(labelWeaponTitle).growX();
        titleLabel.setBackground(Assets.parchmentPatchFullScreen);

        Label labelWeaponStats = new Label(getWeaponStatsText(), getLabelStyle());
        labelWeaponStats.setAlignment(Align.top);

        Label labelWeaponInfo = new Label(getWeaponDescriptionText(), getLabelStyle());
        labelWeaponInfo.setWrap(true);
        // The first argument places the text block in the centre of the label, and the second
        // left-aligns its wrapped lines.
        labelWeaponInfo.setAlignment(Align.center, Align.left);

        TableOp output = new TableOp();
        addToTable(titleLabel, labelWeaponStats, labelWeaponInfo, output);

        return new ScrollPaneJp(output);
    }

    private Label.LabelStyle getLabelStyle() {
        return Styles.labelStyles.getLabelStyleOp();
    }


    private String getWeaponTitleText() {
        String output = "";

        if (unitXml != null) {
            // unitTypeInt maps to a weapon name, and the value returned by attemptTranslate
            // becomes the title.
            output = UnitTypeXml.getWeaponStringFromType(unitXml.unitTypeInt);

            Strings.attemptTranslate(output);

            output = Strings.attemptTranslate(output);
        }
        return output;
    }

    private String getWeaponStatsText() {
        String output = "";

        if (unitXml != null) {
            output = unitInfo.getStatsStringWeapon(unitXml);
        }

        return output;
    }

    private String getWeaponDescriptionText() {
        String output = "";

        if (unitXml != null) {
            output = unitInfo.getDescriptionWeapon(unitXml);
        }

        return output;
    }

    /**
     * Recomputes the stats text on every call instead of caching it.
     */
    public boolean isStatsLengthOverZero() {
        return getWeaponStatsText().length() > 0;
    }
}
