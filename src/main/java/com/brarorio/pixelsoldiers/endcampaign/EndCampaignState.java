/*
 * Runs the end-of-campaign screen as a game state. enter records the winner, resets timers,
 * rebuilds input, stage and renderer, starts the winner's music and places five fireworks. execute
 * launches fireworks in a cycle and, after a delay, lets the stage accept the tap that leads to
 * the menu. render draws the scene and then the stage on top.
 */
package com.brarorio.pixelsoldiers.endcampaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.brarorio.pixelsoldiers.Firework;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;

import java.util.ArrayList;

public class EndCampaignState implements StateInterface {

    /**
     * enter sets colour and position only for indices 0 to 4, so this count and that setup go
     * together.
     */
    final static public int NUM_FIREWORKS = 5;
    /**
     * Seconds between launches, compared with >: with steps of 0.1 the total reaches 0.3 on the
     * third step, and a firework launches then.
     */
    final static public float NEW_FIREWORK_STATE_TIME = 0.25f;
    /**
     * Seconds after entering before the tap prompt is shown.
     */
    final static public float SHOW_BUTTON_TIME = 1.75f;
    public EndCampaignStage endCampaignStage;
    EndCampaignInput endCampaignInput;
    EndCampaignRender endCampaignRender;
    ArrayList<Firework> fireworks;
    StateManager stateManager;
    /**
     * Time since the state was entered
     */
    float stateTime;
    float animationTime;
    float timeSinceLastFirework;
    float lastFireworkTime = 0;
    /**
     * Index of the next firework to launch; enter does not reset it, so a later visit resumes the
     * cycle where the last one stopped.
     */
    int currentFirework = 0;
    private int countryWinnerId;
    InputMultiplexer inputMultiplexer;

    public EndCampaignState(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public void enter(Object additionalInfo) {
        // Must come before the stage is built, because the stage picks its victory or defeat logo
        // when constructed.
        setWinner(additionalInfo);
        stateTime = 0f;
        animationTime = 0f;
        timeSinceLastFirework = 0f;
        endCampaignInput = new EndCampaignInput(this);
        // Re-entering disposes the previous stage before replacing it.
        if (endCampaignStage != null) {
            endCampaignStage.getStage().dispose();
        }
        endCampaignStage = new EndCampaignStage(this);
        endCampaignRender = new EndCampaignRender(this);
        inputMultiplexer = new InputMultiplexer();
        // The stage comes first, so UI actors get touches before the gesture detector.
        inputMultiplexer.addProcessor(endCampaignStage.getStage());
        inputMultiplexer.addProcessor(new GestureDetector(endCampaignInput));
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        AssetsMusic.playVictoryMusic(countryWinnerId);

        // Create Fireworks
        fireworks = new ArrayList<>();
        for (int i = 0; i < NUM_FIREWORKS; i++) {
            Firework firework = new Firework();
            fireworks.add(firework);
        }
        // Scatter them about the screen
        fireworks.get(0).setColor(Firework.YELLOW);
        fireworks.get(0).newPosition(400f, 400f);
        fireworks.get(1).setColor(Firework.RED);
        fireworks.get(1).newPosition(1060f, 600f);
        fireworks.get(2).setColor(Firework.GREEN);
        fireworks.get(2).newPosition(600f, 600f);
        fireworks.get(3).setColor(Firework.BLUE);
        fireworks.get(3).newPosition(800f, 400f);
        fireworks.get(4).setColor(Firework.PURPLE);
        fireworks.get(4).newPosition(200f, 500f);
    }

    private void setWinner(Object additionalInfo) {
        //default, in case a winner is not set
        countryWinnerId = Settings.playerCurrentCountry;
        // get winner from the extra info:
        if (additionalInfo != null) {
            // Any non-null info must be an EndCampaignExtraInfo; with null, the player's own
            // country stays the winner, so isPlayerWinner is true.
            EndCampaignExtraInfo extraInfo = (EndCampaignExtraInfo) additionalInfo;
            countryWinnerId = extraInfo.getCountryWinner();
        }
    }

    boolean isPlayerWinner() {
        return countryWinnerId == Settings.playerCurrentCountry;
    }

    int getWinningCountryId() {
        return countryWinnerId;
    }

    @Override
    public void exit() {
        AssetsMusic.stopAllMusic();
    }

    @Override
    public void dispose() {
        if (endCampaignStage != null) {
            endCampaignStage.getStage().dispose();
        }
    }

    @Override
    public void execute(double deltaTime) {

        stateTime += deltaTime;
        animationTime += deltaTime;
        timeSinceLastFirework += deltaTime;

        // Launch the next firework once enough time has passed.
        if (timeSinceLastFirework > NEW_FIREWORK_STATE_TIME) {
            fireworks.get(currentFirework).setActive();
            currentFirework++;
            if (currentFirework >= NUM_FIREWORKS) {
                currentFirework = 0;
            }
            Assets.playSound(Assets.fireworkSound);
            // Resets to zero instead of subtracting the threshold, so any time past 0.25 is
            // dropped.
            timeSinceLastFirework = 0f;

        }
        for (int i = 0; i < NUM_FIREWORKS; i++) {
            fireworks.get(i).update();
        }

        // True on every tick after the delay, and the stage ignores repeat calls; an active level
        // checker in the debug object skips the delay.
        if (stateTime > SHOW_BUTTON_TIME || GameJP.getDebugJP().isLevelCheckerActivated()) {
            endCampaignStage.readyForInput();
        }
    }

    @Override
    public void render(double deltaTime, double interpolation) {

        endCampaignInput.update();

        endCampaignStage.getStage().act();
        // The renderer clears the screen, so the stage must be drawn after it to stay visible.
        endCampaignRender.render();
        endCampaignStage.getStage().draw();
    }

    @Override
    public String getStateName() {
        return "EndCampaignState";
    }

    @Override
    public void resumeFromMessageBox() {
        // Reinstates this state's multiplexer and back-key catch when it regains control.
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resumeFromFadeIn() {
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resize(int width, int height) {
        if (endCampaignStage != null) {
            Viewport viewport = endCampaignStage.getStage().getViewport();
            viewport.update(width, height, true);
        }
    }
}
