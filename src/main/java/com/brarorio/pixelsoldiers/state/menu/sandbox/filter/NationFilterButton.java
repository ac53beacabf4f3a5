/*
 * Builds a sandbox button that steps through a list of nation filters for one team. Each enabled
 * click plays the click sound, advances the NationFilterList, shows the new entry's text on the
 * button and hands a filter to NationFilterEvent, which resets that team's sandbox unit list.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;

public class NationFilterButton
{
    private final NationFilterList nationFilterList;

    // button
    public TextButtonJP nationButton;

    // handles the click by resetting the sandbox unit list
    private final NationFilterEvent nationFilterEvent;

    public NationFilterButton(MenuState_State_Sandbox sandbox, int nationFilterType, int team1Or2)
    {
        this.nationFilterList = new NationFilterList(nationFilterType);
        this.nationFilterEvent = new NationFilterEvent(sandbox, team1Or2);
        // Runs last because the button's first label is read from nationFilterList, which must
        // already exist.
        this.setupUnitNationFilterButton();
    }

    private void setupUnitNationFilterButton()
    {
        this.nationButton = new TextButtonJP(nationFilterList.getCurrentText(), Styles.textButtonStyles.getTextButtonStyle());
        this.nationButton.setWrap(true);

        this.nationButton.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                // Clicks on a disabled button are ignored, so neither the sound nor the filter
                // change happens.
                if (!nationButton.isDisabled())
                {
                    Assets.playSound(Assets.clickSound);
                    unitNationFilterClicked();
                }
            }
        });
    }

    private void unitNationFilterClicked()
    {
        // The list is advanced before its text and filter are read, so the button shows and
        // applies the entry it just moved to.
        nationFilterList.next();
        this.nationButton.setText(nationFilterList.getCurrentText());
        Filter filter = nationFilterList.getCurrentFilter();
        // On the all-units entry a new default filter is sent instead of the list's own
        // filter.
        if (nationFilterList.isFilteringAllUnits())
        {
            filter = NationFilterList.getNewDefaultFilter();
        }
        this.nationFilterEvent.buttonClickEvent(filter);
    }
}
