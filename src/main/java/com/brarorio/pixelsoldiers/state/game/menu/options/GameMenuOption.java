/*
 * Base class for one entry in the options menu. addToTable creates the subclass's widget, captions
 * it from getButtonText and hands itself to the widget for placement. getEvent supplies the action
 * the widget runs when used. That action plays the click sound, lets the subclass apply the
 * change, then re-reads the caption so the button shows the new state. The widget field is set
 * only by addToTable, so caption updates before that are ignored.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options;

import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget;
import com.brarorio.pixelsoldiers.state.message.EventJp;

public abstract class GameMenuOption {

    private OptionWidget widget;


    protected abstract OptionWidget newOptionWidget();

    public abstract String getButtonText();

    public abstract String getLabelText();

    public abstract boolean isChecked();

    //flags is one of the ActivationCode values
    protected abstract void activateOption(int flags);

    /**
     * Each call replaces the stored widget, so later caption updates go only to the most recently
     * added widget.
     */
    public void addToTable(TableOp table){
        widget = newOptionWidget();
        widget.setText(getButtonText());
        widget.addToTable(table, this);
    }

    /**
     * The caption is fetched again after activateOption, because the option's state may have
     * changed. For example, a toggle should show its new value.
     */
    public EventJp getEvent(final int flags){
        return ()-> {
            Assets.playSound(Assets.clickSound);
            activateOption(flags);
            setButtonText(getButtonText());
        };
    }

    /**
     * Null until addToTable has run; such calls are silently skipped.
     */
    protected void setButtonText(String text){
        if(widget!=null){
            widget.setText(text);
        }
    }
}
