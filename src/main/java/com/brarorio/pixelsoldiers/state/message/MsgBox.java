/*
 * Holds the settings for one message box and builds its scene2d layout into a MessageState's
 * stage. The setters fill in type, text, button labels, callbacks and flags, and buildMsgBox then
 * reads them once to create the buttons row and the container. Every close path first runs the
 * caller's ok or no callback, then posts CloseMsgBox through SortingOffice. Two static lists act
 * as a shared queue for all code: plain strings wait until the button styles are loaded, and
 * convertAnyMsgBoxTextsToMsgBox then turns them into MsgBox objects in the box list.
 */
package com.brarorio.pixelsoldiers.state.message;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.buttons.OpButton;
import com.brarorio.operational.ui.custommsgbox.TouchOverlay;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.ButtonEvent;
import com.brarorio.pixelsoldiers.state.message.labeltable.MsgBoxLabelTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class MsgBox {
    public int msgBoxType;
    public String message;
    public static final int BUTTON_OK = 0;
    public static final int BUTTON_CANCEL = 1;
    private OpButton okButton;
    private OpButton cancelButton;
    private TableOp table = new TableOp();
    private TableOp tableContainer = new TableOp();
    private float widthOverride = 0;
    private TextButton.TextButtonStyle okButtonTextButtonStyle;
    public static final int TYPE_OK_ONLY = 0;
    public static final int TYPE_YES_NO = 1;
    public static final int TYPE_OK_CANCEL = 2;
    public static final int TYPE_INPUT_BOX = 3;
    public static final int TYPE_DLC = 4;
    public static final int TYPE_CUSTOM_TABLE = 5;
    private EventJp okButtonEvent, noButtonEvent;
    private String okButtonText, noButtonText;
    /**
     * Static, so a change made through increaseButtonHeightBy applies to every MsgBox and persists
     * for the rest of the run.
     */
    public static float BUTTONS_H = 100;
    private MsgBoxLabelTable msgBoxLabelTable;
    MessageState messageState;
    public int maxInputBoxStringLength;
    public int horizontalAlignment = Align.left, verticalAlignment = Align.top;
    private boolean countDown = false;
    public Sound closeSound = Assets.clickSound;
    /**
     * A shared queue of pending boxes; it is returned as the live list by
     * getMessageBoxMessagesStatic.
     */
    private static final ArrayList<MsgBox> messageBoxMessagesStatic = new ArrayList<>();
    private boolean scroll = true;
    private MsgBoxCloseEvent closeEventType = MsgBoxCloseEvent.BUTTONS_ONLY;
    /**
     * Holds texts queued before the styles exist; they stay here until
     * convertAnyMsgBoxTextsToMsgBox succeeds.
     */
    private static final ArrayList<String> messageBoxTextsStatic = new ArrayList<>();
    /**
     * Defaults to 0, so every box that was never given an id matches a lookup for 0.
     */
    private int id = 0;
    public Image dlcImage;

    public MsgBox() {
        setDefaults();
    }

    /**
     * The supplied table is shown as it is; buildMsgBox skips building and skips the parchment
     * background for this type.
     */
    public MsgBox(TableOp table) {
        setDefaults();
        msgBoxType = MsgBox.TYPE_CUSTOM_TABLE;
        setTable(table);
    }

    public MsgBox(int msgBoxType) {
        setDefaults();
        this.msgBoxType = msgBoxType;
    }

    public MsgBox(String message) {
        setDefaults();
        setMessage(message);
    }

    /**
     * True only when the OK button style can be read; an exception, such as a NullPointerException
     * while the styles holder is still null, is treated as not ready.
     */
    private static boolean isInitialized() {
        boolean is = false;
        try {
            if (Styles.textButtonStyles.getTextButtonStyleOp() != null) {
                is = true;
            }
        } catch (Exception e) {

        }
        return is;
    }

    /**
     * A linear scan of the queued boxes, returning on the first box with this id.
     */
    public static boolean isAnyStaticMessageBoxMatchId(int id) {
        for (int i = 0; i < messageBoxMessagesStatic.size(); i++) {
            if (id == messageBoxMessagesStatic.get(i).getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Use this any class that needs to send a text msgbox
     *
     * @param str text
     */
    public static void addStaticMessageBox(String str) {
        // Only stores the text; it becomes a box when convertAnyMsgBoxTextsToMsgBox runs after the
        // styles are ready.
        messageBoxTextsStatic.add(str);
    }

    public static void addStaticMessageBox(MsgBox msgBox) {
        messageBoxMessagesStatic.add(msgBox);
    }

    public static void addStaticMessageBoxMinimizingAnyRunningMsgBox(MsgBox msgBox) {
        // The box is queued first, and then a minimize request is posted for whichever box is
        // currently showing.
        messageBoxMessagesStatic.add(msgBox);
        minimizeAnyRunningMsgBoxes();
    }

    /**
     * Returns the list itself, not a copy, so callers that remove from it change the shared queue.
     */
    public static ArrayList<MsgBox> getMessageBoxMessagesStatic() {
        return messageBoxMessagesStatic;
    }

    public static void convertAnyMsgBoxTextsToMsgBox() {
        // Conversion waits because setDefaults reads the button style; if it is not ready, the
        // texts stay queued for a later call.
        if (!isInitialized()) {
            return;
        }
        for (int i = 0; i < messageBoxTextsStatic.size(); i++) {
            addStaticMessageBox(new MsgBox(messageBoxTextsStatic.get(i)));
        }
        // Cleared only after every text is converted, so the queue order carries over into the box
        // list.
        messageBoxTextsStatic.clear();
    }

    private void setDefaults() {
        msgBoxLabelTable = new MsgBoxLabelTable(this);
        msgBoxType = TYPE_OK_ONLY;
        // This is the read that fails before styles load, which is why texts are queued and
        // checked with isInitialized.
        okButtonTextButtonStyle = Styles.textButtonStyles.getTextButtonStyleOp();
        horizontalAlignment = Align.left;
        verticalAlignment = Align.top;
        okButton = getOkButton();
        okButton.setWrap(true);
        cancelButton = getCancelButton();
        cancelButton.setWrap(true);
        okButtonText = "";
        noButtonText = "";
        maxInputBoxStringLength = 99;
        countDown = false;
    }

    private OpButton getCancelButton() {
        return new OpButton(Strings.Cancel()) {
        };
    }

    private OpButton getOkButton() {
        return new OpButton(Strings.Ok()) {
        };
    }

    public void setCloseSound(Sound closeSound) {
        this.closeSound = closeSound;
    }

    public void setUseTouchToClose(MsgBoxCloseEvent closeEventType) {
        this.closeEventType = closeEventType;
    }

    /**
     * Each call returns a new lambda; the caller's ok callback runs before the close post, so it
     * still sees the open box.
     */
    public EventJp getOkAndCloseMsgEvent() {
        return () -> {
            if (okButtonEvent != null) {
                okButtonEvent.triggered();
            }
            SortingOffice.getInstance().sendPost(new Posts.CloseMsgBox());
        };
    }

    /**
     * Shared by the cancel button, the touch overlay, the countdown timeout and the debug skip.
     */
    public EventJp getCancelAndCloseMsgEvent() {
        return () -> {
            if (noButtonEvent != null) {
                noButtonEvent.triggered();
            }
            SortingOffice.getInstance().sendPost(new Posts.CloseMsgBox());
        };
    }

    public static void closeAnyRunningMsgBoxes() {
        SortingOffice.getInstance().sendPost(new Posts.CloseMsgBox());
    }

    public static void minimizeAnyRunningMsgBoxes() {
        SortingOffice.getInstance().sendPost(new Posts.MinimizeMsgBox());
    }

    /**
     * Package-private and called from MessageState.setMsgBox; every setter must be applied before
     * this, since type, texts and alignment are read here once.
     */
    void buildMsgBox(MessageState messageState) {
        this.messageState = messageState;
        ButtonEvent.setEventWithClickSound(okButton, getOkAndCloseMsgEvent());
        ButtonEvent.setEventWithClickSound(cancelButton, getCancelAndCloseMsgEvent());
        // A fresh container on each build keeps a rebuilt box from holding the previous table.
        tableContainer = new TableOp();
        tableContainer.setFillParent(true);
        if (msgBoxType != TYPE_CUSTOM_TABLE) {
            table = new TableOp();
            buildTable();
            table.setBackground(Assets.parchmentButtonPatch);
        }
        tableContainer.padTop(20);
        tableContainer.padBottom(20);
        addTableContainerToStage();
    }

    private void addTableContainerToStage() {
        tableContainer.add(table);
        if (msgBoxType == TYPE_INPUT_BOX) {
            tableContainer.align(Align.top).pad(10);
        }
        // The overlay is added before the container, so it sits below the box in actor order and
        // touches on the box reach its buttons first.
        if (closeEventType == MsgBoxCloseEvent.CLOSE_TOUCH_ANYWHERE) {
            addTouchToCloseUnderlay();
        }
        messageState.getStage().addActor(tableContainer);
    }

    private void addTouchToCloseUnderlay() {
        // Plays the configured close sound, then closes through the cancel path, so a tap outside
        // counts as No or Cancel.
        TouchOverlay touchOverlay = new TouchOverlay(() -> {
            Assets.playSound(closeSound);
            getCancelAndCloseMsgEvent().triggered();
        });
        touchOverlay.addToStage(messageState.getStage());
        messageState.getStage().addActor(touchOverlay);
    }

    public void setTable(TableOp table) {
        this.table = table;
    }

    private void buildTable() {
        Table msgTable = msgBoxLabelTable.build(verticalAlignment, horizontalAlignment);
        table.add(msgTable).grow();
        table.row();
        table.add(addButtonsMsgBox()).growX();
    }

    /**
     * The switch fixes which buttons appear and their default labels; the custom texts set
     * afterwards replace those labels. A type matched by no case, such as the custom-table type,
     * gets an empty buttons row.
     */
    private TableOp addButtonsMsgBox() {
        TableOp buttonsTable = new TableOp();
        okButton.setStyle(okButtonTextButtonStyle);
        buttonsTable.setBackground(Assets.parchmentPatchMsgBox);
        buttonsTable.defaults().grow();
        switch (msgBoxType) {
            case TYPE_OK_ONLY:
                buttonsTable.addNormalHeight(okButton);
                break;
            case TYPE_OK_CANCEL:
            case TYPE_INPUT_BOX:
                okButton.setText(Strings.Ok());
                cancelButton.setText(Strings.Cancel());
                buttonsTable.addNormalHeight(okButton);
                buttonsTable.addNormalHeight(cancelButton);
                break;
            case TYPE_YES_NO:
            case TYPE_DLC:
                // Both texts default to "", so a DLC box with no custom texts matches here and
                // shows only the No button.
                if (msgBoxType == TYPE_DLC && okButtonText.contentEquals(noButtonText)) {
                    cancelButton.setText(Strings.No());
                    buttonsTable.addNormalHeight(cancelButton);
                } else {
                    okButton.setText(Strings.Yes());
                    cancelButton.setText(Strings.No());
                    buttonsTable.addNormalHeight(okButton);
                    buttonsTable.addNormalHeight(cancelButton);
                }
                break;
        }
        // A non-empty custom text overrides the label from the switch; for example,
        // setOkButtonText("Buy") turns Yes into Buy.
        if (!okButtonText.contentEquals("")) {
            okButton.setText(okButtonText);
        }
        if (!noButtonText.contentEquals("")) {
            cancelButton.setText(noButtonText);
        }
        return buttonsTable;
    }

    public void setDLCImage(Image image) {
        this.dlcImage = image;
    }

    public void setOkButtonEvent(EventJp okButtonEvent) {
        this.okButtonEvent = okButtonEvent;
    }

    public void setNoButtonEvent(EventJp noButtonEvent) {
        this.noButtonEvent = noButtonEvent;
    }

    public void setInputBoxTextFieldText(String text) {
        msgBoxLabelTable.setInputBoxTextFieldText(text);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgBoxType(int msgBoxType) {
        this.msgBoxType = msgBoxType;
    }

    public void setOkButtonText(String okButtonText) {
        this.okButtonText = okButtonText;
    }

    public void setNoButtonText(String noButtonText) {
        this.noButtonText = noButtonText;
    }

    public void setMaxInputBoxStringLength(int maxInputBoxStringLength) {
        this.maxInputBoxStringLength = maxInputBoxStringLength;
    }

    /**
     * Trims one trailing space, then truncates: "hello " with a maximum of 3 becomes "hello" and
     * then "hel".
     */
    public String getInputBoxText() {
        String str = msgBoxLabelTable.getTextFieldText();
        str = removeTrailingSpacesFromInputtedText(str);
        str = compactInputtedText(str);
        return str;
    }

    public String compactInputtedText(String str) {
        // Empty input is returned unchanged; otherwise the text is cut to at most
        // maxInputBoxStringLength characters.
        if (!str.contentEquals("")) {
            str = str.substring(0, Math.min(str.length(), maxInputBoxStringLength));
        }
        return str;
    }

    private String removeTrailingSpacesFromInputtedText(String str) {
        if (!str.contentEquals("")) {
            // Only a single trailing space is removed; "ab  " becomes "ab ".
            if (str.charAt(str.length() - 1) == ' ') {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public void setOkButtonStyle(TextButton.TextButtonStyle okButtonTextButtonStyle) {
        this.okButtonTextButtonStyle = okButtonTextButtonStyle;
    }

    public void setWidthOverride(float width) {
        widthOverride = width;
    }

    public void setTextAlignment(int textAlignmentHorizontal, int textAlignmentVertical) {
        horizontalAlignment = textAlignmentHorizontal;
        verticalAlignment = textAlignmentVertical;
    }

    public void increaseButtonHeightBy(int amt) {
        BUTTONS_H += amt;
    }

    /**
     * When enabled, MessageState feeds the countdown every frame and cancels the box once it ends.
     */
    public void addCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    boolean isCountdown() {
        return countDown;
    }

    /**
     * Receives the remaining seconds as text from UpdateCountDownMsgBox on each update.
     */
    void updateCountdownText(String extraText) {
        msgBoxLabelTable.addExtraText(extraText);
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gives the stage's scroll focus and, if the label table has a text field, its keyboard focus
     * to the label table; each step is skipped if the label table is null.
     */
    public void setInputFocus(Stage stage) {
        setScrollFocus(stage);
        setTextBoxFocus(stage);
    }

    private void setScrollFocus(Stage stage) {
        if (msgBoxLabelTable != null) {
            msgBoxLabelTable.setScrollFocus(stage);
        }
    }

    private void setTextBoxFocus(Stage stage) {
        if (msgBoxLabelTable != null) {
            msgBoxLabelTable.setKeyboardFocusIfContainsTextField(stage);
        }
    }
}
