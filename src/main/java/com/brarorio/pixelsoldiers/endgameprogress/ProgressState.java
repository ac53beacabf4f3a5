/*
 * Shows the campaign progress screen between levels. A soldier for the player's country marches
 * along a line from the mark for the level just finished towards the next mark, then a change is
 * queued to the next level or to the end-of-campaign state. enter rebuilds the soldier, line,
 * input, stage and renderer each time, so it must run before execute or render use them. execute
 * advances the shared stateTime and the soldier's movement, and render draws the line and soldier
 * with the labels on top.
 */
package com.brarorio.pixelsoldiers.endgameprogress;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.endgameprogress.input.ProgressStateInput;
import com.brarorio.pixelsoldiers.endgameprogress.soldier.ProgressStateSoldier;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class ProgressState implements StateInterface {

    /**
     * Full campaign length in points; it is split evenly among levels and scaled by
     * POINT_X_MULTIPLIER, so the whole campaign covers 100000 * 0.004 = 400 pixels.
     */
    public static final float POINTS_MAX = 100_000f;
    public static final float POINT_X_MULTIPLIER = 0.004f;

    public static final float START_MOVING_SOLDIER_TIME = 0.5f;

    private static final float START_FADING_TO_NEXT_STATE_AFTER_DESTINATION_REACHED_TIME = 0.5f;

    private StateManager stateManager;

    private ProgressStateInput inputs;

    public ProgressStateStage stage;
    ProgressStateSoldier soldier;

    ProgressStateLine line;

    private ProgressStateRender render;

    private float stateTime;

    public ProgressState(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public void enter(Object object) {
        int playerCountry = stateManager.gameState.gameWorld.level.getTeams().getPlayerCountry();
        int campaign = CampaignActive.getCampaign();
        String countryString = GameJP.getPsGame().campaignManager.getCampaign(campaign).countryNameOverride(CountryXml.getCountryName(playerCountry));
        soldier = new ProgressStateSoldier(countryString);
        line = new ProgressStateLine();
        inputs = new ProgressStateInput(this);
        // enter can run again for a later level, so the previous scene2d stage is disposed before
        // it is replaced.
        if (stage != null) {
            stage.getStage().dispose();
        }
        stage = new ProgressStateStage(this);
        render = new ProgressStateRender(this);
        inputs.setupInput();
        stateManager.gameState.gameWorld.level.getLevelName();
        Level level = stateManager.gameState.gameWorld.level;
        int pointsPerLevel;
        int numLevels = level.getNumLevels(Settings.playerCurrentCountry);
        int levelNumber = level.getLevelOrderNumber();
        // The cast applies to POINTS_MAX before the division, so this is integer division with the
        // remainder dropped, and it throws ArithmeticException if numLevels is 0. With 5 levels it
        // gives 20000 points, or 80 pixels per level; at levelNumber 2 the soldier starts at 800
        // and heads for 880.
        pointsPerLevel = (int)POINTS_MAX / numLevels;

        // positions are measured from the screen centre
        soldier.setStartPosition(640f + (levelNumber * pointsPerLevel * POINT_X_MULTIPLIER));
        soldier.setDesintationPosition(640f + ((levelNumber + 1) * pointsPerLevel * POINT_X_MULTIPLIER));
        // Restarting the clock makes the start delay and the fade delay count from entry to this
        // screen.
        stateTime = 0f;
    }

    @Override
    public void execute(double delta) {
        stateTime = (float) (stateTime + delta);
        if (soldier.isTimeToStartMoving(stateTime)) {
            soldier.startMovingToDestination();
        }
        soldier.update(delta, stateTime);
        if (isTimeToFadeToNextState()) {
            goToNextState();
        }
        if (GameJP.getDebugJP().isLevelCheckerActivated()) {
            goToNextState();
        }
    }

    private boolean isTimeToFadeToNextState() {
        // The arrival time stays 0 until the soldier arrives, so without the reachedDestination
        // check this would fire soon after the screen opens.
        if (stateTime > soldier.getStateTimeWhenReachedDestination() + START_FADING_TO_NEXT_STATE_AFTER_DESTINATION_REACHED_TIME && soldier.isReachedDestination()) {
            return true;
        }
        else {
            return false;
        }
    }

    public void goToNextState() {
        Level level = stateManager.gameState.gameWorld.level;
        // After the last level of the player's campaign the end-campaign state follows; otherwise
        // play returns to the game state.
        if (level.isLastLevel(level.getTeams().getPlayerCountry(), level.getLevelName())) {
            StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.endCampaignState, null));
        } else {
            StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.gameState, null));
        }
    }


    @Override
    public void render(double delta, double interpolation) {
        // The renderer clears the screen, so the stage must be drawn after it for the labels to
        // stay visible.
        inputs.update();
        stage.getStage().act();
        render.render();
        stage.getStage().draw();
    }

    @Override
    public void resumeFromMessageBox() {
        inputs.setupInput();
    }

    @Override
    public void resumeFromFadeIn() {
        inputs.setupInput();
    }

    @Override
    public void exit() {

    }

    @Override
    public void resize(int x, int y) {
        // resize can arrive before the first enter, when no stage exists yet.
        if (stage != null) {
            stage.getStage().getViewport().update(x, y, true);
        }
    }

    @Override
    public String getStateName() {
        return "ProgressState";
    }

    @Override
    public void dispose() {

    }

}
