/*
 * Builds a unit info window and shows it as a message box. buildNewTable lays the unit panel and,
 * when there is weapon text, the weapon panel side by side on parchment, with a close button
 * spanning the row below, and centres this in a fill-parent table added to itself.
 * makeAndShowMsgBox then wraps this object in a MsgBox, shows it while minimizing any running box
 * and plays the paper sound. The close button closes through a CloseMsgBox post sent via the
 * SortingOffice singleton, so it holds no reference to the box.
 */
package com.brarorio.pixelsoldiers.state.unitinfo;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.custommsgbox.CustomMessageBoxTable;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.UnitNameComponent;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class UnitInfoTableGlobal extends CustomMessageBoxTable {

    public UnitInfoTableGlobal() {

    }

    /**
     * The name component may be null; the unit panel then titles the window from the unit XML's
     * display name.
     */
    public void buildNewTableAndShowMsgBox(UnitXml unitXml, int currentHp, UnitNameComponent unitNameComponentWhichMightBeNull) {
        buildNewTable(unitXml, currentHp, unitNameComponentWhichMightBeNull);
        makeAndShowMsgBox();
    }

    public void buildNewTableAndShowMsgBox(UnitXml unitXml, int currentHp) {
        buildNewTable(unitXml, currentHp, null);
        makeAndShowMsgBox();
    }

    private void makeAndShowMsgBox() {
        MsgBox msgBox = new MsgBox(this);
        msgBox.setCloseSound(Assets.paperSound);
        MsgBox.addStaticMessageBoxMinimizingAnyRunningMsgBox(msgBox);
        Assets.playSound(Assets.paperSound);
    }

    private void buildNewTable(UnitXml unitXml, int currentHP, UnitNameComponent unitNameComponentWhichMightBeNull) {
        UnitInfoTableWeapon unitInfoTableWeapon = new UnitInfoTableWeapon();

        WidgetGroup unitTableUnit = getNewTableUnit(unitXml, currentHP, unitNameComponentWhichMightBeNull);
        // Building the weapon table first gives unitInfoTableWeapon its unitXml, which
        // isStatsLengthOverZero reads below.
        WidgetGroup unitTableWeapon = getNewTableWeapon(unitXml, unitInfoTableWeapon);

        TableOp output = new TableOp(Assets.skin);
        output.defaults().pad(10f);
        output.background(Assets.parchmentPatch);

        output.add(unitTableUnit).grow();

        // Units whose weapon stats text is empty get only the unit panel.
        if (unitInfoTableWeapon.isStatsLengthOverZero()) {
            output.add(unitTableWeapon).grow();
        }

        // A span of two columns lets the close button stretch under both the unit and weapon
        // panels.
        output.row().colspan(2);

        TextButtonJP closeButton = getCloseButton();

        output.addShortHeight(closeButton).growX();

        Table table = new Table(Assets.skin);
        // fillParent plus expand keeps the parchment table centred in the window.
        table.setFillParent(true);
        table.add(output).expand();
        this.addOp(table);

    }

    private static TextButtonJP getCloseButton() {
        TextButtonJP closeButton = new TextButtonJP(Strings.CloseWindow(), Styles.textButtonStyles.getTextButtonStyle());

        closeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                TextButtonJP.playClickedSound();
                SortingOffice.getInstance().sendPost(new Posts.CloseMsgBox());
            }
        });

        return closeButton;
    }

    private static WidgetGroup getNewTableWeapon(UnitXml unitXml, UnitInfoTableWeapon unitInfoTableWeapon) {
        return unitInfoTableWeapon.buildTable(unitXml);
    }

    private static WidgetGroup getNewTableUnit(UnitXml unitXml, int currentHP, UnitNameComponent unitNameComponentWhichMightBeNull) {
        UnitInfoTableUnit unitInfoTableUnit = new UnitInfoTableUnit();
        return unitInfoTableUnit.buildTable(unitXml, currentHP, unitNameComponentWhichMightBeNull);
    }

}
