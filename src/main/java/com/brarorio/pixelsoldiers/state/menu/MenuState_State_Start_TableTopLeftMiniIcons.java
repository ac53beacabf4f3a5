/*
 * Builds a full-screen table of language buttons in the top-left corner, shown only when the game
 * supports more than one language and the promo flag is off. `buildLanguagesTable` walks
 * `Language.LANGUAGES`, adds a tiny button for each supported id and starts a new row after every
 * four. A click on a different language calls `changeLanguageButtonPress`. That method stores the
 * new language, shows a notice if its translation is in progress, and re-enters the menu state so
 * the stage is rebuilt with the new strings.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.game.GameXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_Start_TableTopLeftMiniIcons {
    public TableOp tableContainer;
    private static final int NUM_LANGUAGE_BUTTONS_PER_ROW = 4;
    MenuState menuState;

    MenuState_State_Start_TableTopLeftMiniIcons(MenuState menuState) {
        this.menuState = menuState;
        tableContainer = new TableOp(Assets.skin);
        tableContainer.setFillParent(true);
        if (!GameJP.getDebugJP().isHidePlayButtonsForPromo()) {
            if (isMultiLanguage()) {
                // The table is anchored top-left and padded by the screen-adapted buffer used
                // between UI elements.
                tableContainer.add(buildLanguagesTable()).top().left().expand().pad(TableOp.getScreenAdaptedBufferBetweenUiElements());
            }
        }
    }

    private boolean isMultiLanguage() {
        return GameXml.numLanguagesSupported() > 1;
    }

    private Table buildLanguagesTable() {
        TableOp table = new TableOp(Assets.skin);
        table.defaults().space(TableOp.getScreenAdaptedBufferBetweenUiElements()); // we add space in between the buttons
        // `colNum` counts only supported languages, so skipped ones leave no gaps. With 6
        // supported languages, the row break happens before the fifth button, giving rows of 4 and
        // 2.
        int colNum = 0;
        for (int i = 0; i < Language.LANGUAGES.length; i++) {
            int languageId = Language.LANGUAGES[i].getId();
            if (GameXml.isLanguageSupported(languageId)) {
                if (colNum == NUM_LANGUAGE_BUTTONS_PER_ROW) {
                    table.row();
                    colNum = 0;
                }
                table.addTinySized(getLanguageButton(languageId, Language.getButtonStyle(languageId)));
                colNum++;
            }
        }
        return table;
    }

    private TextButtonJP getLanguageButton(int languageId, TextButton.TextButtonStyle textButtonStyle) {
        // The button has no text; its appearance comes entirely from the language-specific style.
        TextButtonJP languageButton = new TextButtonJP("", textButtonStyle);
        languageButton.addListener(getLanguageButtonListener(languageId));
        return languageButton;
    }

    private ClickListener getLanguageButtonListener(int languageId) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                int currentLanguage = Language.getLanguage();
                int newLanguage = languageId;
                // Clicking the language already in use only plays the click sound; nothing is
                // stored or rebuilt.
                if (currentLanguage != newLanguage) {
                    changeLanguageButtonPress(newLanguage);
                }
            }
        };
    }

    @SuppressWarnings("unused")
    private void openTranslationMsgBox(int newLanguage) {
        String startLanguageText = Language.getLanguageTextFromLanguageId(Language.getLanguage());
        String endLanguageText = Language.getLanguageTextFromLanguageId(newLanguage);
        String quesitonText = Language.getMsgBoxLanguageChangeQuestionText(startLanguageText, endLanguageText);
        MsgBox msgBox = new MsgBox(quesitonText);
        msgBox.setOkButtonEvent(() -> changeLanguageButtonPress(newLanguage));
        msgBox.setMsgBoxType(2);
        MsgBox.addStaticMessageBox(msgBox);
    }

    /**
     * The language is stored and the in-progress notice is shown only when it actually changes,
     * but the menu state is re-entered every time this method is called.
     */
    private void changeLanguageButtonPress(int newLanguage) {
        int currentLanguage = Language.getLanguage();
        if (currentLanguage != newLanguage) {
            Language.setLanguage(newLanguage);
            showLanguageIsInProgressMsgBox(newLanguage);
        }
        menuState.stateManager.changeState(menuState.stateManager.menuState); // refresh stage to change language.
    }

    private void showLanguageIsInProgressMsgBox(int newLanguage) {
        // The notice is shown only for languages whose translation is marked as in progress, using
        // a default message box with the localized text.
        if (Language.isTranslationInProgress(newLanguage)) {
            MsgBox msgBox = new MsgBox();
            msgBox.setMessage(Strings.LanguageTranslationInProgress());
            MsgBox.addStaticMessageBox(msgBox);
        }
    }
}
