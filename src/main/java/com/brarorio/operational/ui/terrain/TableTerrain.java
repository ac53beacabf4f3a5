/*
 * Always builds the terrain panel: a parchment background, the terrain label for the tile in
 * TableInfo, and beneath it a button that fills the remaining space and is given the world and
 * that tile.
 */
package com.brarorio.operational.ui.terrain;

import com.brarorio.operational.ui.TableInfo;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;

public class TableTerrain extends TableOp {

    public TableTerrain(TableInfo info) {
        super(Assets.skin);

        if (isShouldShow(info)) {
            setBackground(Assets.parchmentPatch);
            add(new LabelTerrain(info.getTile())).pad(10);
            row();
            addNormalHeight(new TerrainCheckoutButton(info.getWorld(), info.getTile())).grow();
        }
    }

    @Override
    public boolean isShouldShow(TableInfo info) {
        return true;
    }

}
