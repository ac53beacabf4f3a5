/*
 * Parchment-backed table holding one padded terrain label for the tile in the given info; the
 * visibility check currently always passes.
 */
package com.brarorio.operational.ui;

import com.brarorio.pixelsoldiers.assets.Assets;

public class TableTerrain extends TableOp {
    public TableTerrain(TableInfo tableInfo) {
        super(Assets.skin);

        // Returning here leaves the table empty, without background.
        if (!isShouldShow(tableInfo)) {
            return;
        }

        setBackground(Assets.parchmentPatch);

        defaults().pad(10);
        add(new LabelTerrain(tableInfo.getTile()));
    }

    @Override
    public boolean isShouldShow(TableInfo tableInfo) {
        return true;
    }
}
