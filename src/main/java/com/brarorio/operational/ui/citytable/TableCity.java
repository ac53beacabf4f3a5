/*
 * Builds the city panel only when TableInfo says the selected tile holds a city. The panel has a
 * parchment background with the city label on top, and below it a growing scroll pane that wraps
 * the unit-build buttons. For a tile without a city the table stays empty.
 */
package com.brarorio.operational.ui.citytable;

import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableInfo;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;

public class TableCity extends TableOp {

    public TableCity(TableInfo tableInfo) {
        super(Assets.skin);

        if (isShouldShow(tableInfo)) {

            setBackground(Assets.parchmentPatch);
            add(new LabelCity(tableInfo.getCity())).pad(10).expand();
            row();
            TableCityButtons tableCityButtons = new TableCityButtons(tableInfo);

            add(new ScrollPaneJp(tableCityButtons, Styles.scrollPaneStyleNoBackGround)).grow().padBottom(5);

        }
    }

    @Override
    public boolean isShouldShow(TableInfo tableInfo) {
        return tableInfo.isCity();
    }

}
