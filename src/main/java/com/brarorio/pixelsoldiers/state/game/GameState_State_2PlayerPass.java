/*
 * Shows the hand-over screen between two local players. On init it moves the camera to a living
 * unit of the country whose turn it is. It then builds a parchment with a "Pass to ... player"
 * message and a Ready button over a full-screen layer that catches clicks. Ready picks the next
 * game mode from the turn number and whether sandbox mode is on. Update, render and exit do
 * nothing.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class GameState_State_2PlayerPass extends GameState_State {
    TextButtonJP readyButton;
    Label label = new Label("", Styles.labelStyles.getLabelStyle());

    GameState_State_2PlayerPass(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {
        // The camera stays at (0,0) if the current country has no living units.
        float camX = 0;
        float camY = 0;
        // Every matching unit overwrites the position, so the camera ends on the last living unit
        // of that country in list order.
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if (unit.getCountry() == gameState.gameWorld.getTurnManager().getCurrCountry() && !unit.isDead()) {
                // Unit positions are scaled by 32, so a unit at (3,5) moves the camera to
                // (96,160).
                camX = unit.getPosition().x * 32;
                camY = unit.getPosition().y * 32;
            }
        }
        gameState.gameStateRender.setCamPosition(camX, camY);


        buildTable();
    }

    public void buildTable() {
        int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();
        label.setText("Pass to " + CountryXml.getCountryPeopleName(currCountry) + " player");
        label.setAlignment(Align.center, Align.center);
        readyButton = new TextButtonJP("Ready", Styles.textButtonStyles.getTextButtonStyle());
        readyButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                // Outside sandbox mode, turn 1 goes to mode 7. Any other turn, or sandbox mode,
                // goes to mode 6.
                if (gameState.gameWorld.getTurnManager().getCurrTurn() == 1 && !GameMode.getInstance().isSandbox()) {
                    gameState.changeMode(7);
                } else {
                    gameState.changeMode(6);
                }
            }
        });


        //parchment for text
        Table table = new Table(Assets.skin);
        table.add(label);
        table.row();
        // The button is placed below the label at a fixed 300 by 100 size with 30 units of padding
        // around it.
        table.add(readyButton).bottom().height(100).width(300).pad(30);

        Table tableParchment = new Table(Assets.skin);
        tableParchment.add(table);
        tableParchment.setBackground(Assets.parchmentPatchFullScreen);

        //background to collect input
        Table table2 = new Table(Assets.skin);
        table2.setFillParent(true);
        Label overlayInputCollector = new Label("", Styles.labelStyles.getLabelStyle());

        // The empty label fills the screen so that clicks outside the parchment land on it. Its
        // click handler does nothing.
        table2.add(overlayInputCollector).fill().expand();

        overlayInputCollector.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

            }
        });

        //add to overall state
        stack.add(table2);
        stack.add(tableParchment);
    }

    public void update(double d) {
        //static other than button inputs etc
    }

    public void render() {
    }

    public void exit() {
    }
}
