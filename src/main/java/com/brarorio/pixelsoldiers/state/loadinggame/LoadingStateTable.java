/*
 * Builds the loading screen layout: a fill-parent table whose single growing cell holds a
 * three-column inner table with the logo in the middle column. buildTable must run before dispose,
 * because dispose frees the skin and atlas that buildTable creates.
 */
package com.brarorio.pixelsoldiers.state.loadinggame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;

public class LoadingStateTable {
    private Skin skin;
    private TextureAtlas buttonAtlas;

    void buildTable(Stage stage) {
        skin = new Skin();
        // The skin takes its regions from this packed atlas. Both belong to this object and are
        // freed only in dispose.
        buttonAtlas = new TextureAtlas("$packed/packedImages.atlas");
        skin.addRegions(buttonAtlas);

        TableOp table = new TableOp(skin);
        table.setFillParent(true);
        table.add(buildInnerTable(skin)).expand().fill().center();
        stage.addActor(table);
    }

    private Table buildInnerTable(Skin skin) {
        Image image = new Image(Assets.braroRioLogo);
        // Scaling.fit keeps the logo's aspect ratio inside its cell.
        image.setScaling(Scaling.fit);

        TableOp innerTable = new TableOp(skin);
        // grow and uniform make the three cells equal, so the two empty cells keep the logo in the
        // middle third.
        innerTable.defaults().grow().uniform();
        innerTable.add();
        innerTable.add(image);
        innerTable.add();

        return innerTable;
    }

    void dispose() {
        // Throws if buildTable never ran, since both fields are still null then.
        buttonAtlas.dispose();
        skin.dispose();
    }
}
