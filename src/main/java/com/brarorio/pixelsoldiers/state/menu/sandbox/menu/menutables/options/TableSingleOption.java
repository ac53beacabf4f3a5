/*
 * A parchment-backed panel for one adjustable sandbox setting: a centred title, then a row with a
 * left arrow, a value label and a right arrow, then a dashed separator. The panel changes no
 * setting itself. Each arrow click plays a sound and hands the side pressed, the panel and the
 * options object given at construction to the handler installed with setEvent. Callers write the
 * shown value into label, both at first and after every press.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;

class TableSingleOption extends Table {

    private static final String LINE_SEPARATOR = "- --------- - --------- -";

    /**
     * Only the left code is visible to the package, so handlers test for it and treat any other
     * value as the right arrow.
     */
    static final int PRESSED_LEFT = 0;
    private static final int PRESSED_RIGHT = 1;

    Label label;
    /**
     * Null until setEvent is called, so setEvent must come before the first arrow click.
     */
    private TableSingleOptionEvent buttonPressEvent;
    private OptionsChosen_Sandbox_Op optionsChosenSandbox;

    TableSingleOption(final OptionsChosen_Sandbox_Op optionsChosenSandbox, String title){
        this.optionsChosenSandbox = optionsChosenSandbox;
        // Cells default to 100 tall; the title row overrides this with 40 and the separator row
        // with 20.
        defaults().height(100.0f);
        add(getTitleLabel(title)).expandX().fillX().colspan(3).height(40.0f);
        row();
        add(getButtonLeft()).width(100.0f);
        add(getLabel()).expandX().fillX();
        add(getButtonRight()).width(100.0f);
        row();
        add(getUnderLabel()).expandX().fillX().colspan(3).height(20.0f).padTop(10.0f);

        setBackground(Assets.parchmentPatch);
    }

    void setEvent(TableSingleOptionEvent tableSingleOptionEvent){
        this.buttonPressEvent = tableSingleOptionEvent;
    }

    private Label getUnderLabel(){
        Label label = new Label(LINE_SEPARATOR, Styles.labelStyles.getLabelStyle());
        label.setWrap(true);
        label.setAlignment(Align.center);
        return label;
    }

    private Label getTitleLabel(String title){
        Label label = new Label(title, Styles.labelStyles.getLabelStyle());
        label.setWrap(true);
        label.setAlignment(Align.center);
        return label;
    }

    private Label getLabel(){
        // Assigns the label field as a side effect, so label is set once the constructor returns;
        // it starts empty until the caller sets its text.
        label = new Label("", Styles.labelStyles.getLabelStyle());
        label.setWrap(true);
        label.setAlignment(Align.center);
        return label;
    }

    private TextButtonJP getButtonLeft(){
        TextButtonJP buttonLeft = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyleHidden());
        // Captured because inside the listener, this would refer to the ClickListener rather than
        // the panel.
        final TableSingleOption optionTable = this;
        buttonLeft.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                buttonPressEvent.pressed(PRESSED_LEFT, optionTable, optionsChosenSandbox);
            }
        });
        return buttonLeft;
    }

    private TextButtonJP getButtonRight(){
        TextButtonJP buttonRight = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyleHidden());
        final TableSingleOption optionTable = this;
        buttonRight.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                buttonPressEvent.pressed(PRESSED_RIGHT, optionTable, optionsChosenSandbox);
            }
        });
        return buttonRight;
    }
}
