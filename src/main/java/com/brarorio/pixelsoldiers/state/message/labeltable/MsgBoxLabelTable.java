/*
 * Builds the body of a message box as a scene2d table from the MsgBox given at construction. The
 * body can start with a DLC image, then holds a word-wrapped label inside a pane that scrolls only
 * vertically, and for an input box adds a text field row beneath. build copies the message and
 * type and creates label and scrollPane, so it must run before addExtraText or the focus methods.
 * Text field work is delegated to a TextFieldComponent created along with the table.
 */
package com.brarorio.pixelsoldiers.state.message.labeltable;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.state.message.labeltable.component.TextFieldComponent;

public class MsgBoxLabelTable extends TableOp {

    private Label label;
    private ScrollPane scrollPane;
    private String message;
    private final TextFieldComponent textFieldComponent = new TextFieldComponent();
    private int msgBoxType;
    private final MsgBox msgBox;

    public MsgBoxLabelTable(MsgBox msgBox) {
        super(Assets.skin);
        this.msgBox = msgBox;
    }

    /**
     * Message and type are read from the MsgBox at call time; the two alignment arguments go
     * straight to the label's setAlignment.
     */
    public Table build(int alignmentGdx, int alignmentWrappedLabel) {
        this.message = msgBox.message;
        this.msgBoxType = msgBox.msgBoxType;

        this.setBackground(Assets.parchmentPatchBorderless);

        // type 4: message box showing a DLC image
        if (msgBoxType == 4) {
            Image dlcImage = msgBox.dlcImage;
            dlcImage.setScaling(Scaling.fit);
            // The image sits in the same row, to the left of the scroll pane; fit scaling keeps
            // its aspect ratio inside a minimum of 30% virtual width by 80% virtual height.
            this.add(dlcImage).minWidth(ResKt.getVirtualPercentWidth(0.3f)).minHeight(ResKt.getVirtualPercentHeight(0.8f)).grow();

        }

        label = buildTextLabel(alignmentGdx, alignmentWrappedLabel);

        final TableOp innerTable = new TableOp(Assets.skin);
        innerTable.add(label).pad(10f).minWidth(getMinLabelWidth()).minHeight(getMinLabelHeight()).grow();

        scrollPane = buildScrollPane(innerTable);
        this.add(scrollPane).grow();

        // type 3: input box
        if (msgBoxType == 3) {
            // Starting a new row places the text field under the message instead of beside it.
            this.row();
            addTextFieldToMsgBox(this);
        }
        return this;
    }

    private ScrollPane buildScrollPane(Table label) {
        ScrollPane scrollPane = new ScrollPaneJp(label, Styles.scrollPaneStyleNoBackGround);
        // With horizontal scrolling off, the wrapped label takes the pane's width and only grows
        // downward.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }

    private Label buildTextLabel(int alignmentHorizontal, int alignmentVertical) {
        Label msgBoxLabel = new Label(message, Styles.labelStyles.getLabelStyleOp());
        msgBoxLabel.setAlignment(alignmentHorizontal, alignmentVertical);
        msgBoxLabel.setWrap(true);

        return msgBoxLabel ;
    }

    public void addExtraText(String extraText) {
        // Rebuilt from the stored message, so each call replaces the previous extra text: "A" then
        // "B" shows the message, a blank line and "B".
        label.setText(message + "\n\n" + extraText);
    }

    private float getMinLabelHeight() {
        // Input boxes drop the label's minimum height to 2 so it does not reserve 30% of the
        // virtual height above the field.
        if (msgBoxType == 3) {
            return 2f;
        }

        return ResKt.getVirtualPercentHeight(0.3f);
    }

    private float getMinLabelWidth() {
        return ResKt.getVirtualPercentWidth(0.5f);
    }

    private void addTextFieldToMsgBox(Table inputBoxTable) {
        textFieldComponent.addTextFieldToMsgBox(inputBoxTable, msgBox);
    }

    public String getTextFieldText() {
        return textFieldComponent.getTextFieldText();
    }

    public void setInputBoxTextFieldText(String inputBoxText) {
        textFieldComponent.setInputBoxTextFieldText(inputBoxText);
    }

    public void setScrollFocus(Stage stage) {
        if (scrollPane != null) {
            stage.setScrollFocus(scrollPane);
        }
    }

    public void setKeyboardFocusIfContainsTextField(Stage stage) {
        // Only input boxes ever get a text field added in build.
        if (textFieldComponent != null && msgBoxType == 3) {
            textFieldComponent.setKeyboardFocus(stage);
        }
    }
}
