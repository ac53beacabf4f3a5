/*
 * Shows the hot-seat handover screen, which names the side that should take the device next and
 * moves the game camera onto one of that side's units. enter sets the text and camera before the
 * screen is shown. The Ready button plays a click, calls changeMode(1) and then advances the turn
 * manager. The firstTime flag links the two: before the first Ready, enter names the current team
 * and Ready calls setupTurn. After the first Ready, enter names the inactive human team and Ready
 * calls endTurn.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.uihelpers.TextButtonJP;

public class GameStateStage2PlayerPass {

    /**
     * Cleared by the first Ready click; read by both enter and the click handler.
     */
    boolean firstTime = true;

    GameState gameState;
    Stage stage;
    Label label;
    TextButtonJP readyButton;

    GameStateStage2PlayerPass(final GameState gameState) {
        this.gameState = gameState;
        stage = new Stage(new StretchViewport(1280, 720));
        label = new Label("Pass to other player", Assets.labelStyle);
        label.setPosition(0, 0);
        label.setSize(1280, 720);
        label.setAlignment(Align.center, Align.center);
        stage.addActor(label);

        readyButton = new TextButtonJP("Ready", Assets.textButtonStyle);
        readyButton.setSize(300, 100);
        readyButton.setPosition(490, 10);
        stage.addActor(readyButton);
        readyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Assets.playSound(Assets.clickSound);
                gameState.changeMode(1);
                // The first handover starts play with setupTurn; every later one ends the running
                // turn instead.
                if (firstTime) {
                    firstTime = false;
                    gameState.gameWorld.getTurnManager().setupTurn();
                } else {
                    gameState.gameWorld.getTurnManager().endTurn();
                }
            }
        });
    }

    public void enter() {
        int nextPlayer;
        if (firstTime) {
            nextPlayer = gameState.gameWorld.getTurnManager().getCurrTeam();
        } else {
            nextPlayer = gameState.gameWorld.getTurnManager().getInactiveHumanTeam();
        }
        // nextPlayer indexes the country's people-name array, so it must be a valid index into it.
        label.setText("Pass to " + GameJP.COUNTRY.getCountryPeoplesString()[nextPlayer] + " player");



        //LETS FOCUS CAM ON FRIENDLY UNIT!
        float xNew = 0;
        float yNew = 0;
        // The loop keeps the last matching unit in list order, and the camera goes to (0,0) if
        // none match. Tile coordinates times 32 give world pixels, e.g. tile (3,5) becomes
        // (96,160).
        for(int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if (unit.getCountry() == nextPlayer) {
                xNew = unit.getPosition().x*32;
                yNew = unit.getPosition().y*32;
            }
        }
        GameStateRender render = gameState.gameStateRender;
        render.cam.position.x = xNew ;
        render.cam.position.y = yNew ;
    }

    public void update() {

    }

    void endState() {
        
    }

    public Stage getStage() {
        return stage;
    }
}
