/*
 * Shows a banner at the top of the screen saying the current country's routers are being moved,
 * while each update advances the world's routing-move logic. The full-screen container table is
 * made once in the constructor and filled in init. The state draws nothing itself; the moves
 * happen in gameWorld.routingMovesLogic.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class GameState_State_RoutingMoves extends GameState_State {
    /**
     * init replaces the literal COUNTRY token with the current country's people name, so a people
     * name of "French" gives "Moving unmoved French Routers. Please wait...".
     */
    public static final String LABEL_MOVING_ROUTERS_TEXT = "Moving unmoved COUNTRY Routers. Please wait...";

    Table tableContainer;

    GameState_State_RoutingMoves(GameState gameState) {
        super(gameState);
        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
    }

    @Override
    public void init() {
        gameState.gameStateRender.turnStartZoomCamHelper.newZoom();

        Label labelVictoryInfo = new Label("", Styles.labelStyles.getLabelStyle());
        String newLabel = LABEL_MOVING_ROUTERS_TEXT.replace("COUNTRY", CountryXml.getCountryPeopleName(gameState.gameWorld.getTurnManager().getCurrCountry()));
        labelVictoryInfo.setText(newLabel);

        Table tableLabel = new Table(Assets.skin);
        tableLabel.add(labelVictoryInfo).pad(10);
        tableLabel.setBackground(Assets.parchmentPatch);

        // expand().top() pins the parchment banner to the top edge of the full-screen container,
        // 10 pixels down.
        tableContainer.add(tableLabel).expand().top().padTop(10);
        stack.add(tableContainer);
    }

    @Override
    public void update(double delta) {
        gameState.gameWorld.routingMovesLogic.update();
    }

    @Override
    public void render() {

    }

    @Override
    public void exit() {

    }
}
