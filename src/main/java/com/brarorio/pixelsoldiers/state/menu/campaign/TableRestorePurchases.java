/*
 * Builds a table with a single button that asks the DLC helper to refresh purchases and shows a
 * toast. The campaign table stacks it above the card list, and its cell expands and anchors
 * bottom-right within this table.
 */
package com.brarorio.pixelsoldiers.state.menu.campaign;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class TableRestorePurchases {
    public Table getTable(){
        Table table = new Table(Assets.skin);
        final String text = Strings.RestorePurchases();


        final TextButtonJP button = new TextButtonJP(text, Styles.textButtonStyles.getTextButtonStyle());
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks are ignored while the button is disabled, because scene2d still delivers
                // them.
                if (!button.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    // No labels are changed here; the per-tick CampaignSelectDlcUpdater pass
                    // reflects any restored purchases.
                    GameJP.getDlcHelper().refreshPurchases();
                    GameJP.toast("Refreshing previous purchases");
                }
            }
        });

        table.add(button)
                .bottom()
                .right()
                .expand()
                .fill()
                .height(100)
                .width(100 * 150f / 95f) // keeps a 150:95 width to height ratio
                .pad(10);

        return table;
    }
}
